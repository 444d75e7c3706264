/*
 * Binds the service-city switch cell. The button shows the model's service city, and tapping the
 * order-settings area opens the order_set link in a web page when that link is non-empty.
 */
package com.cylebex.lanmei.servicer.viewholder;

import android.text.TextUtils;

import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.cylebex.lanmei.databinding.SpeedyQiangTuiBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.model.SpeedySwitch;

import io.reactivex.functions.Consumer;

public class SpeedySwitchViewHolder extends BaseVdbViewHolder<SpeedySwitch, SpeedyQiangTuiBinding> {

    public SpeedySwitchViewHolder(SpeedyQiangTuiBinding binding) {
        super(binding);
    }

    @Override
    public void bind(final SpeedySwitch cellModel, int position) {
        super.bind(cellModel, position);
        binding.grabCityBtn.setText(cellModel.service_city);

        // The click consumer captures the model from this bind, so a tap uses that model's link.
        RxView.clicks(binding.grabOrderSetLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(cellModel.order_set)) {
                    Navigator.goToWebFragment(cellModel.order_set);
                }
            }
        });
    }
}
