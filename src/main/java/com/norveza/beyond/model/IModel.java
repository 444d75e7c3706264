package com.norveza.beyond.model;

/**
 * Marker for items shown in lists.
 */
public interface IModel {
}
