package com.cylebex.lanmei.customer.common.model;

/**
 * State of the requirement panel: wanted sex (0 any, 1 male, 2 female), how many people
 * (selCount of at most maxCount; maxCount 0 hides the row), drinking (shown when isDrink) and
 * anonymous publishing.
 */
public class RequireInfo {

    public int sex;
    public int selCount = 1;
    public int maxCount;
    public boolean isDrink;
    public boolean isOpenDrink;
    public boolean isAnonymous;
}
