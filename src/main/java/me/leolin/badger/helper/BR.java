/*
 * Gives each listed property name its own integer id, numbered without gaps from 0 to 28 in
 * alphabetical order, so other code can refer to a property by number instead of by name.
 */
package me.leolin.badger.helper;

public class BR {
  /**
   * _all takes 0, below every named entry; each later name is one higher than the one before it,
   * so adding a name in the middle would shift every id after it.
   */
  public static final int _all = 0;

  public static final int addressName = 1;

  public static final int addressRemarks = 2;

  public static final int addressRemarksHint = 3;

  public static final int agreement = 4;

  public static final int cardInfo = 5;

  public static final int cellModel = 6;

  public static final int check = 7;

  public static final int confirmOrder = 8;

  public static final int cusInfo = 9;

  public static final int delegatePrice = 10;

  public static final int detailInfo = 11;

  public static final int detailRate = 12;

  public static final int detailUser = 13;

  public static final int eventHandler = 14;

  public static final int info = 15;

  public static final int model = 16;

  public static final int more = 17;

  public static final int nextUser = 18;

  public static final int order = 19;

  public static final int orderAgainUser = 20;

  public static final int orderLongerInfo = 21;

  public static final int priceShow = 22;

  public static final int require = 23;

  public static final int showAddressRemarks = 24;

  public static final int showRange = 25;

  public static final int showTimeData = 26;

  public static final int speedyData = 27;

  /**
   * wantDesc holds the highest id, 28, for 29 constants in all.
   */
  public static final int wantDesc = 28;
}
