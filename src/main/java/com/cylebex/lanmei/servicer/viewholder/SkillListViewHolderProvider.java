/*
 * Supplies list cells for skill entries. The provider inflates the item binding and wraps it in a
 * holder. The holder fixes each cell to one third of the display width, binds the skill into the
 * layout and reports taps on the skill image to the shared item-click listener. The stable-id flag
 * goes straight to the base class.
 */
package com.cylebex.lanmei.servicer.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.databinding.VdbItemSkillBinding;
import com.cylebex.lanmei.servicer.model.SkillDetails;

public class SkillListViewHolderProvider extends ViewHolderProvider<SkillDetails,SkillListViewHolderProvider.SkillListViewHolder> {

    public SkillListViewHolderProvider(boolean hasStableIds) {
        super(hasStableIds);
    }

    @Override
    public SkillListViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        return new SkillListViewHolder(VdbItemSkillBinding.inflate(inflater, parent, false), listener);
    }

    public static class SkillListViewHolder extends BaseVdbViewHolder<SkillDetails, VdbItemSkillBinding> {

        public SkillListViewHolder(VdbItemSkillBinding binding, OnItemClickListener3<SkillDetails> onItemClickListener3) {
            super(binding, onItemClickListener3);
            // Integer division sizes the cell so three fit across the screen. A 1080 px display
            // gives 360 px, and any leftover pixels are dropped. This overrides the width from the
            // inflated layout params, so the binding must already be inflated.
            int width = DensityUtil.getDisplayWidth(mContext) / 3;
            itemView.getLayoutParams().width = width;
        }

        @Override
        public void bind(final SkillDetails cellModel, final int position) {
            super.bind(cellModel, position);

            binding.setInfo(cellModel);
            binding.executePendingBindings();
            // Only the image view reports clicks, always with action code 0. A new listener is set
            // on each bind, so the callback carries the model and position of the latest bind
            // rather than those of an earlier one.
            binding.sdvSkill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onClick(v, cellModel, position, 0);
                    }
                }
            });
        }
    }
}
