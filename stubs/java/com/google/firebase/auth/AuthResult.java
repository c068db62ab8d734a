// Stand-in for Firebase Authentication's AuthResult, part of the sign-in stand-in: the signed-in user.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
