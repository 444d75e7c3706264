/*
 * Combines four single-character EditText boxes into one verification-code entry. Typed characters
 * are collected in the codes list. setValue mirrors that list back into the boxes, moves focus to
 * the next empty box, and reports the joined code to the OnCompleteListener once four characters
 * are held. A delete key press removes the last entry. Any box that gains focus is redirected to
 * the box matching the current count, so typing continues from the next empty box.
 */
package com.cylebex.lanmei.account.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.cylebex.lanmei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码输入框组合
 */
public class InputVerificationCode extends RelativeLayout implements TextWatcher, View.OnKeyListener, View.OnFocusChangeListener{
	private EditText et_code1, et_code2, et_code3, et_code4;
	/**
	 * Holds the entered characters in order, at most four, each one character long. setValue
	 * rewrites every box from this list.
	 */
	private List<String> codes = new ArrayList<>();
	/**
	 * Re-entry guard: setValue calls setText, which fires afterTextChanged again, and while this
	 * is false those nested calls return at once.
	 */
	private boolean needListen = true;
	private Context context;
	private InputMethodManager imm;
	private OnCompleteListener mOnCompleteListener;
	
	public interface OnCompleteListener {
		void onComplete(String code);
	}
	
	public InputVerificationCode(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupViews();
	}

	public InputVerificationCode(Context context) {
		super(context);
		this.context = context;
		setupViews();
	}
	
	private void setupViews(){
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = LayoutInflater.from(context).inflate(R.layout.input_verification_code, this);
		et_code1 = (EditText) view.findViewById(R.id.et_code1);
		et_code2 = (EditText) view.findViewById(R.id.et_code2);
		et_code3 = (EditText) view.findViewById(R.id.et_code3);
		et_code4 = (EditText) view.findViewById(R.id.et_code4);

		et_code1.addTextChangedListener(this);
		et_code2.addTextChangedListener(this);
		et_code3.addTextChangedListener(this);
		et_code4.addTextChangedListener(this);

		et_code1.setOnKeyListener(this);
		et_code2.setOnKeyListener(this);
		et_code3.setOnKeyListener(this);
		et_code4.setOnKeyListener(this);

		et_code1.setOnFocusChangeListener(this);
		et_code2.setOnFocusChangeListener(this);
		et_code3.setOnFocusChangeListener(this);
		et_code4.setOnFocusChangeListener(this);
	}
	
	/**
	 * 输入完毕，回调上层组件
	 * @param l
	 */
	public void setOnCompleteListener(OnCompleteListener l) {
		mOnCompleteListener = l;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!needListen)
			return;
		needListen = false;
		// Keeps only the first character of the changed box and appends it to the end, whichever
		// box changed. For example, pasting "12" into an empty first box adds "1", and setValue
		// then rewrites that box to "1". Empty text adds nothing but still resyncs the boxes.
		if (codes.size() < 4 && s.length() > 0) {
			codes.add(s.toString().substring(0, 1));
		}
		setValue();
		needListen = true;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Consumes the delete press by removing the last character, whichever box has focus;
		// returning true stops the EditText from deleting on its own. With an empty list, false is
		// returned and the key gets its normal handling.
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (codes.size() > 0) {
				codes.remove(codes.size() - 1);
				setValue();
				return true;
			}
		}
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Tapping any box sends focus to the box for the next character; with two characters held,
		// that is the third box.
		if (hasFocus)
			setFocus();
	}
	
	/**
	 * 设置剩余控件内容
	 */
	private void setValue(){
		if(codes.size() >= 1){
			String code = codes.get(0);
			// setText is skipped when the box already matches, which avoids another text-change
			// round and a caret reset.
			if (!code.equals(et_code1.getText().toString())){
                et_code1.setText(code);
            }
		} else {
            et_code1.setText("");
        }
		if(codes.size() >= 2){
			String code = codes.get(1);
			if (!code.equals(et_code2.getText().toString())){
                et_code2.setText(code);
            }
		} else {
            et_code2.setText("");
        }
		if(codes.size() >= 3){
			String code = codes.get(2);
			if (!code.equals(et_code3.getText().toString())){
                et_code3.setText(code);
            }
		} else {
            et_code3.setText("");
        }
		if(codes.size() >= 4){
			String code = codes.get(3);
			if (!code.equals(et_code4.getText().toString())){
                et_code4.setText(code);
            }
			// The joined code goes to the listener on every setValue call while four characters
			// are held, such as a further edit of the last box, not only the first time.
			StringBuilder sb = new StringBuilder();
			for (String s: codes)
				sb.append(s);
			String code4 = sb.toString();
			if(mOnCompleteListener != null)
				mOnCompleteListener.onComplete(code4);
		} else {
            et_code4.setText("");
        }
		setFocus();
	}

	/**
	 * 设置焦点
	 */
	private void setFocus(){
		if(codes.size() == 0){
			et_code1.setFocusable(true);
			et_code1.setFocusableInTouchMode(true);
			et_code1.requestFocus();
			et_code1.setSelection(et_code1.getText().length());
			showSoftInput(et_code1);
		}
		if(codes.size() == 1){
			et_code2.setFocusable(true);
			et_code2.setFocusableInTouchMode(true);
			et_code2.requestFocus();
			et_code2.setSelection(et_code2.getText().length());
			showSoftInput(et_code2);
		}
		if(codes.size() == 2){
			et_code3.setFocusable(true);
			et_code3.setFocusableInTouchMode(true);
			et_code3.requestFocus();
			et_code3.setSelection(et_code3.getText().length());
			showSoftInput(et_code3);
		}
		// Three or more characters focus the last box, so when all four are held it keeps focus
		// for deletion.
		if(codes.size() >= 3){
			et_code4.setFocusable(true);
			et_code4.setFocusableInTouchMode(true);
			et_code4.requestFocus();
			et_code4.setSelection(et_code4.getText().length());
			showSoftInput(et_code4);
		}
	}

    /**
     * Empties the list and every box, then focuses the first box. Each setText here passes through
     * afterTextChanged, which finds no text and only resyncs.
     */
    public void clearAll() {
        codes.clear();
        et_code1.setText("");
        et_code2.setText("");
        et_code3.setText("");
        et_code4.setText("");
        setFocus();
    }

    private void showSoftInput(final EditText editText){
		if(imm != null && editText != null)
			editText.postDelayed(new Runnable() {
				@Override
				public void run() {
					imm.showSoftInput(editText, 0);
				}
			}, 200);
	}
}
