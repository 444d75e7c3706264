/*
 * Shows a small dialog, pinned to the top right of the window, with two radio buttons for choosing
 * gender 1 or 2. The starting gender travels in the arguments and is read in onCreate to preselect
 * a button. A change recolours both buttons and, when a listener is set, reports the new value and
 * closes the dialog. onStart sizes and places the window once the dialog exists.
 */
package com.cylebex.lanmei.customer.publish;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.norveza.beyond.dialog.SafeDialogFragment;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;

public class SelectGenderFragment extends SafeDialogFragment {

    /**
     * Used when the system rebuilds the dialog. Such an instance still needs a "gender" int in its
     * arguments, because onCreate calls requireArguments, which throws when none are set.
     */
    public SelectGenderFragment() {
    }

    /** The gender is kept in the arguments, so a dialog recreated by the system has it too. */
    public SelectGenderFragment(int gender, onChooseGenderListener listener){
        Bundle args = new Bundle();
        args.putInt("gender", gender);
        setArguments(args);
        // The listener lives only in this field and is not restored when the dialog is rebuilt; it
        // has to be set again through setChooseGenderListener.
        mChooseGenderListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than 1 or 2 leaves both buttons unchecked.
        mGender = requireArguments().getInt("gender");
        setStyle(STYLE_NORMAL, R.style.dialog);
        setCancelable(true);
    }

    public interface onChooseGenderListener {
        void selectGender(int gender);
    }
    private onChooseGenderListener mChooseGenderListener;

    public void setChooseGenderListener(onChooseGenderListener listener) {
        mChooseGenderListener = listener;
    }

    /**
     * 1:男  2:女
     */
    private int mGender;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_gender_fragment, container, false);

        RelativeLayout mDialogView = view.findViewById(R.id.select_gender_view);
        RadioButton selectMan = (RadioButton) view.findViewById(R.id.select_man);
        RadioButton selectWoman = (RadioButton) view.findViewById(R.id.select_woman);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);

        // The selected button gets the dark text colour and the other gets white; the change
        // listener below repeats the same pairing.
        if (mGender == 1) {
            radioGroup.check(R.id.select_man);
            selectMan.setTextColor(Color.parseColor("#181830"));
            selectWoman.setTextColor(Color.parseColor("#ffffff"));
        } else if (mGender == 2) {
            radioGroup.check(R.id.select_woman);
            selectWoman.setTextColor(Color.parseColor("#181830"));
            selectMan.setTextColor(Color.parseColor("#ffffff"));

        }
        // Registered after the initial check, so preselecting the current gender neither reports a
        // choice nor closes the dialog.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.select_man:
                        selectMan.setTextColor(Color.parseColor("#181830"));
                        selectWoman.setTextColor(Color.parseColor("#ffffff"));
                        // Without a listener, the dialog stays open and only the colours change.
                        if (mChooseGenderListener != null) {
                            mChooseGenderListener.selectGender(1);
                            dismiss();
                        }
                        break;
                    case R.id.select_woman:
                        selectWoman.setTextColor(Color.parseColor("#181830"));
                        selectMan.setTextColor(Color.parseColor("#ffffff"));
                        if (mChooseGenderListener != null) {
                            mChooseGenderListener.selectGender(2);
                            dismiss();
                        }
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.dialog);

            WindowManager.LayoutParams lp = window.getAttributes();
            // Anchors the window to the top right; its width is fixed at 152dp and its height
            // wraps the content.
            lp.gravity = Gravity.TOP | Gravity.RIGHT;

            window.setLayout(DensityUtil.dip2px(getContext(), 152.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background, so the window adds no fill of its own around the
            // layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(lp);
        }
    }
}
