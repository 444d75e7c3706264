package me.leolin.badger.helper;

public final class R {
  private R() {}

  public static final class id {
    public static final int dataBinding = 0x7f090116;

    public static final int onAttachStateChangeListener = 0x7f09044c;

    public static final int onDateChanged = 0x7f09044d;

    public static final int textWatcher = 0x7f09069d;

    private id() {}
  }

  public static final class string {
    public static final int app_name = 0x7f10005b;

    private string() {}
  }
}
