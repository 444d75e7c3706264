/*
 * Same fields as ProfileDetail; listed in ServicerSpaceInfo.Comment.manner_detail.
 */
package com.cylebex.lanmei.servicer.model;

public class MannerDetail extends ProfileDetail {
}
