package com.norveza.beyond.listener;

/**
 * Result of a network request: the parsed response or the error.
 */
public interface ResponseListener<T> {

    void onResponse(T response);

    void onErrorResponse(Exception error);
}
