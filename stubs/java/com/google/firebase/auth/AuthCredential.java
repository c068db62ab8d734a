// Stand-in for Firebase Authentication's AuthCredential, part of the sign-in stand-in: a provider's
// token, made by GoogleAuthProvider or FacebookAuthProvider.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
