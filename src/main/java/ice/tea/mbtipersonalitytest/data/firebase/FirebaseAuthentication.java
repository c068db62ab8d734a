/*
 * Adapts FirebaseAuth's task-based sign-up, sign-in, email and sign-out calls to RxJava Flowables.
 * Each Flowable starts its call when subscribed. It then emits the signed-in FirebaseUser and
 * completes, or completes with no item for the Void operations, or errors with the task's
 * exception. The Google and Facebook sign-ins turn their provider tokens into an AuthCredential
 * and share one private sign-in path, while email sign-in calls FirebaseAuth directly. isLoggedIn,
 * getCurrentUser and logout act at once on FirebaseAuth's shared signed-in state, which the
 * sign-in methods change.
 */
package ice.tea.mbtipersonalitytest.data.firebase;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class FirebaseAuthentication {
    private FirebaseAuth firebaseAuth;

    public FirebaseAuthentication(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    public boolean isLoggedIn() {
        return firebaseAuth.getCurrentUser() != null;
    }

    public FirebaseUser getCurrentUser() {
        return firebaseAuth.getCurrentUser();
    }

    /**
     * On success FirebaseAuth also signs the new account in, so isLoggedIn becomes true
     * afterwards.
     */
    public Flowable<FirebaseUser> register(String email, String password) {
        return Flowable.create(subscriber -> {
            firebaseAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    subscriber.onError(task.getException());
                } else {
                    subscriber.onNext(task.getResult().getUser());
                    subscriber.onComplete();
                }
            });
        }, BackpressureStrategy.LATEST);
    }

    /**
     * The current user is read when a subscriber arrives, not when this method is called, so
     * subscribe after register or login has completed. With nobody signed in it errors at once. As
     * a Flowable of Void it never emits an item, so callers must listen for completion.
     */
    public Flowable<Void> sendEmailVerification() {
        return Flowable.create(subscriber -> {
            FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
            if (firebaseUser == null) {
                subscriber.onError(new Exception("User cannot be null"));
            } else {
                firebaseUser.sendEmailVerification().addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        subscriber.onError(task.getException());
                    } else {
                        subscriber.onComplete();
                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Completes with no item once the reset email is sent; an unknown or malformed address arrives
     * as the task's exception.
     */
    public Flowable<Void> sendPasswordResetEmail(final String email) {
        return Flowable.create(subscriber -> {
            firebaseAuth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    subscriber.onError(task.getException());
                } else {
                    subscriber.onComplete();
                }
            });
        }, BackpressureStrategy.LATEST);
    }

    /**
     * The credential is built from the account's ID token at call time, not at subscription. The
     * null second argument means no access token is passed.
     */
    public Flowable<FirebaseUser> login(GoogleSignInAccount googleSignInAccount) {
        AuthCredential credential = GoogleAuthProvider.getCredential(googleSignInAccount.getIdToken(), null);
        return firebaseLoginWithCredential(credential);
    }

    public Flowable<FirebaseUser> login(AccessToken accessToken) {
        AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
        return firebaseLoginWithCredential(credential);
    }

    public Flowable<FirebaseUser> login(String email, String password) {
        return Flowable.create(subscriber -> {
            firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    subscriber.onError(task.getException());
                } else {
                    subscriber.onNext(task.getResult().getUser());
                    subscriber.onComplete();
                }
            });
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Takes effect synchronously, so any later read of the current user, including
     * sendEmailVerification, sees nobody signed in.
     */
    public void logout() {
        firebaseAuth.signOut();
    }

    /**
     * Shared by both provider logins: it emits the user from the sign-in result once and then
     * completes.
     */
    private Flowable<FirebaseUser> firebaseLoginWithCredential(AuthCredential credential) {
        return Flowable.create(subscriber -> {
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    // there was an error
                    subscriber.onError(task.getException());
                } else {
                    subscriber.onNext(task.getResult().getUser());
                    subscriber.onComplete();
                }
            });
        }, BackpressureStrategy.LATEST);
    }
}
