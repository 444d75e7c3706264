/*
 * Holds no data; its type alone is all an instance carries.
 */
package com.cylebex.lanmei.home.home.model;

import com.norveza.beyond.model.IModel;

// 没有更多了
public class FooterNoneBlock implements IModel {

    public FooterNoneBlock() {
    }
}
