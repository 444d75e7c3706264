/*
 * Displays phone numbers grouped 3-4-4. setTelText formats an 11-character string such as
 * "13812345678" into "138 1234 5678" and leaves other lengths unchanged. getTElText strips the
 * spaces back out.
 */
package com.cylebex.lanmei.account.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TelTextView extends AppCompatTextView {
  public TelTextView(Context context) {
    super(context);
  }

  public TelTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public String getTel(String tel) {
    if (tel.length() != 11) {
      return tel;
    }
    return tel.substring(0, 3) + " " + tel.substring(3, 7) + " " + tel.substring(7, 11);
  }

  public void setTelText(String tel) {
    setText(getTel(tel));
  }

  public String getTElText() {
    return getText().toString().replace(" ", "");
  }
}
