/*
 * Lets the user pick tags from one of four categories and reports the choice when the page is
 * left. newInstance copies the category type, the full tag list and any preselected names from a
 * bundle. onViewCreated finds the views; onActivityCreated then shows only the label group for the
 * type, fills it with tag names and may switch on selection. A click listener warns when five tags
 * are already selected. onBackPressed maps the selected names back to TagInfo objects and ids and
 * posts them on the RxBus before the normal back handling runs.
 */
package com.cylebex.lanmei.almz.userdata;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BaseFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.userdata.model.TagInfo;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.List;

public class UserLabelEditFragment extends BaseFragment {

    /**
     * Every tag offered for this category; setResult also searches it to turn selected names back
     * into ids.
     */
    private ArrayList<TagInfo> tagConfigs;
    /**
     * Tag names to preselect; they reach the label view only when the list is non-empty.
     */
    private ArrayList<String> selectTags;
    /**
     * Category from the bundle: 1 personal, 2 music, 3 sports, 4 topics. Any other value shows no
     * label group and posts no result.
     */
    private int type;
    private StackLabel sl_personal_label, sl_like_music, sl_like_sports, sl_like_topics;
    private TextView tv_title;

    /**
     * Reads the keys type, tags and selectTags straight into fields. A missing type key gives 0,
     * and missing lists stay null; later null and range checks handle both cases.
     */
    public static UserLabelEditFragment newInstance(Bundle bundle) {
        UserLabelEditFragment fragment = new UserLabelEditFragment();
        fragment.type = bundle.getInt("type");
        fragment.tagConfigs = bundle.getParcelableArrayList("tags");
        fragment.selectTags = bundle.getStringArrayList("selectTags");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("帮助");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_user_label_edit_layout;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_title = view.findViewById(R.id.tv_title);
        sl_personal_label = view.findViewById(R.id.sl_personal_label);
        sl_like_music = view.findViewById(R.id.sl_like_music);
        sl_like_sports = view.findViewById(R.id.sl_like_sports);
        sl_like_topics = view.findViewById(R.id.sl_like_topics);
    }

    /**
     * Runs after onViewCreated, so the four label views are already found here. All groups are
     * hidden first, so only the one matching type becomes visible.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sl_personal_label.setVisibility(View.GONE);
        sl_like_music.setVisibility(View.GONE);
        sl_like_sports.setVisibility(View.GONE);
        sl_like_topics.setVisibility(View.GONE);
        ArrayList<String> labels = new ArrayList<>();
        // The label view gets only names. setResult later matches by name, not by position.
        if (tagConfigs != null && tagConfigs.size() > 0) {
            for (TagInfo tagInfo : tagConfigs) {
                labels.add(tagInfo.tag_name);
            }
        }
        // Stays the default title when type is outside 1 to 4.
        String title = "标签";
        if (type == 1) {
            tv_title.setText("选择能描述你的标签");
            sl_personal_label.setVisibility(View.VISIBLE);
            sl_personal_label.setLabels(labels);
            // Without preselected names, setSelectMode is not called here, and setResult acts only
            // when the view reports select mode.
            if (selectTags != null && selectTags.size() > 0) {
                sl_personal_label.setSelectMode(true, selectTags);
            }
            setOnLabelClickListener(sl_personal_label);
        } else if (type == 2) {
            title = "音乐";
            tv_title.setText("选择你的音乐偏好");
            sl_like_music.setVisibility(View.VISIBLE);
            sl_like_music.setLabels(labels);
            if (selectTags != null && selectTags.size() > 0) {
                sl_like_music.setSelectMode(true, selectTags);
            }
            setOnLabelClickListener(sl_like_music);
        } else if (type == 3) {
            title = "运动";
            tv_title.setText("选择你的运动偏好");
            sl_like_sports.setVisibility(View.VISIBLE);
            sl_like_sports.setLabels(labels);
            if (selectTags != null && selectTags.size() > 0) {
                sl_like_sports.setSelectMode(true, selectTags);
            }
            setOnLabelClickListener(sl_like_sports);
        } else if (type == 4) {
            title = "话题";
            tv_title.setText("选择你的可聊话题");
            sl_like_topics.setVisibility(View.VISIBLE);
            sl_like_topics.setLabels(labels);
            if (selectTags != null && selectTags.size() > 0) {
                sl_like_topics.setSelectMode(true, selectTags);
            }
            setOnLabelClickListener(sl_like_topics);
        }
        // Replaces the fixed title set in rebindActionBar with the category title when a host is
        // attached.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.setActionBarTitle(title);
        }
    }

    /**
     * This is the only call to setResult in this class. The result for the visible group is posted
     * before the back is delegated.
     */
    @Override
    public boolean onBackPressed() {
        if (type == 1) {
            setResult(sl_personal_label);
        } else if (type == 2) {
            setResult(sl_like_music);
        } else if (type == 3) {
            setResult(sl_like_sports);
        } else if (type == 4) {
            setResult(sl_like_topics);
        }
        return super.onBackPressed();
    }

