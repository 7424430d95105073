/*
 * Stand-in for Google Sign-In (the sign-in service is not rebuilt here): no account until a sign-in
 * result names one (AccountManager.KEY_ACCOUNT_NAME); that account stays signed in, kept in the app's
 * shared preferences.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /** The options for signing in to the games services. */
    public static final GoogleSignInOptions g = new GoogleSignInOptions();
}
