// Stand-in for Firebase Authentication's FirebaseUser, part of the sign-in stand-in: one account.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private boolean emailVerified;

    FirebaseUser(String uid, String email, String displayName, boolean emailVerified) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.emailVerified = emailVerified;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * No provider here supplies a photo.
     */
    public Uri getPhotoUrl() {
        return null;
    }

    public String getProviderId() {
        return "firebase";
    }

    public synchronized boolean isEmailVerified() {
        return emailVerified;
    }

    /**
     * Nothing is sent: the link counts as followed, so the account is verified at once.
     */
    public synchronized Task<Void> sendEmailVerification() {
        emailVerified = true;
        return new Task<>(null, null);
    }
}
