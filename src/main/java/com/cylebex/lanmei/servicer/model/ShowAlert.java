package com.cylebex.lanmei.servicer.model;

/**
 * Hint shown after a grab (GrabOrderHintDialog).
 */
public class ShowAlert extends PrivilegeAlert {
}