    /**
     * The listener only logs and shows a tip; it never changes the selection itself.
     */
    private void setOnLabelClickListener(StackLabel stackLabel) {
        stackLabel.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                MLog.i("index = " + index + "\t tag = " + s);
                int[] selectIndexes = stackLabel.getSelectIndexArray();
                // The check runs only when exactly five indexes are selected. If the clicked text
                // is among them, the click was on a selected label and no tip shows; otherwise the
                // tip appears. Example: with indexes 0, 2, 3, 5 and 7 selected, a click on index
                // 4, whose text matches none of them, shows the tip.
                if (selectIndexes != null && selectIndexes.length == 5) {
                    boolean selected = false;
                    List<String> labels = stackLabel.getLabels();
                    if (labels != null && labels.size() > 0) {
                        for (int j = 0; j < selectIndexes.length; j++) {
                            // Labels are compared by text, so two labels with equal text count as
                            // the same.
                            String label = labels.get(selectIndexes[j]);
                            if (TextUtils.equals(label, s)) {
                                selected = true;
                                break;
                            }
                        }
                    }
                    if (!selected) {
                        showBannerTips("最多只能选择5个标签");
                    }
                }
            }
        });
    }

    /**
     * Does nothing unless the view is in select mode and has at least one selected index, so an
     * empty selection posts nothing.
     */
    private void setResult(StackLabel stackLabel) {
        if (stackLabel.isSelectMode()) {
            // Despite its name, this holds all labels; the selected indexes pick entries out of
            // it.
            List<String> selectTags = stackLabel.getLabels();
            int[] selectIndexes = stackLabel.getSelectIndexArray();
            if (selectIndexes != null && selectIndexes.length > 0) {
                ArrayList<String> selectTagNames = new ArrayList<>();
                for (int i = 0; i < selectIndexes.length; i++) {
                    String tag = selectTags.get(selectIndexes[i]);
                    selectTagNames.add(tag);
                }
                ArrayList<TagInfo> selectTagIds = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                if (tagConfigs != null && tagConfigs.size() > 0 && selectTagNames.size() > 0) {
                    // Each selected name takes the first TagInfo with an equal tag_name. Names
                    // with no match are dropped from both the list and the id string.
                    for (String name : selectTagNames) {
                        for (TagInfo tagInfo : tagConfigs) {
                            if (TextUtils.equals(name, tagInfo.tag_name)) {
                                builder.append(tagInfo.tag_id);
                                builder.append(",");
                                selectTagIds.add(tagInfo);
                                break;
                            }
                        }
                    }
                }
                // Strips the trailing comma. Ids 3 and 8 give "3,8," and then "3,8"; a single id 5
                // gives "5," of length 2, trimmed to "5". With no match the builder stays empty.
                if (builder.length() > 1) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("tags", selectTagIds);
                bundle.putString("tagIds", builder.toString());
                bundle.putInt("type", type);
                // Event code 4001 carries the chosen TagInfo list, the comma-joined ids and the
                // type, so the receiver can tell which category changed.
                RxBus.get().post(4001, bundle);
            }
        }
    }
}
