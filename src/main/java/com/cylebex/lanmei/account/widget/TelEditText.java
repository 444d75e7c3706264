/*
 * Formats a phone number as the user types, inserting spaces to group the digits 3-4-4 while
 * keeping the caret near the edit. The text watcher strips all spaces, rebuilds the grouped text,
 * writes it back with setText and repositions the selection. It uses oldStr, the last formatted
 * text, to detect a deleted space, and isRun to skip the nested callback that its own setText
 * triggers. getText returns the number without spaces, and the clear icon shows whenever the field
 * has text.
 */
package com.cylebex.lanmei.account.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.cylebex.lanmei.R;

public class TelEditText extends RelativeLayout {
  private EditText mTelEditText;
  private View mClearIv;
  private String addString=" ";
  private boolean isRun=false;//是否在执行文本变动

  public TelEditText(Context context) {
    super(context);
    initView(context, null);
  }

  public TelEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public TelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.login_tel_edittext, this, true);
    mTelEditText = (EditText) findViewById(R.id.phone_edit_txt);
    mClearIv = findViewById(R.id.ivClear);
    mTelEditText.addTextChangedListener(new TextWatcher() {
      private String oldStr;
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setText below re-enters onTextChanged synchronously. The outer call sets isRun, and the
        // nested call resets it and returns, so each edit is formatted once.
        if (isRun) {
          isRun = false;
          return;
        }
        isRun = true;
        String newStr="";//去掉空格后的纯文本
        boolean isDelMax=false;//如果选中空格删除是否要多删除一个值
        // When the single removed character was a space, the character before it is removed too,
        // so backspace over a separator deletes a digit. For example, with old text "138 1234" and
        // backspace at start 3, s is "1381234"; the '8' is removed, giving "131 234".
        if(!TextUtils.isEmpty(oldStr)&&oldStr.substring(start,start+before).equals(" ")){
          StringBuilder noMatchStrBuilder=new StringBuilder(s.toString());
          noMatchStrBuilder.delete(start-before,start);    //删除空格前的一个字符
          newStr = noMatchStrBuilder.toString().replace(" ", "");    //去掉全部空格，得到纯文本进行判断
          isDelMax=true;
        }else{
          String noMatchStr = s.toString().replace(" ", ""); //去掉全部空格，得到纯文本进行判断
          newStr=noMatchStr;
        }
        //格式化数字
        StringBuilder sb = new StringBuilder();
        int index=0;
        // For example, "13812345678" becomes "138 1234 5678". The strict comparisons add no
        // trailing space, so "1381234" becomes "138 1234" and three digits stay "138". No length
        // limit or digit check applies here.
        if (3 < newStr.length()) {
          sb.append(newStr.substring(0, 3)); //先拷贝前三位
          sb.append(addString);
          index=3;
        }

        //每四位加一个空格
        while (index+4 < newStr.length()) {
          sb.append(newStr.substring(index, index + 4));
          sb.append(addString);
          index+=4;
        }
        //拼接剩下的位数
        sb.append(newStr.substring(index, newStr.length()));

        String aftertext = sb.toString();
        mTelEditText.setText(aftertext);

        if (!TextUtils.isEmpty(oldStr)) {
          //文本变长时
          if (oldStr.length() < aftertext.length()) {
            if (start < oldStr.length()) {
              mTelEditText.setSelection(start + 1);
            } else {
              mTelEditText.setSelection(aftertext.length());
            }
          } else {
            if (s.toString().length() == start) {
              mTelEditText.setSelection(aftertext.length());
            } else if (isDelMax) {
              mTelEditText.setSelection(start - 1);
            } else{
              mTelEditText.setSelection(start);
            }
          }
        } else {
          mTelEditText.setSelection(aftertext.length());
        }
        oldStr = aftertext;
      }

      @Override
      public void afterTextChanged(Editable s) {
        if(s.toString().length()>0){
          mClearIv.setVisibility(VISIBLE);
        }else{
          mClearIv.setVisibility(GONE);
        }
      }
    });
    mClearIv.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        mTelEditText.setText("");
        mTelEditText.requestFocus();
      }
    });
  }

  public String getText() {
    return mTelEditText.getText().toString().replace(" ","");
  }

  /**
   * The text goes through the watcher, so it is reformatted before the caret moves to the end.
   */
  public void setText(String text){
    mTelEditText.setText(text);
    mTelEditText.setSelection(mTelEditText.getText().toString().length()); // 将光标移至尾端
  }
  public void clearHint(){
    mTelEditText.setHint("");
  }
  public void clear() {
    mTelEditText.setText("");
  }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces the inner field to 300 pixels wide after every measure pass.
        mTelEditText.setWidth(300);
    }

    public EditText getPhoneEditText(){
    return mTelEditText;
  }
}
