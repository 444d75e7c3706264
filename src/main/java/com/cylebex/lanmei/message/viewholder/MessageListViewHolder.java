package com.cylebex.lanmei.message.viewholder;

import android.view.View;

import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.cylebex.lanmei.common.model.SpanString;
import com.cylebex.lanmei.databinding.VdbMessageItemBinding;
import com.cylebex.lanmei.message.model.MessageCellModel;

public class MessageListViewHolder extends BaseVdbViewHolder<MessageCellModel, VdbMessageItemBinding> {

    public MessageListViewHolder(VdbMessageItemBinding binding, OnItemClickListener<MessageCellModel> listener) {
        super(binding, listener);
    }

    @Override
    public void bind(MessageCellModel cellModel, int position) {
        super.bind(cellModel, position);
        binding.setCellModel(cellModel);

        // Text is only written for non-null models. For a null model, tvMessage keeps whatever the
        // binding set.
        if (!cellModel.isNull()) {
            if (cellModel.isText()) {
                // 文字消息按富文本显示
                SpanString.setText(binding.tvMessage , cellModel.getSpanContent());
            } else {
                binding.tvMessage.setText(cellModel.getContent());
            }
        }

        // The listener is recreated on every bind so a click reports this bind's model and
        // position, not those of an earlier bind of the recycled row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, cellModel, position);
                }
            }
        });

        // Flush the bindings now so the row shows the new model at once.
        binding.executePendingBindings();
    }
}
