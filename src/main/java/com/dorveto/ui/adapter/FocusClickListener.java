package com.dorveto.ui.adapter;

import android.view.View;

class FocusClickListener implements View.OnClickListener {
    final RecommendAdapter owner;
    final Boolean[] followed;
    final int position;

    FocusClickListener(RecommendAdapter owner, Boolean[] followed, int position) {
        this.owner = owner;
        this.followed = followed;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (followed[0]) {
            v.setSelected(true);
            owner.follow(owner.recommends.get(position).getUser_id());
        } else {
            v.setSelected(false);
            owner.unfollow(owner.recommends.get(position).getUser_id());
        }
        followed[0] = !followed[0];
    }
}
