/*
 * Ranking screen that switches between two fragments, weak rank and all rank, both declared in the
 * layout. Each of the two buttons shows one fragment and hides the other in a single transaction.
 * It also swaps both buttons' backgrounds so the selected one shows its checked image. Setup
 * starts on the weak rank.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.ui.fragment.AllRankFragment;
import com.dorveto.ui.fragment.WeakRankFragment;

/**
 * Description: 排行榜界面
 */

public class RankListActivity extends BaseActivity {
    private Button weakRankButton;
    private Button allRankButton;
    private WeakRankFragment weakRankFragment;
    private AllRankFragment allRankFragment;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_rank_list);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleCentterIamgeShow(R.mipmap.rank_title);
    }

    @Override
    protected void initWidget() {
        weakRankButton = (Button) findViewById(R.id.btn_to_weak_rank);
        allRankButton = (Button) findViewById(R.id.btn_to_all_rank);
        // Both fragments are looked up by id rather than created, so the layout must declare them
        // with these types, or the casts fail.
        weakRankFragment =
            (WeakRankFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_weak_rank);
        allRankFragment = (AllRankFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_all_rank);
    }

    @Override
    protected void setWidgetState() {
        weakRankButton.setOnClickListener(this);
        allRankButton.setOnClickListener(this);
        // Sets the first visible state; without it both fragments would show at once until a
        // button is tapped.
        showWeakRank();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.btn_to_weak_rank:
                showWeakRank();
                break;
            case R.id.btn_to_all_rank:
                showAllRank();
                break;
        }
    }

    /**
     * 显示周榜
     */
    private void showWeakRank() {
        // Setting both backgrounds every time keeps exactly one button showing its checked image,
        // whatever the previous state.
        weakRankButton.setBackgroundResource(R.mipmap.weak_rank_checked);
        allRankButton.setBackgroundResource(R.mipmap.all_rank);
        // Show and hide keep both fragments attached, so switching back does not recreate the
        // hidden one.
        getSupportFragmentManager().beginTransaction()
            .show(weakRankFragment)
            .hide(allRankFragment)
            .commit();
    }

    /**
     * 显示总榜
     */
    private void showAllRank() {
        weakRankButton.setBackgroundResource(R.mipmap.weak_rank);
        allRankButton.setBackgroundResource(R.mipmap.all_rank_checked);
        getSupportFragmentManager().beginTransaction()
            .hide(weakRankFragment)
            .show(allRankFragment)
            .commit();
    }
}
