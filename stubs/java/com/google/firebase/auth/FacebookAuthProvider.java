// Stand-in for Firebase Authentication's FacebookAuthProvider, part of the sign-in stand-in.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
