/*
 * Stand-in for Google Sign-In (the sign-in service is not rebuilt here): no account until a sign-in
 * result names one (AccountManager.KEY_ACCOUNT_NAME); that account stays signed in, kept in the app's
 * shared preferences.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    /** The account last signed in, or null. */
    public static GoogleSignInAccount a(Context context) {
        String name = store(context).getString(AccountManager.KEY_ACCOUNT_NAME, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    /** Whether the account may use the games services. */
    public static boolean a(GoogleSignInAccount account) {
        return account != null;
    }

    public static GoogleSignInClient a(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
