/*
 * Declares an empty type with no fields, constructors or methods.
 */
package com.cylebex.lanmei.order.model;

public class OrderNextCustom {
}
