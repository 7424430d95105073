/*
 * Stand-in for Google Play services tasks (short names as the files call them): a task completes with
 * its result, and each listener is called on the main thread, posted.
 */
package c.e.b.c.h;

public interface f<T> {
    void onSuccess(T result);
}
