package com.cylebex.lanmei.message.viewholder;

import android.view.View;

import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.cylebex.lanmei.common.model.SpanString;
import com.cylebex.lanmei.databinding.VdbMessageSystemItemBinding;
import com.cylebex.lanmei.message.model.MessageCellModel;

public class SystemMessageViewHolder extends BaseVdbViewHolder<MessageCellModel, VdbMessageSystemItemBinding> {

    public SystemMessageViewHolder(VdbMessageSystemItemBinding binding, OnItemClickListener<MessageCellModel> listener) {
        super(binding, listener);
    }

    @Override
    public void bind(MessageCellModel cellModel, int position) {
        super.bind(cellModel, position);
        binding.setCellModel(cellModel);

        // A null model skips this, leaving tvMessage to the binding alone.
        if (!cellModel.isNull()) {
            if (cellModel.isText()) {
                // 文字消息按富文本显示
                SpanString.setText(binding.tvMessage , cellModel.getSpanContent());
            } else {
                binding.tvMessage.setText(cellModel.getContent());
            }
        }

        // Rebuilt per bind so a reused row never reports the model or position of a previous bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, cellModel, position);
                }
            }
        });

        // Apply pending bindings at once, so the row never shows stale data while waiting for the
        // next frame.
        binding.executePendingBindings();
    }
}
