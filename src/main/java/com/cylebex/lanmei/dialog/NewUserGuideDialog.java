/*
 * Shows a full-screen new-user guide that neither outside taps nor the back key can close. Nothing
 * in this class dismisses it; the listener handed in is attached to tv_know.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.sharedpref.AppConfig;

public class NewUserGuideDialog extends Dialog {
    public NewUserGuideDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.fullScreenDialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are forced to fill the screen on top of the fullScreenDialog style.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setContentView(R.layout.new_user_guide_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View tvKnow = findViewById(R.id.tv_know);
        tvKnow.setOnClickListener(listener);
        ImageView ivImg02 = (ImageView) findViewById(R.id.iv_02);
        // iv_02 appears only when the stored sex value is 2 and the user is not a servicer.
        if (AppConfig.sex.get() == 2
                && !UserManager.get().isServicer()) {
            ivImg02.setVisibility(View.VISIBLE);
        } else {
            ivImg02.setVisibility(View.GONE);
        }
    }
}
