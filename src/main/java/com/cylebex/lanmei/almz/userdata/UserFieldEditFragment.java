/*
 * Edits one text field of the personal info page, picked by an integer type: 1 nickname, 2
 * self-introduction, 3 signature, 4 school. newInstance takes the type and starting value from the
 * arguments bundle. onActivityCreated then sets the title, hint, length filter and prefilled text
 * for that type; type 3 switches to a separate signature input. The action bar's 完成 button
 * validates the trimmed text, posts a bundle with type and value on RxBus code 4000, and navigates
 * back. The opening page gets the result through the bus.
 */
package com.cylebex.lanmei.almz.userdata;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BaseFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.utils.NameLengthFilter;

public class UserFieldEditFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Field code: 1 nickname, 2 self-introduction, 3 signature, 4 school. It decides both the
     * screen setup and which input onClick reads.
     */
    private int type;
    private String value;

    private TextView tv_title;
    private EditText et_field_edit;
    private EditText et_signature;
    private View v_line;

    /**
     * args must not be null because getInt is called on it directly. It is also stored as the
     * fragment arguments so that onCreate can read type again.
     */
    public static UserFieldEditFragment newInstance(Bundle args) {
        UserFieldEditFragment fragment = new UserFieldEditFragment();
        fragment.type = args.getInt("type");
        fragment.value = args.getString("value");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Restores type when the system recreates the fragment, since newInstance is not
            // called in that case.
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_user_field_edit_layout;
    }

    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            // This fragment is the listener for the 完成 text, so onClick handles only that button.
            mPageFragmentHost.displayActionBarRightText("完成", this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_title = view.findViewById(R.id.tv_title);
        et_field_edit = view.findViewById(R.id.et_field_edit);
        et_signature = view.findViewById(R.id.et_signature);
        v_line = view.findViewById(R.id.v_line);
    }

    @Override
    public void onClick(View v) {
        // 点击了右上角的按钮 "完成"
        String fieldValue;

        // type 3：个性签名
        if (type == 3) {
            // Trimming happens before the checks. For example, "  hello  " becomes "hello", which
            // has 5 characters and passes, while "abcd" has 4 and is rejected. Only the lower
            // bound is checked here.
            fieldValue = et_signature.getText().toString().trim();
            if (TextUtils.isEmpty(fieldValue)) {
                showBannerTips("输入的内容不能为空");
                return;
            }
            // 个性签名至少5个字
            if (fieldValue.length() < 5) {
                showBannerTips("个性签名字数为5-500");
                return;
            }
        } else {
            // Types other than 3 only need text that is non-empty after trimming.
            fieldValue = et_field_edit.getText().toString().trim();
            if (TextUtils.isEmpty(fieldValue)) {
                showBannerTips("输入的内容不能为空");
                return;
            }
        }

        MLog.i("fieldValue = " + fieldValue);
        Bundle fieldValueBundle = new Bundle();
        fieldValueBundle.putInt("type", type);
        // 输入的数据返回到个人信息填写页面
        fieldValueBundle.putString("value", fieldValue);

        // The receiver must subscribe to the same code 4000 and read the "type" and "value" keys.
        // Changing either side alone means the result is never delivered.
        RxBus.get().post(4000, fieldValueBundle);
        // Navigation happens after posting, so the event is already sent when the previous page
        // returns.
        Navigator.goBack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // type 1：昵称，2：自荐语，3：个性签名，4：学校
        String title = "昵称";
        // 昵称 is the default title, which covers type 1 and any type not listed below. For unlisted
        // types, the inputs keep their layout defaults.
        if (type == 1) {
            // 页面顶部显示的标题 "昵称"
            tv_title.setText("填写你的昵称");
            et_field_edit.setHint("请填写你的昵称（最多六个字）");

            // 设置输入的长度限制
            InputFilter[] filters = new InputFilter[]{new NameLengthFilter(20)};
            // setFilters replaces any filters set in the layout. NameLengthFilter with argument 20
            // becomes the only limit on what can be typed.
            et_field_edit.setFilters(filters);

            if (!TextUtils.isEmpty(value)) {
                // 编辑框预输入文字
                et_field_edit.setText(value);
                // Puts the cursor after the prefilled text; for example, a value of "Lee" leaves
                // it at position 3.
                et_field_edit.setSelection(value.length());
            }
        } else if (type == 2) {
            tv_title.setText("填写你的自荐语");
            et_field_edit.setHint("请填写自荐语");

            if (!TextUtils.isEmpty(value)) {
                // 编辑框预输入文字
                et_field_edit.setText(value);
                et_field_edit.setSelection(value.length());
            }

            // 页面顶部显示的标题 "自荐语"
            title = "自荐语";

        } else if (type == 3) {
            // 类型为个性签名时，显示的内容不一样
            tv_title.setText("填写你的个性签名");
            // For the signature, the single-line input and its divider are hidden and et_signature
            // is shown. onClick reads et_signature for this type.
            et_field_edit.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
            et_signature.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(value)) {
                // 编辑框预输入文字
                et_signature.setText(value);
                et_signature.setSelection(value.length());
            }


            // 页面顶部显示的标题 "个性签名"
            title = "个性签名";

        } else if (type == 4) {
            tv_title.setText("填写你毕业的学校");
            et_field_edit.setHint("请填写你毕业的学校");
            if (!TextUtils.isEmpty(value)) {
                // 编辑框预输入文字
                et_field_edit.setText(value);
                et_field_edit.setSelection(value.length());
            }

            // 页面顶部显示的标题 "学校"
            title = "学校";

        }

        // The title is set on the action bar only when a host is present.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.setActionBarTitle(title);
        }
    }
}
