/*
 * Binds one user row in a list. A ServerUserCellModel, set through setCellModel or setVariable, is
 * read in executeBindings, which fills the avatar, nickname, person-info and age/sex views from
 * its ServerUserInfo data and picks the check icon. Every change path (setCellModel, notifications
 * from the data object through onFieldChange, and invalidateAll) only ORs a bit into mDirtyFlags
 * under the instance lock and asks for a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose bits are set. The data object is registered again as local
 * field 0 on every pass, so notifications from the current data reach onChangeCellModelGetData.
 */
package com.cylebex.lanmei.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.ServerUserCellModel;
import com.cylebex.lanmei.customer.model.ServerUserInfo;
import com.cylebex.lanmei.widgets.AgeSexView;
import com.cylebex.lanmei.widgets.HeadView;

public class VdbRedEnvelopeUserItemBindingImpl extends VdbRedEnvelopeUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_lock, 6);
    }

    public VdbRedEnvelopeUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 5 are the bound views and 6 is fl_lock, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VdbRedEnvelopeUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the cell model's data object is
        // observed, registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[5]
            , (HeadView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (AgeSexView) bindings[3]
            );
        // The plain tags that mapBindings used to find the bound views are cleared, and setRootTag
        // then records this binding on the root.
        this.ivCheck.setTag(null);
        this.sdvAvatar.setTag(null);
        this.servicerLayout.setTag(null);
        this.tvHeightWeight.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSexAge.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x8, so the first pass binds every view
        // even before a cell model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it lies inside both masks used in executeBindings,
                // 0xf and 0xb, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the cellModel variable; any other id leaves the binding unchanged and
        // is reported as false.
        if (6 == variableId) {
            setCellModel((ServerUserCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable ServerUserCellModel CellModel) {
        // Only the reference is stored here; reading getData() and observing it wait until
        // executeBindings.
        this.mCellModel = CellModel;
        synchronized(this) {
            // 0x2 marks the cell model itself as changed, and it lies in both masks, so every view
            // is refreshed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCellModelGetData((ServerUserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellModelGetData(ServerUserInfo CellModelGetData, int fieldId) {
        // fieldId 0 is the data binding id for all properties, so a full notification from the
        // data object sets 0x1 and refreshes every view. fieldId 7 sets only 0x4, the bit the flag
        // map gives to data.check, which refreshes the check icon alone. Other ids return false
        // and leave the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before any view is touched, so a change
        // that arrives during binding sets new bits and schedules another pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cellModelGetDataNickname = null;
        int cellModelGetDataSex = 0;
        String cellModelGetDataPersonInfo = null;
        String cellModelGetDataAge = null;
        ServerUserCellModel cellModel = mCellModel;
        int androidxDatabindingViewDataBindingSafeUnboxCellModelGetServerUID = 0;
        String cellModelGetDataFace = null;
        boolean cellModelGetDataCheck = false;
        ServerUserInfo cellModelGetData = null;
        Drawable ivCheckAndroidDrawableServiceSelectedIvCheckAndroidDrawableServiceUnchecked = null;

        // 0xf covers data, cellModel, data.check and full rebind. With a null cellModel or null
        // data the locals keep their defaults: the texts and face become null, sex and UID stay 0,
        // and the unchecked icon is shown.
        if ((dirtyFlags & 0xfL) != 0) {

                if (cellModel != null) {
                    // read cellModel.getData()
                    cellModelGetData = cellModel.getData();
                }
            // Registering field 0 on each pass moves the listener to the current data object, or
            // drops it when data is null, so a replaced data object no longer triggers
            // onFieldChange.
            updateRegistration(0, cellModelGetData);
            // 0xb is 0x1|0x2|0x8 and leaves out 0x4. When only data.check changed (flags 0x4), 0x4
            // & 0xb is 0, so the texts and avatar are neither read again nor reset.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (cellModelGetData != null) {
                        // read cellModel.getData().nickname
                        cellModelGetDataNickname = cellModelGetData.nickname;
                        // read cellModel.getData().sex
                        cellModelGetDataSex = cellModelGetData.sex;
                        // read cellModel.getData().person_info
                        cellModelGetDataPersonInfo = cellModelGetData.person_info;
                        // read cellModel.getData().age
                        cellModelGetDataAge = cellModelGetData.age;
                        // read cellModel.getData().face
                        cellModelGetDataFace = cellModelGetData.face;
                    }
            }
            // isCheck() is read on every pass that gets here, check-only changes included, because
            // the icon depends on it.
            if (cellModelGetData != null) {
                // read cellModel.getData().isCheck()
                cellModelGetDataCheck = cellModelGetData.isCheck();
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (cellModelGetDataCheck) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // cellModel.getData().isCheck() ? service_selected : service_unchecked
            ivCheckAndroidDrawableServiceSelectedIvCheckAndroidDrawableServiceUnchecked = AppCompatResources.getDrawable(ivCheck.getContext(), ((cellModelGetDataCheck) ? (R.drawable.service_selected) : (R.drawable.service_unchecked)));

            if ((dirtyFlags & 0xbL) != 0) {
                if (cellModel != null) {
                    // read cellModel.getServerUID()
                    androidxDatabindingViewDataBindingSafeUnboxCellModelGetServerUID = cellModel.getServerUID();
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCheck, ivCheckAndroidDrawableServiceSelectedIvCheckAndroidDrawableServiceUnchecked);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The avatar loader gets the server UID, face and sex from the same pass, and the
            // age/sex adapter likewise gets age and sex as a pair.
            ImageBindingAdapter.loadImage(this.sdvAvatar, androidxDatabindingViewDataBindingSafeUnboxCellModelGetServerUID, cellModelGetDataFace, cellModelGetDataSex);
            TextViewBindingAdapter.setText(this.tvHeightWeight, cellModelGetDataPersonInfo);
            TextViewBindingAdapter.setText(this.tvNickname, cellModelGetDataNickname);
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, cellModelGetDataAge, cellModelGetDataSex);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel.data
        flag 1 (0x2L): cellModel
        flag 2 (0x4L): cellModel.data.check
        flag 3 (0x8L): null
        flag 4 (0x10L): cellModel.data.check is false
        flag 5 (0x20L): cellModel.data.check is true
    flag mapping end*/
}
