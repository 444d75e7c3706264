/*
 * Two-level filter panel: a left ListView of group titles and a right ListView showing the
 * children of the chosen group, both filled by buildList from area entities. Clicking a group
 * either refills the shared child list from mDatas and refreshes the right adapter, or, when that
 * group has no children, saves the group itself into mSign and reports it to the listener.
 * Clicking a child saves and reports it directly. buildSign must run before initIndex, saveTag or
 * getTitle, because they use mSign without a null check, and show restores a saved Sign into both
 * lists.
 */
package com.cylebex.lanmei.chat.sendstore.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.sendstore.model.ShopAreaEntity;
import com.cylebex.lanmei.chat.sendstore.model.Sign;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 两个ListView，用于处理逻辑比较复杂的筛选
 */
public class ViewL extends LinearLayout implements ViewBaseAction {

	private static final String TAG = "ViewStart";
	private Context mCon;

	private ListView mSortList, mSortSubList;
	private TextAdapter mSortAdapter, mSortSubAdapter;
	
	private ArrayList<String> groups = new ArrayList<String>();
	/**
	 * Backs the right adapter, so it is cleared and refilled in place rather than reassigned, with
	 * notifyDataSetChanged on mSortSubAdapter afterwards.
	 */
	private LinkedList<String> childs = new LinkedList<String>();
	/**
	 * Maps a group's position in groups to its child titles; buildList puts an entry, possibly
	 * empty, for every group index.
	 */
	private SparseArray<LinkedList<String>> mDatas = new SparseArray<LinkedList<String>>();
	private int mSortPos = 0;//当前选中的项，第一次显示是第一项
	private OnSelectListener mOnSelectListener;

	/**
	 * Last choice (pop index, parent index, child index, title); null until buildSign is called.
	 */
	public Sign mSign;
	
	public int mGroupPos;//当前选中的父级项
	public int mChildPos;//当前选中的子级项
	
	
	public ViewL(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public ViewL(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mCon = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.shop_filter_start, this, true);
		mSortList = (ListView) findViewById(R.id.mSortList);
		mSortSubList = (ListView) findViewById(R.id.mSortSubList);

		mSortAdapter = new TextAdapter(mCon, groups, R.color.ch7, R.color.ch6, R.color.ch1);
		mSortAdapter.setType(1); // 代表 父级列表
		mSortAdapter.setSelectedPositionNoNotify(mSortPos);//设置选中的item
		mSortList.setAdapter(mSortAdapter);
		mSortAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {

            @Override
			public void onItemClick(View view, int position) {
				// Parent
				childs.clear();
				// Reset to 0 so that a group with no children is saved with child index 0.
				mChildPos = 0;
				mGroupPos = position;
				// A group whose child list is empty is itself the final choice; otherwise its
				// children are shown and nothing is reported until a child is clicked.
				if (mDatas.get(position).size() == 0) {
					saveTag(groups.get(position));
					if (mOnSelectListener != null) {
						mOnSelectListener.getValue(mSign);
					}
				} else {
					childs.addAll(mDatas.get(position));
					mSortSubAdapter.notifyDataSetChanged();
				}
			}
		});

		mSortSubAdapter = new TextAdapter(context, childs, R.drawable.sp_cf2_ch7_b, R.drawable.sp_ch7_b, R.drawable._text_click_main_selector);

