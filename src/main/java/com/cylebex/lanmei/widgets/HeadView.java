package com.cylebex.lanmei.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.nav.Navigator;

/**
 * Round avatar of a chat or list row. When clicks are enabled, a tap opens the user's space:
 * type 0 (servicer) the service space, any other type the customer space. A user who hides their
 * identity gets the blank placeholder and no click.
 */
public class HeadView extends SimpleDraweeView implements View.OnClickListener {

    // size used when the layout gives none (wrap_content)
    private static final float DEFAULT_SIZE_DP = 40f;

    private long mUid;
    private int mType = 1;
    private boolean mHideIdentity;

    public HeadView(Context context) {
        super(context);
        init();
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
        getHierarchy().setPlaceholderImage(new ColorDrawable(0xFFDDDDDD));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = DensityUtil.dipToPixels(getContext(), DEFAULT_SIZE_DP);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    public void setUrl(String url) {
        setImageURI(mHideIdentity || TextUtils.isEmpty(url) ? null : url);
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    // 0 servicer, 1 customer
    public void setType(int type) {
        mType = type;
    }

    public void setClickEnable(boolean enable) {
        if (enable) {
            setOnClickListener(this);
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
    }

    // The nickname stands in for the face as the description read out for the avatar.
    public void setIsHideIdentity(boolean hide, String nickName) {
        mHideIdentity = hide;
        if (hide) {
            setImageURI((String) null);
            setContentDescription(nickName);
        }
    }

    @Override
    public void onClick(View v) {
        if (mUid <= 0 || mHideIdentity) {
            return;
        }
        if (mType == 0) {
            Navigator.goToServiceSpaceFragment(String.valueOf(mUid), "chat");
        } else {
            Navigator.goToCusSpaceFragment(String.valueOf(mUid), false, null);
        }
    }
}
