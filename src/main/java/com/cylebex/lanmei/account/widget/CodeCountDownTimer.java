/*
 * Runs a countdown on a verification-code button. On each tick it disables the attached TextView
 * and shows the recapture label with the remaining time, all in grey. When the countdown finishes
 * it re-enables the view with a fixed white label and the complete background. The nested builder
 * copies the view, context, duration, interval and an optional ICountFinish listener into the
 * timer. The listener receives onCountStart on every tick and onCountOver when onFinish runs,
 * before the view is reset.
 */
package com.cylebex.lanmei.account.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.NewCountDownTimer;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.TimeHelper;

public class CodeCountDownTimer extends NewCountDownTimer {
    private TextView timeTxt;
    private Context context;
    private ICountFinish iCountFinish = null;
    /**
     * Both callbacks are optional. onCountStart fires on every tick, not only the first, so it
     * keeps receiving a shrinking remaining time.
     */
    public interface ICountFinish {
        public void onCountOver();
        public void onCountStart(String remainTime);
    }
    public static class CodeCountDownTimerBuilder {
        private TextView textView;
        private long maxCountTime;
        private long countTimeInterval;
        private Context context;
        private ICountFinish iCountFinish;

        public CodeCountDownTimerBuilder() {
        }

        public CodeCountDownTimerBuilder attachContext(Context context) {
            this.context = context;
            return this;
        }

        public CodeCountDownTimerBuilder attachView(TextView textView) {
            this.textView = textView;
            return this;
        }

        public CodeCountDownTimerBuilder maxCountTime(long maxCountTime) {
            this.maxCountTime = maxCountTime;
            return this;
        }

        public CodeCountDownTimerBuilder interval(long countTimeInterval) {
            this.countTimeInterval = countTimeInterval;
            return this;
        }

        public CodeCountDownTimerBuilder listener(ICountFinish i) {
            this.iCountFinish = i;
            return this;
        }

        /**
         * Attach a context and a view before the timer starts, because onTick dereferences both
         * without null checks. Durations left unset stay 0.
         */
        public CodeCountDownTimer build() {
            return new CodeCountDownTimer(this);
        }
    }


    /**
     * Chains to the two-argument constructor first so the superclass gets the duration and
     * interval, then copies the view, context and listener.
     */
    public CodeCountDownTimer(CodeCountDownTimerBuilder builder) {
        this(builder.maxCountTime, builder.countTimeInterval);
        this.timeTxt = builder.textView;
        this.context = builder.context;
        this.iCountFinish = builder.iCountFinish;
    }


    public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

    }



    @Override
    public void onTick(long millisUntilFinished) {
        timeTxt.setEnabled(false);
        String timeRemain = TimeHelper.getTimeSecond(millisUntilFinished);
        timeTxt.setText(context.getString(R.string.recapture) + "(" + timeRemain + ")");
        // setBackground can replace the view's padding with the drawable's own padding, so the
        // current values are saved and reapplied after the swap.
        int paddingLeft = timeTxt.getPaddingLeft();
        int paddingRight = timeTxt.getPaddingRight();
        int paddingTop = timeTxt.getPaddingTop();
        int paddingBottom = timeTxt.getPaddingBottom();
        timeTxt.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_register_next));
        timeTxt.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The label is rebuilt as a Spannable so one grey color span covers the whole text, label
        // and time alike.
        Spannable msp = new SpannableString(timeTxt.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        msp.setSpan(colorSpan, 0, msp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        timeTxt.setText(msp);
        if(iCountFinish != null) {
            // Drops the last character of the TimeHelper output before passing it to the listener.
            String remainTime = timeRemain.substring(0, timeRemain.length() - 1);
            iCountFinish.onCountStart(remainTime);
        }
    }

    @Override
    public void onFinish() {
        if(iCountFinish != null) {
            iCountFinish.onCountOver();
        }
        // Clears AppConfig.codeStatus after the listener has been told the countdown is over.
        AppConfig.codeStatus.remove();
        timeTxt.setText("重新获取");
        timeTxt.setFocusable(true);
        timeTxt.setEnabled(true);
        // Uses the same padding save-and-restore as onTick, but loads the drawable through
        // BlueberryApp.get() rather than the stored context.
        int paddingLeft = timeTxt.getPaddingLeft();
        int paddingRight = timeTxt.getPaddingRight();
        int paddingTop = timeTxt.getPaddingTop();
        int paddingBottom = timeTxt.getPaddingBottom();
        timeTxt.setBackground(ContextCompat.getDrawable(BlueberryApp.get(), R.drawable.btn_register_complete));
        timeTxt.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        timeTxt.setTextColor(Color.parseColor("#FFFFFF"));
    }
}
