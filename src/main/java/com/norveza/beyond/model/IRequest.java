package com.norveza.beyond.model;

/**
 * A running network request.
 */
public interface IRequest {

    String getUrl();

    void cancel();
}
