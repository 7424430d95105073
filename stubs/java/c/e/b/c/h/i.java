/*
 * Stand-in for Google Play services tasks (short names as the files call them): a task completes with
 * its result, and each listener is called on the main thread, posted.
 */
package c.e.b.c.h;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class i<T> {

    private final T result;

    public i(T result) {
        this.result = result;
    }

    public i<T> a(final f<? super T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }

    public i<T> a(Activity activity, final d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    /** Whether the task succeeded: every task here does. */
    public boolean e() {
        return true;
    }
}
