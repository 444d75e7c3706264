/*
 * Declares no fields, so a parsed instance holds no data.
 */
package com.cylebex.lanmei.servicer.model;

public class ServiceTagInfo {
}
