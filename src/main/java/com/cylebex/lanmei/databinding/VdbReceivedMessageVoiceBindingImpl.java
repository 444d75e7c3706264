/*
 * Keeps a received voice-message row in step with its ChatMessageCellModel, including two
 * observable fields of that model. Four dirty bits drive it: 0x1 for readStatus, 0x2 for
 * isVoicePlaying, 0x4 for a new model and 0x8 for a full invalidation. Setters and observable
 * callbacks set bits under the object lock. executeBindings takes and clears the bits, then uses
 * masks so each view is rewritten only when one of its inputs changed. Passes that reread the
 * model also register listeners on its current observables, so swapping models moves the
 * listeners.
 */
package com.cylebex.lanmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylebex.lanmei.R;

@SuppressWarnings("unchecked")
public class VdbReceivedMessageVoiceBindingImpl extends VdbReceivedMessageVoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The bubble has no binding tag, so it is found by id and put in slot 5. It gets no tag
        // clearing and no bound data.
        sViewsWithIds.put(R.id.bubble, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbReceivedMessageVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root layout, 1 to 4 are the avatar, voice image, unread
        // marker and length text, and 5 is the bubble.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched observables. Local id 0 is readStatus and id 1 is
        // isVoicePlaying, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.cylebex.lanmei.widgets.FrameImageView) bindings[2]
            , (com.cylebex.lanmei.widgets.HeadView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.ivUnreadMsg.setTag(null);
        this.ivVoice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        this.tvLength.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings (0xd, 0xc, 0xe and 0x8), so a
                // full invalidation rewrites every bound view and reloads the frame drawable.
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
        if (6 == variableId) {
            setCellModel((com.cylebex.lanmei.chat.model.ChatMessageCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCellModel(@Nullable com.cylebex.lanmei.chat.model.ChatMessageCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xc and 0xe but not in 0x8. A new model rebinds every
            // model-driven view but does not set the animation drawable again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; other ids
        // are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCellModelReadStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeCellModelIsVoicePlaying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellModelReadStatus(androidx.databinding.ObservableInt CellModelReadStatus, int fieldId) {
        // ObservableInt.set reports fieldId 0 through notifyChange, so a set on readStatus lands
        // here and marks bit 0x1. Other field ids mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellModelIsVoicePlaying(androidx.databinding.ObservableBoolean CellModelIsVoicePlaying, int fieldId) {
        // The same rule applies to isVoicePlaying, with bit 0x2. Returning true tells the base
        // class that the binding needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits together means a change that arrives mid-pass sets a new
            // bit for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxCellModelReadStatusGet = 0;
        androidx.databinding.ObservableInt cellModelReadStatus = null;
        com.cylebex.lanmei.chat.model.ChatMessageCellModel cellModel = mCellModel;
        boolean cellModelIsVoicePlayingGet = false;
        java.lang.String cellModelVoiceLength = null;
        int cellModelServicer = 0;
        java.lang.String dataFaceUrl = null;
        long cellModelUID = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCellModelReadStatusInt1VISIBLEInt0GONE = 0;
        androidx.databinding.ObservableBoolean cellModelIsVoicePlaying = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCellModelReadStatusGetInt0 = false;
        com.cylebex.lanmei.chat.model.ChatMessageInfo cellModelData = null;
        boolean cellModelHasVipAssistant = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is readStatus, model and full invalidation, the only inputs that can change the
            // unread marker.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (cellModel != null) {
                        // read cellModel.readStatus
                        cellModelReadStatus = cellModel.readStatus;
                    }
                    // Registers slot 0 on the current readStatus, or on null when there is none,
                    // so later sets on it reach onFieldChange with id 0.
                    updateRegistration(0, cellModelReadStatus);


                    // With no model or no readStatus the value stays 0, which counts as unread
                    // below.
                    if (cellModelReadStatus != null) {
                        // read cellModel.readStatus.get()
                        androidxDatabindingViewDataBindingSafeUnboxCellModelReadStatusGet = cellModelReadStatus.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(cellModel.readStatus.get())
                    androidxDatabindingViewDataBindingSafeUnboxCellModelReadStatusGetInt0 = (androidxDatabindingViewDataBindingSafeUnboxCellModelReadStatusGet) == (0);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCellModelReadStatusGetInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(cellModel.readStatus.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxCellModelReadStatusInt1VISIBLEInt0GONE = ((androidxDatabindingViewDataBindingSafeUnboxCellModelReadStatusGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc is model plus full invalidation. Observable changes alone (0x1, 0x2) skip the
            // avatar and length reads.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (cellModel != null) {
                        // read cellModel.data
                        cellModelData = cellModel.getData();
                        // read cellModel.UID
                        cellModelUID = cellModel.getUID();
                        // read cellModel.hasVipAssistant
                        cellModelHasVipAssistant = cellModel.hasVipAssistant();
                        // read cellModel.voiceLength
                        cellModelVoiceLength = cellModel.getVoiceLength();
                        // read cellModel.servicer
                        cellModelServicer = cellModel.isServicer();
                    }


                    // A model with null data still binds uid, type, click flag and length; only
                    // the face url stays null.
                    if (cellModelData != null) {
                        // read cellModel.data.face_url
                        dataFaceUrl = cellModelData.getFace_url();
                    }
            }
            // 0xe is isVoicePlaying, model and full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (cellModel != null) {
                        // read cellModel.isVoicePlaying
                        cellModelIsVoicePlaying = cellModel.isVoicePlaying;
                    }
                    // Registers slot 1 on the current isVoicePlaying. When the model is replaced,
                    // the listener moves to the new observable.
                    updateRegistration(1, cellModelIsVoicePlaying);


                    // A missing model or observable leaves playing false.
                    if (cellModelIsVoicePlaying != null) {
                        // read cellModel.isVoicePlaying.get()
                        cellModelIsVoicePlayingGet = cellModelIsVoicePlaying.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: if readStatus.get() returns 0, the test against 0 is true and the marker is
            // VISIBLE. If it returns 1 or any other value, the marker is GONE.
            this.ivUnreadMsg.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCellModelReadStatusInt1VISIBLEInt0GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the 0x8 bit from the constructor or invalidateAll reaches this line, so the
            // voice_from_icon drawable is not set again on each model change.
            FrameAnimAdapter.setFrameAnimation(this.ivVoice, AppCompatResources.getDrawable(this.ivVoice.getContext(), R.drawable.voice_from_icon));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: isVoicePlaying.set(true) sets bit 0x2, and 0x2 & 0xe is nonzero, so playing
            // is requested. 0x2 & 0xd and 0x2 & 0xc are zero, so the marker, avatar and length are
            // left alone.
            FrameAnimAdapter.playFrameAnimation(this.ivVoice, cellModelIsVoicePlayingGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.sdvAvatar.setUrl(dataFaceUrl);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setType(cellModelServicer);
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLength, cellModelVoiceLength);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel.readStatus
        flag 1 (0x2L): cellModel.isVoicePlaying
        flag 2 (0x4L): cellModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(cellModel.readStatus.get()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(cellModel.readStatus.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
