/*
 * Single-list sort selector: buildList fills groups with each sort entity's sort_value and keeps
 * the entities so getValue can map a shown value back to its sort_key. Clicking an entry writes
 * its position and title into mSign and reports it to the listener, and show re-highlights a saved
 * Sign's position when it is within range. buildSign must run before a click or initIndex, since
 * both write to mSign without a null check.
 */
package com.cylebex.lanmei.chat.sendstore.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.sendstore.model.HotShopOrderEntity;
import com.cylebex.lanmei.chat.sendstore.model.Sign;

import java.util.ArrayList;

/**
 * 排序用于最后一项
 */
public class ViewR extends LinearLayout implements ViewBaseAction {

	private Context mCon;
	private ListView mOrderList;
	private TextAdapter mOrderAdapter;
	/**
	 * Stays 0 in this class; it is both the initial highlight and the scroll target of
	 * setDefaultSelect.
	 */
	private int areaPosition = 0;

	private ArrayList<String> groups = new ArrayList<String>();

	private OnSelectListener mOnSelectListener;
	public Sign mSign;

	public ViewR(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ViewR(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 初始化UI
	 * 
	 * @param context
	 */
	private void init(Context context) {
		mCon = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.shop_filter_end, this, true);
		mOrderList = (ListView) findViewById(R.id.listView);
		mOrderAdapter = new TextAdapter(mCon, groups, R.drawable.sp_cf2_ch7_b, R.drawable.sp_ch7_b, R.drawable._text_click_main_selector);
		mOrderAdapter.setType(1); // 代表 父级列表
		mOrderAdapter.setSelectedPositionNoNotify(areaPosition);//设置选中的item
		mOrderList.setAdapter(mOrderAdapter);
		mOrderAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
            @Override
			public void onItemClick(View view,int position) {
				// Parent
				mSign.mParentIndex = position;
				saveTag(groups.get(position));

				if (mOnSelectListener != null) {
					mOnSelectListener.getValue(mSign);
				}
			}
		});

	}

	public void saveTag(String str) {
		mSign.mTitle = str;
	}
	
	public String getTitle(){
		return mSign.mTitle;
	}

	/**
	 * Only the first call creates the Sign, with the given pop index and title; later calls leave
	 * it unchanged.
	 */
	public void buildSign(String str, int position) { // 排序模式的 List
		if (mSign == null) {
			mSign = new Sign();
			mSign.mPopIndex = position;
			mSign.mTitle = str;
		}
	}

	/**
	 * Kept for getValue, so buildList must run before getValue.
	 */
	ArrayList<HotShopOrderEntity> mSorts;
	public void buildList(ArrayList<HotShopOrderEntity> s) {
		mSorts= s;
		groups.clear();
		for (int i = 0; i < s.size(); i++) {
			groups.add(s.get(i).sort_value);
		}
	}
	
	public void setDefaultSelect(){
		// Scrolls the ListView to the position; the adapter's highlighted item is not changed.
		mOrderList.setSelection(areaPosition);
	}
	
	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	public void hide(){
		
	}
	
	/**
	 * 外部主动点击加载时调用
	 */
	@Override
	public void show(Sign sign){
		// Both checks keep the highlight inside the list, so a saved index from before the data
		// loaded, or from an empty list, is ignored.
		if (groups.size() >0) {
			//可能当进来时，一个服务器返回的数据都没有，会出现数组越界错误
			if (sign.mParentIndex<groups.size()) {
				mOrderAdapter.setSelectedPosition(sign.mParentIndex);
				mOrderAdapter.notifyDataSetChanged();
			}
		}
	}
	
	public Sign getSign(){
		return mSign;
	}
	
	/*******供外部调用*******
	 * 根据排序名称返回排序类型，未找到时返回"1"
	 * @return
	 */
	public String getValue(String sortValue){
		// Linear search where the first entry whose sort_value matches wins; "1" is returned when
		// none matches.
		for (int i = 0; i < mSorts.size(); i++) {
			if (TextUtils.equals(mSorts.get(i).sort_value, sortValue)) {
				return mSorts.get(i).sort_key;
			}
		}
		return "1";
	}
	
	/**
	 * 得到选中的记录
	 * @param oldData 筛选之前使用的排序
	 * @return 未找到时返回-1
	 */
	public int getIndex(String oldData){
		for (int i = 0; i < groups.size(); i++) {
			if (TextUtils.equals(oldData, groups.get(i))) {
				return i;
			}
		}
		return -1;
	}

	public void initIndex(String str) {
		// The first match sets parent to i and child to 0; no match leaves mSign unchanged.
		for (int i = 0; i < groups.size(); i++) {
			if (TextUtils.equals(str, groups.get(i))) {
				mSign.mParentIndex = i;
				mSign.mChildIndex = 0;
				mSign.mTitle = str;
				break;
			}
		}
	} 
	
}
