/*
 * Dialog showing a progress bar and a line of text, which back can't close. Callers update both
 * through setText and setProgress while it is shown and must dismiss it themselves.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylebex.lanmei.R;

/**
 * Progress (0-100) of an upload or a conversion, with a text; it can't be cancelled.
 */
public class ProgressDialog extends Dialog {

    private final ProgressBar mProgressBar;
    private final TextView mTvText;

    public ProgressDialog(Context context) {
        super(context, R.style.confirm_dialog);
        setContentView(R.layout.vdb_progress_dialog);
        setCancelable(false);
        mProgressBar = findViewById(R.id.pb_progress);
        mTvText = findViewById(R.id.tv_text);
    }

    public void setText(String text) {
        mTvText.setText(text);
    }

    public void setProgress(int progress) {
        // ProgressBar clamps values outside its range to the nearest end.
        mProgressBar.setProgress(progress);
    }
}
