package com.norveza.beyond.model;

/**
 * Empty model for pages that have no data of their own.
 */
public class BaseObject {
}
