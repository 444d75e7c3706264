/*
 * Creates and binds the ordinary settings rows. Each row shows either a description text or a
 * navigation arrow, never both. The choice comes from the cell data's des field, and the data is
 * then handed to the binding.
 */
package com.cylebex.lanmei.me.setting.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.databinding.VdbSettingItemBinding;
import com.cylebex.lanmei.me.setting.model.SettingCellModel;

public class SettingViewHolderProvider extends ViewHolderProvider<SettingCellModel, SettingViewHolderProvider.SettingViewHolder> {

    @Override
    public SettingViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        VdbSettingItemBinding binding = VdbSettingItemBinding.inflate(inflater, parent, false);
        return new SettingViewHolder(binding);
    }

    public static class SettingViewHolder extends BaseVdbViewHolder<SettingCellModel, VdbSettingItemBinding> {

        public SettingViewHolder(VdbSettingItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(SettingCellModel model, int position) {
            super.bind(model, position);
            // A des of "abc" shows the text and hides the arrow; a null or "" des shows the arrow
            // instead. Both branches set both views because holders are recycled and may still
            // carry the other state.
            if (!TextUtils.isEmpty(model.getData().des)){
                binding.itemTxt.setVisibility(View.VISIBLE);
                binding.arrow.setVisibility(View.GONE);
            }else {
                binding.itemTxt.setVisibility(View.GONE);
                binding.arrow.setVisibility(View.VISIBLE);
            }
            binding.setMore(model.getData());
            // Runs the pending binding now so the visibility change and the new data appear
            // together.
            binding.executePendingBindings();
        }
    }
}
