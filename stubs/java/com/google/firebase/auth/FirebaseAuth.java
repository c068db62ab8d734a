// Stand-in for Firebase Authentication (a sign-in service, not rebuilt): accounts kept in memory
// by email and password, and Google or Facebook credentials that sign in a verified user made from
// their token. Results arrive as Tasks whose listeners are posted on the main looper.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final String NO_USER = "There is no user record corresponding to this identifier. The user may have been deleted.";

    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Creates an unverified account and signs it in.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (users.containsKey(email)) {
            return new Task<>(null, new Exception("The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            return new Task<>(null, new Exception("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        passwords.put(email, password);
        users.put(email, new FirebaseUser(UUID.randomUUID().toString(), email, null, false));
        return signIn(users.get(email));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!users.containsKey(email)) {
            return new Task<>(null, new Exception(NO_USER));
        }
        if (!passwords.get(email).equals(password)) {
            return new Task<>(null, new Exception("The password is invalid or the user does not have a password."));
        }
        return signIn(users.get(email));
    }

    /**
     * The token is the user's key: the same token gives the same user. The email is the token when
     * it holds an '@', else token@provider; the name is the part before the '@'.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.token == null) {
            return new Task<>(null, new Exception("Must specify an idToken or an accessToken."));
        }
        String email = credential.token.contains("@") ? credential.token : credential.token + "@" + credential.provider;
        String uid = UUID.nameUUIDFromBytes((credential.provider + ":" + credential.token).getBytes()).toString();
        return signIn(new FirebaseUser(uid, email, email.substring(0, email.indexOf('@')), true));
    }

    /**
     * Nothing is sent; a known email succeeds, an unknown one fails.
     */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        return new Task<>(null, users.containsKey(email) ? null : new Exception(NO_USER));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return new Task<>(() -> user, null);
    }
}
