/*
 * Shows a bottom-anchored dialog for choosing a place from a three-level linked wheel picker of
 * CityEntity values. onCreateView inflates the layout and wires the buttons. onActivityCreated
 * fills and styles the wheels from ParseHelper, and onStart pins the window to the bottom at full
 * width. Callers register a listener with the chainable setOnSelectedListener before showing the
 * dialog. Confirm reports the three selected positions and entities to that listener and closes
 * the dialog; cancel closes it without reporting.
 */
package com.cylebex.lanmei.almz.userdata;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norveza.beyond.dialog.SafeDialogFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.userdata.model.CityEntity;
import com.cylebex.lanmei.almz.userdata.utils.ParseHelper;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends SafeDialogFragment implements View.OnClickListener {
    private OptionsPickerView<CityEntity> mOptionsPickerView;
    private TextView tvTitle;

    /**
     * Called only from the confirm button. If it is null, confirm simply dismisses the dialog.
     */
    private OnOptionsSelectedListener<CityEntity> mOptionsSelectedListener;

    public static CityPickerDialog createInstance() {
        return new CityPickerDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.confirm_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.lmz_city_picker_dialog, container, false);

        mOptionsPickerView = contentView.findViewById(R.id.opv_city);
        mOptionsPickerView.setLineSpacing(15f, true);
        tvTitle = contentView.findViewById(R.id.tv_title);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ParseHelper fills these lists in place. setLinkageData expects the second list to hold
        // the sub-entries of each first-level entry, and the third list to hold the sub-entries of
        // each second-level entry, at matching indexes.
        ArrayList<CityEntity> optionsData1 = new ArrayList<>(1);
        ArrayList<List<CityEntity>> optionsData2 = new ArrayList<>(1);
        ArrayList<List<List<CityEntity>>> optionsData3 = new ArrayList<>(1);

        // This runs after onCreateView, so mOptionsPickerView is already bound when the data and
        // styling are applied.
        ParseHelper.initThreeLevelCityList(getActivity(), optionsData1, optionsData2, optionsData3);
        mOptionsPickerView.setDrawSelectedRect(true);
        mOptionsPickerView.setCyclic(false);
        mOptionsPickerView.setCurved(false);
        mOptionsPickerView.setSelectedRectColor(Color.parseColor("#EEEEEE"));
        mOptionsPickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        mOptionsPickerView.setTextSize(18f, true);
        mOptionsPickerView.setLinkageData(optionsData1, optionsData2, optionsData3);

        // The wheel's own selection callback does nothing. The chosen values are read from the
        // picker only when confirm is pressed.
        mOptionsPickerView.setOnOptionsSelectedListener(new OnOptionsSelectedListener<CityEntity>() {
            @Override
            public void onOptionsSelected(int optionsPosition1, CityEntity optionsData1, int optionsPosition2, CityEntity optionsData2, int optionsPosition3, CityEntity optionsData3) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() can be null, for example when the fragment is not shown as a dialog. Both
        // guards leave the window unstyled in that case.
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setWindowAnimations(R.style.anim_dialog);
        // BOTTOM gravity with a MATCH_PARENT width makes the dialog span the screen edge. The
        // fully transparent background lets the layout's own background show instead of the
        // default dialog frame.
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Returns this so the call can be chained, as in createInstance().setOnSelectedListener(l).
     */
    public CityPickerDialog setOnSelectedListener(OnOptionsSelectedListener<CityEntity> listener) {
        mOptionsSelectedListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The confirm branch reads the wheels' current positions and data at the moment of the
        // click.
        if (v.getId() == R.id.tv_confirm) {
            if (mOptionsSelectedListener != null) {
                mOptionsSelectedListener.onOptionsSelected(mOptionsPickerView.getOpt1SelectedPosition(),
                        mOptionsPickerView.getOpt1SelectedData(),
                        mOptionsPickerView.getOpt2SelectedPosition(),
                        mOptionsPickerView.getOpt2SelectedData(),
                        mOptionsPickerView.getOpt3SelectedPosition(),
                        mOptionsPickerView.getOpt3SelectedData());
            }
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
}
