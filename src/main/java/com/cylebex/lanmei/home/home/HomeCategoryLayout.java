/*
 * Wraps a horizontal RecyclerView that lists a HomeCategoryBlock's speedy_banner_img entries
 * through HomeCategoryAdapter. The first bind creates the adapter with the current banner click
 * listener, and later binds only hand new data to that adapter. Every constructor inflates the
 * same layout into this view, so the list exists before any bind.
 */
package com.cylebex.lanmei.home.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.adapter.HomeCategoryAdapter;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.home.home.model.HomeCategoryBlock;

public class HomeCategoryLayout extends FrameLayout {

    private RecyclerView recyclerHomeCategory;
    private LinearLayoutManager layoutManager;
    private HomeCategoryAdapter mHomeCategoryAdapter;
    private OnBannerClickListener mOnBannerClickListener;


    public HomeCategoryLayout(Context context) {
        super(context);
        setupViews(context);
    }

    public HomeCategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public HomeCategoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_category_layout, this, true);

        recyclerHomeCategory = findViewById(R.id.recycler_home_category);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerHomeCategory.setLayoutManager(layoutManager);
    }

    /**
     * Only takes effect if called before the first bind, because the listener is passed to the
     * adapter when it is built and is not updated afterwards.
     */
    public void setOnBannerClickListener(OnBannerClickListener clickListener) {
        this.mOnBannerClickListener = clickListener;
    }

    public void bind(HomeCategoryBlock block){
        // Both checks are needed: if the adapter field is set but the RecyclerView has no adapter
        // attached, a new adapter is built and attached.
        if (mHomeCategoryAdapter != null && recyclerHomeCategory.getAdapter() != null) {
            mHomeCategoryAdapter.updateAdapterData(block.speedy_banner_img);
            return;
        }
        mHomeCategoryAdapter = new HomeCategoryAdapter(getContext(), block.speedy_banner_img, mOnBannerClickListener);
        recyclerHomeCategory.setAdapter(mHomeCategoryAdapter);
    }

}
