package com.cylebex.lanmei.chat.sendstore.model;

/**
 * A filter's choice: which filter (mPopIndex), the positions picked and the text picked.
 */
public class Sign {

    public int mPopIndex;
    public int mParentIndex;
    public int mChildIndex;
    public String mTitle;
}
