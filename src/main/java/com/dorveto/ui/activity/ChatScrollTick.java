package com.dorveto.ui.activity;

import com.dorveto.model.bean.ChatBean;

/**
 * Runs for a received message: adds it to the list, passing the getItemCount() minus one position
 * to both calls.
 */
class ChatScrollTick implements Runnable {
    ChatScrollTick(ChatActivity.MessageReceiveListener listener, ChatBean bean) {
        task = listener;
        this.bean = bean;
    }

    final ChatActivity.MessageReceiveListener task;
    final ChatBean bean;

    @Override
    public void run() {
        task.outer.messages.add(bean);
        task.outer.adapter.notifyItemInserted(task.outer.adapter.getItemCount() - 1);
        task.outer.recyclerView.scrollToPosition(task.outer.adapter.getItemCount() - 1);
    }
}
