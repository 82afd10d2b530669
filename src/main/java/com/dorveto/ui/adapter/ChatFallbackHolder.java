/*
 * Holds the blank View that ChatAdapter creates for messages whose chat type is neither "1" nor
 * "2".
 */
package com.dorveto.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ChatFallbackHolder extends RecyclerView.ViewHolder {
    final ChatAdapter adapter;

    ChatFallbackHolder(ChatAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
