package com.norveza.beyond.model;

/**
 * List item that wraps one data object.
 */
public class CellModel<T> implements IModel {

    protected T data;

    public CellModel(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isNull() {
        return data == null;
    }
}
