package com.dorveto.ui.activity;

/**
 * Runs for a received message, passing the adapter.a() minus one position to both calls.
 */
class ChatScrollTick implements Runnable {
    ChatScrollTick(ChatActivity.MessageReceiveListener listener) {
        task = listener;
    }

    final ChatActivity.MessageReceiveListener task;

    @Override
    public void run() {
        task.outer.adapter.c(task.outer.adapter.a() - 1);
        task.outer.recyclerView.a(task.outer.adapter.a() - 1);
    }
}
