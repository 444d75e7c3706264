package com.cylebex.lanmei.status.model;

import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;

import java.util.ArrayList;

/**
 * "Guess you like" row of a list; type is set by the adapter showing it (1 recommend, 2 home, 3 feed).
 */
public class GuessLikeBlock implements IModel {
    public ArrayList<CoachUserInfo> guess_like_list;
    public int type;
}