		mSortSubList.setAdapter(mSortSubAdapter);
		mSortSubAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {

            @Override
			public void onItemClick(View view, int position) {
				// Set before saveTag, which copies mGroupPos and mChildPos into mSign.
				mChildPos = position;
				saveTag(childs.get(position));
				if (mOnSelectListener != null) {
					mOnSelectListener.getValue(mSign);
				}
			}
		});
	}

	/**
	 * Only the first call creates the Sign with pop index 0 and the given title; later calls keep
	 * the existing Sign untouched.
	 */
	public void buildSign(String tag) {
		 // 第一级列表,listView的value
		if (mSign == null) {
			mSign = new Sign();
			mSign.mPopIndex = 0;
			mSign.mTitle = tag;
		}
	}
	
	/**
	 * 根据标题找到对应的父项、子项位置
	 * @param str
	 */
	public void initIndex(String str){
		
		// Group titles are searched first; a match there sets the child index to 0 and skips the
		// child search.
		boolean isFindParent = false;
		for (int i = 0; i < groups.size(); i++) {
			if (TextUtils.equals(str, groups.get(i))) {
				mSign.mParentIndex = i;
				mGroupPos = i;
				
				mSign.mChildIndex = 0;
				mChildPos = 0;
				
				mSign.mTitle = str;
				isFindParent = true;
				break;
			}
		}
		
		// Scans each group's children in order and stops at the first match, e.g. a title at
		// position 2 of group 1 gives parent 1, child 2; if nothing matches anywhere, mSign and
		// both positions stay as they were.
		if (!isFindParent) {
			//找子项
			//先找到子项对应的父项index
			for (int i = 0; i < groups.size(); i++) {
				LinkedList<String> linkedList = mDatas.get(i);
				for (int j = 0; j < linkedList.size(); j++) {
					if (TextUtils.equals(str, linkedList.get(j))) {
						mSign.mParentIndex = i;
						mGroupPos = i;
						
						mSign.mChildIndex = j;
						mChildPos = j;
						
						mSign.mTitle = str;
						return;
					}
				}
			}
		}
	}
	
	/**
	 * 每次重置WindowView时，都将默认选中第一项
	 */
	public void resetViewStatus(){
		// Only the left list's highlight returns to 0; the right list, mSign and the stored
		// positions are not changed.
		if (mSortAdapter!=null) {
			mSortAdapter.setSelectedPosition(0);
		}
	}
	
	@Override
	public void hide() {
	}

	/**
	 * Callers set mGroupPos and mChildPos first, because this copies them into mSign alongside the
	 * title.
	 */
	public void saveTag(String str) {
		// 保存 最后选择的 结果
		mSign.mParentIndex = mGroupPos;//父list选中
		mSign.mChildIndex = mChildPos;
		mSign.mTitle = str;
	}
	
	public String getTitle(){
		return mSign.mTitle;
	}

	/**
	 * Rebuilds groups and mDatas only; childs is not touched, so the right list shows old children
	 * until a group click or show refills it.
	 */
	public void buildList(ArrayList<ShopAreaEntity> data) {
		groups.clear();
		mDatas.clear();
		for (int i = 0; i < data.size(); i++) {
			groups.add(data.get(i).district_name);
			LinkedList<String> childTitles = new LinkedList<>();
			if (data.get(i).neighborhoods!=null) {
				for (int j = 0; j < data.get(i).neighborhoods.size(); j++) {
					//处理附近单位变为km
					if (data.get(i).district_name.equals("附近")) {
						// The value is parsed as a number and divided by 1000: "500" gives 0.5 and
						// "0.5km", "3000" gives 3.0 and "3km", while "1500" gives 1.5, cast to 1,
						// and "1km".
						float km = Float.valueOf(data.get(i).neighborhoods.get(j))/ 1000;
						if (km < 1) {
							childTitles.add(km+"km");
						}else {
							childTitles.add((int)km+"km");
						}
					}else {
						childTitles.add(data.get(i).neighborhoods.get(j));
					}
				}
			}
			mDatas.put(i, childTitles);
		}
	}
	
	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}
	
	/**
	 * 外部主动点击加载时调用
	 */
	@Override
	public void show(Sign sign){
		
		// The parent is highlighted first; its children are copied in only when the index is
		// within mDatas, and the right adapter is notified either way before the child index is
		// highlighted.
		mSortAdapter.setSelectedPosition(sign.mParentIndex);
		//先选中子项所在父项
		if (sign.mParentIndex< mDatas.size()) {
			childs.clear();
			childs.addAll(mDatas.get(sign.mParentIndex));
		}
		mSortSubAdapter.notifyDataSetChanged();
		
		//再选中子项
		mSortSubAdapter.setSelectedPosition(sign.mChildIndex);
		
	}
	
	public Sign getSign(){
		return mSign;
	}
}
