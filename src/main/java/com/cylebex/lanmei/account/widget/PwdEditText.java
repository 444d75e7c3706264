/*
 * Wraps an EditText with clear and show/hide icons and a bottom-line background, configured from
 * two string attributes: a mode (normal or password) and a line drawable type (grey or black).
 * switchMode sets the starting icon visibility and switchDrawLineType picks the background. A text
 * watcher then shows the icons when text appears and hides the clear icon when the field is
 * emptied. In password mode the open and close icons both flip isDisPlayFlag and switch the field
 * between plain and masked text.
 */
package com.cylebex.lanmei.account.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.cylebex.lanmei.R;

public class PwdEditText extends RelativeLayout {
    private EditText mPwdEditText;
    private ImageView mOpenIv;
    private ImageView mCloseIv;
    private ImageView mClearIv;

    /**
     * Both strings default to the normal-mode and grey-line resources and are overwritten only by
     * non-empty attribute values. They are compared against string resources, so a value matching
     * neither option leaves the layout's own icon visibility and background.
     */
    private String mMode;
    private String mLineDrawableType;
    private Context mContext;
    /**
     * True while the password is shown as plain text. It starts false, so the first icon tap calls
     * showPwd.
     */
    private boolean isDisPlayFlag;
    private View mRootView;

    /**
     * Delegates with null attributes, so mode and line type keep the constructor defaults unless a
     * style supplies them.
     */
    public PwdEditText(Context context) {
        this(context, null);
    }

    /**
     * Sets the defaults and inflates the layout. getText, clear and getEditText depend on the
     * child views found in initView.
     */
    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMode = context.getString(R.string.expand_edittext_mode_normal);
        mLineDrawableType = context.getString(R.string.expand_edittext_line_grey);
        initView(context, attrs);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMode = context.getString(R.string.expand_edittext_mode_normal);
        mLineDrawableType = context.getString(R.string.expand_edittext_line_grey);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        // mContext must be set before switchMode and switchDrawLineType run, because both resolve
        // their string resources through it.
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandEditTextAttr);
        // index 1: mode, index 0: line drawable type
        if (!TextUtils.isEmpty(ta.getString(1))) {
            mMode = ta.getString(1);
        }
        if (!TextUtils.isEmpty(ta.getString(0))) {
            mLineDrawableType = ta.getString(0);
        }
        // The TypedArray is recycled right after both reads and must not be touched afterwards.
        ta.recycle();
        LayoutInflater.from(context).inflate(R.layout.login_pwd_edittext, this, true);
        mPwdEditText = (EditText) findViewById(R.id.etPwd);
        mOpenIv = (ImageView) findViewById(R.id.ivOpen);
        mCloseIv = (ImageView) findViewById(R.id.ivClose);
        mClearIv = (ImageView) findViewById(R.id.ivClear);
        mRootView = findViewById(R.id.ll_root);
        switchMode();
        switchDrawLineType();
        mPwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Icons are refreshed only when text appears while the clear icon is hidden, for
                // example on the first typed character. Later keystrokes skip showIvs.
                if(s.length()>0){
                    if(mClearIv.getVisibility()==GONE){
                        showIvs();
                    }
                }else if(s.length()==0){
                    hideIvs();
                }
            }
        });
        mClearIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwdEditText.setText("");
            }
        });
        // The open and close icons run the same toggle. showPwd and hidePwd leave only one of the
        // two visible, so either tap flips between plain and masked text.
        mOpenIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDisPlayFlag) {
                    isDisPlayFlag = true;
                    showPwd();
                } else {
                    isDisPlayFlag = false;
                    hidePwd();
                }
            }
        });
        mCloseIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDisPlayFlag) {
                    isDisPlayFlag = true;
                    showPwd();
                } else {
                    isDisPlayFlag = false;
                    hidePwd();
                }
            }
        });
    }

    /**
     * Normal mode shows only the clear icon, even before any text is typed. Password mode starts
     * with just the open icon, and the clear icon stays hidden until text appears.
     */
    private void switchMode() {
        if (mMode.equals(mContext.getString(R.string.expand_edittext_mode_normal))) {
            mOpenIv.setVisibility(GONE);
            mCloseIv.setVisibility(GONE);
            mClearIv.setVisibility(VISIBLE);
        } else if (mMode.equals(mContext.getString(R.string.expand_edittext_mode_pwd))) {
            mOpenIv.setVisibility(VISIBLE);
            mCloseIv.setVisibility(GONE);
            mClearIv.setVisibility(GONE);
        }
    }

    /**
     * Grey and black select different bottom-border drawables for the root view. Any other value
     * keeps the layout's background.
     */
    private void switchDrawLineType() {
        if (mLineDrawableType.equals(mContext.getString(R.string.expand_edittext_line_grey))) {
            mRootView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.layout_bottom_border));
        } else if (mLineDrawableType.equals(mContext.getString(
                R.string.expand_edittext_line_black))) {
            mRootView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.layout_bottom_border_black));
        }
    }

    /**
     * In normal mode only the clear icon is shown. In password mode the open icon shows while
     * the text is hidden, the close icon while it is shown.
     */
    private void showIvs(){
        if(mMode.equals(mContext.getString(R.string.expand_edittext_mode_pwd))){
            if (!isDisPlayFlag) {
                mCloseIv.setVisibility(GONE);
                mOpenIv.setVisibility(VISIBLE);
            } else {
                mCloseIv.setVisibility(VISIBLE);
                mOpenIv.setVisibility(GONE);
            }
            mClearIv.setVisibility(VISIBLE);
        } else if(mMode.equals(mContext.getString(R.string.expand_edittext_mode_normal))){
            mClearIv.setVisibility(VISIBLE);
        }
    }


    /**
     * Only the clear icon is hidden, so in password mode the open or close icon stays visible on
     * an empty field.
     */
    private void hideIvs(){
        mClearIv.setVisibility(GONE);
    }

    private void showPwd() {
        mCloseIv.setVisibility(VISIBLE);
        mOpenIv.setVisibility(GONE);
        // Changing the transformation method can move the caret, so it is put back at the end of
        // the text; hidePwd does the same.
        mPwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mPwdEditText.setSelection(mPwdEditText.getText().length());
    }

    private void hidePwd() {
        mCloseIv.setVisibility(GONE);
        mOpenIv.setVisibility(VISIBLE);
        mPwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mPwdEditText.setSelection(mPwdEditText.getText().length());
    }

    public String getText(){
        return mPwdEditText.getText().toString();
    }
    public void clear(){
        mPwdEditText.setText("");
    }
    public EditText getEditText(){
        return mPwdEditText;
    }
}
