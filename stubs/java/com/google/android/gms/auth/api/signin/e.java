/*
 * Stand-in for Google Sign-In (the sign-in service is not rebuilt here): no account until a sign-in
 * result names one (AccountManager.KEY_ACCOUNT_NAME); that account stays signed in, kept in the app's
 * shared preferences.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.ActivityThread;
import android.content.Intent;

/** The result of a sign-in: it signs in the account that the sign-in screen's result names. */
public class e {

    private final GoogleSignInAccount account;

    public e(Intent data) {
        String name = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        account = name == null ? null : new GoogleSignInAccount(name);
        if (name != null) {
            a_2.store(ActivityThread.currentApplication()).edit()
                    .putString(AccountManager.KEY_ACCOUNT_NAME, name).apply();
        }
    }

    public boolean b() {
        return account != null;
    }

    public GoogleSignInAccount a() {
        return account;
    }
}
