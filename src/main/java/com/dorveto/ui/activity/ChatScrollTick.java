package com.dorveto.ui.activity;

/**
 * Runs for a received message, passing the getItemCount() minus one position to both calls.
 */
class ChatScrollTick implements Runnable {
    ChatScrollTick(ChatActivity.MessageReceiveListener listener) {
        task = listener;
    }

    final ChatActivity.MessageReceiveListener task;

    @Override
    public void run() {
        task.outer.adapter.notifyItemInserted(task.outer.adapter.getItemCount() - 1);
        task.outer.recyclerView.scrollToPosition(task.outer.adapter.getItemCount() - 1);
    }
}
