package com.cylebex.lanmei.message.view;

import com.norveza.beyond.view.BasePagingListView;
import com.cylebex.lanmei.message.model.MessageListRequest;

/**
 * View contract for the paged message list, driven by MessageListRequest.
 */
public interface MessageListView extends BasePagingListView<MessageListRequest> {
}
