/*
 * Stand-in for Google Sign-In (the sign-in service is not rebuilt here): no account until a sign-in
 * result names one (AccountManager.KEY_ACCOUNT_NAME); that account stays signed in, kept in the app's
 * shared preferences.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    /** The Intent of the sign-in screen. */
    public Intent h() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
