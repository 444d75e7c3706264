/*
 * Creates and binds the logout row in the settings list. onCreateViewHolder inflates the
 * data-binding layout and wraps it in the nested holder. On each bind, the holder passes the cell
 * model's data to the binding.
 */
package com.cylebex.lanmei.me.setting.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.databinding.VdbSettingLogoutItemBinding;
import com.cylebex.lanmei.me.setting.model.SettingLogoutCellModel;

public class SettingLogoutViewHolderProvider extends ViewHolderProvider<SettingLogoutCellModel, SettingLogoutViewHolderProvider.SettingLogoutViewHolder> {

    @Override
    public SettingLogoutViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false inflates the row without attaching it, so the list can add the row to the
        // parent itself.
        VdbSettingLogoutItemBinding binding = VdbSettingLogoutItemBinding.inflate(inflater, parent, false);
        return new SettingLogoutViewHolder(binding);
    }

    public static class SettingLogoutViewHolder extends BaseVdbViewHolder<SettingLogoutCellModel, VdbSettingLogoutItemBinding> {

        public SettingLogoutViewHolder(VdbSettingLogoutItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(SettingLogoutCellModel model, int position) {
            super.bind(model, position);
            binding.setMore(model.getData());
            // Flushes the binding at once so a recycled row shows the new data now, not on the
            // next binding pass.
            binding.executePendingBindings();
        }
    }
}
