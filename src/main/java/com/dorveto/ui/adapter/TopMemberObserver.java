/*
 * RxJava Observer for a pin request. Each emitted Repo's message is shown as a short toast, and
 * completion reloads the members through GroupMemberListActivity, which the adapter's context must
 * be.
 */
package com.dorveto.ui.adapter;

import android.widget.Toast;

import com.dorveto.model.bean.Repo;
import com.dorveto.ui.activity.GroupMemberListActivity;

import rx.Observer;

class TopMemberObserver implements Observer {
    final GroupMemberAdapter adapter;

    TopMemberObserver(GroupMemberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item must be a Repo, or this cast throws ClassCastException.
        showResult((Repo) o);
    }

    @Override
    public void onCompleted() {
        ((GroupMemberListActivity) adapter.context).loadMembers(true);
    }

    @Override
    public void onError(Throwable e) {

    }

    public void showResult(Repo message) {
        ((GroupMemberListActivity) adapter.context).showToast(message.showMessage(), Toast.LENGTH_SHORT);
        if (message.isSuccess()) {
        }
    }
}
