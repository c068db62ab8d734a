// Stand-in for Firebase Authentication's GoogleAuthProvider, part of the sign-in stand-in.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    /**
     * The ID token is the key; the access token is used when there is no ID token.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken != null ? idToken : accessToken);
    }
}
