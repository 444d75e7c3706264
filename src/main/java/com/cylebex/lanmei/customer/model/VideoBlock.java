package com.cylebex.lanmei.customer.model;

import com.norveza.beyond.model.IModel;

/**
 * Row of a video list (no data of its own yet).
 */
public class VideoBlock implements IModel {
}
