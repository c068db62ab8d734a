// Sign-in stand-in (Google Sign-In): no Google sign-in screen exists here. The sign-in Intent has
// ACTION_SIGN_IN and nothing on the device answers it; whoever plays the sign-in screen (a test, the
// start) returns result data holding a GoogleSignInAccount under EXTRA_ACCOUNT. Result data without
// an account is a failed sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.api.signin.EXTRA_ACCOUNT";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        return new GoogleSignInResult(account, new Status(account != null ? null : "Google sign-in was not completed"));
    }
}
