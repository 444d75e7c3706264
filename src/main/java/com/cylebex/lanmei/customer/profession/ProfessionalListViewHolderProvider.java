/*
 * Creates data-bound row holders for ProfessionalCellModel. Each holder puts the model into its
 * binding and sends taps on the publish button to the OnItemClickListener3, with action 0. The
 * list fragment handles that callback in onClick to start an order.
 */
package com.cylebex.lanmei.customer.profession;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.customer.model.ProfessionalCellModel;
import com.cylebex.lanmei.databinding.VdbProfessionalItemBinding;

import io.reactivex.functions.Consumer;

public class ProfessionalListViewHolderProvider extends ViewHolderProvider<ProfessionalCellModel, ProfessionalListViewHolderProvider.ProfessionalListViewHolder> {

  public ProfessionalListViewHolderProvider(boolean used) {
    super(used);
  }

  @Override
  public ProfessionalListViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent,
      OnItemClickListener3 listener) {

    // The row layout is inflated without attaching it to the parent, and the click listener is
    // handed to the holder.
    ProfessionalListViewHolder professionViewHolder = new ProfessionalListViewHolder(
        VdbProfessionalItemBinding.inflate(inflater, parent, false), listener);

    return professionViewHolder;
  }

  public static class ProfessionalListViewHolder
      extends BaseVdbViewHolder<ProfessionalCellModel, VdbProfessionalItemBinding> {

    public ProfessionalListViewHolder(VdbProfessionalItemBinding binding) {
      super(binding);
    }

    public ProfessionalListViewHolder(VdbProfessionalItemBinding binding,
        OnItemClickListener3<ProfessionalCellModel> listener) {
      super(binding, listener);
    }

    @Override
    public void bind(final ProfessionalCellModel cellModel, final int position) {
      super.bind(cellModel, position);
      binding.setCellModel(cellModel);
      // Re-registers the publish click on each bind so that the callback gets this row's model and
      // position. A click is ignored when no listener is set.
      RxView.clicks(binding.tvPublish, new Consumer<Object>() {
        @Override
        public void accept(Object o) throws Exception {
          if (null == mOnItemClickListener3) {
            return;
          }
          mOnItemClickListener3.onClick(itemView, cellModel, position, 0);
        }
      });
      // Applies the binding now, so a recycled row shows the new model at once and not on a later
      // frame.
      binding.executePendingBindings();
    }

  }
}
