/*
 * Integer codes for install kind and whether install statistics were sent.
 */
package com.cylebex.lanmei.statistics;

public interface IConstants {
    int NOT_INIT = 0;
    int NEW_INSTALL = 1;
    int OVERLAP_INSTALL = 2;

    int NOT_SEND = 3;
    int HAS_SEND = 4;
}
