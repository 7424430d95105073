/*
 * Stand-in for Google Sign-In (the sign-in service is not rebuilt here): no account until a sign-in
 * result names one (AccountManager.KEY_ACCOUNT_NAME); that account stays signed in, kept in the app's
 * shared preferences.
 */
package c.e.b.c.a.a;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.e;

public class a_2 {

    /** The sign-in API. */
    public static final a_2 j = new a_2();

    /** Reads the sign-in screen's result. */
    public e a(Intent data) {
        return new e(data);
    }
}
