// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.listener;

/**
 * Callback for an asynchronous load; called on the main thread.
 */
public interface IResult<T> {

    void onResult(T result);
}
