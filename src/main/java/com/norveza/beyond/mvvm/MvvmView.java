package com.norveza.beyond.mvvm;

/**
 * A view driven by a view model that holds data of type M.
 */
public interface MvvmView<M> {
}
