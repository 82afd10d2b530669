/*
 * Tests the app's list widget and tag layout by building them in a started activity and driving
 * them directly: touch events for pulling, scroll-state reports for loading more, and clicks on
 * rows. Each list callback appends a word to one shared log. Each test checks the log's text,
 * together with the header or footer state where it applies. The last test measures and lays out a
 * tag layout by hand and checks where a wrapped tag lands.
 */
package com.dorveto;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveto.ui.widget.DorveToLoadingView;
import com.dorveto.ui.widget.DorveToRecycleView;
import com.dorveto.ui.widget.DorveToRefreshView;
import com.dorveto.ui.widget.FlowLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The rules of the app's list (DorveToRecycleView): pull to refresh, load more, clicks; tag rows. */
public class ListWidgetTest extends AppTestBase {

    /**
     * Callbacks in the order they fire, compared through toString, so "[]" means nothing has fired
     * yet.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * The tests find the refresh header as child 0 and the loading footer as the last child; every
     * row is a fixed 100px high.
     */
    private DorveToRecycleView list(int rows) {
        Activity host = start(Activity.class);
        DorveToRecycleView list = new DorveToRecycleView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setRefreshEnable(true);
        list.setLoadingEnable(true);
        list.setRefreshListener(() -> heard.add("refresh"));
        list.setLoadingListener(() -> heard.add("more"));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                row.setHeight(100);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        list.setOnItemClick((view, position) -> heard.add("click " + position));
        host.setContentView(list);
        settle();
        return list;
    }

    private static void touch(DorveToRecycleView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and x stays at 10, so only y carries the
        // gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void aPullPastTheHeaderRefreshesAndRefreshCompleteResetsIt() {
        DorveToRecycleView list = list(3);
        DorveToRefreshView header = (DorveToRefreshView) list.getChildAt(0);

        touch(list, MotionEvent.ACTION_DOWN, 0);
        // One and a half header heights falls short: the log below stays empty.
        touch(list, MotionEvent.ACTION_MOVE, 3 * header.headerHeight / 2f);
        touch(list, MotionEvent.ACTION_UP, 3 * header.headerHeight / 2f);
        assertEquals("[]", heard.toString());

        touch(list, MotionEvent.ACTION_DOWN, 0);
        // Six header heights is far enough to start a refresh.
        touch(list, MotionEvent.ACTION_MOVE, 6 * header.headerHeight);
        touch(list, MotionEvent.ACTION_UP, 6 * header.headerHeight);
        assertEquals("[refresh]", heard.toString());
        assertEquals(DorveToRefreshView.STATE_LOADING, header.getState());

        list.refreshComplete();
        assertEquals(DorveToRefreshView.STATE_DONE, header.getState());
        // The header shrinks over time after completion rather than at once, so the test waits for
        // its visible height to reach zero.
        waitUntil(() -> header.getVisiableHeight() == 0);
    }

    @Test
    public void reachingTheLastRowLoadsMoreUntilALoadBringsNothingNew() {
        DorveToRecycleView list = list(3);
        // Three 100px rows keep the last row on screen, so an idle report asks for more; two
        // reports in a row still produce a single request.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("[more]", heard.toString());
        DorveToLoadingView footer = (DorveToLoadingView) list.getChildAt(list.getChildCount() - 1);
        assertEquals(1, footer.getState());

        list.loadingComplete();
        assertEquals(0, footer.getState());
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Completing again with the row count still 3 leaves the footer in state 2, and across
        // these idle reports only one more request is heard in total.
        list.loadingComplete();
        assertEquals(2, footer.getState());
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("[more, more]", heard.toString());

        // Fifty rows of 100px keep the last row out of view, so an idle report asks for nothing.
        list(50).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("[more, more]", heard.toString());
    }

    @Test
    public void rowClicksReportPositionsWithoutTheHeader() {
        DorveToRecycleView list = list(3);
        // Child 0 is the header, so child 2 is the second row and its reported position is 1.
        list.getChildAt(2).performClick();
        assertEquals("[click 1]", heard.toString());
    }

    @Test
    public void aTallerTagStartingARowSitsBelowTheRowBeforeIt() {
        FlowLayout tags = new FlowLayout(start(Activity.class));
        tags.setSpacing(0, 10);
        View small = new View(tags.getContext());
        View tall = new View(tags.getContext());
        tags.addView(small, new ViewGroup.LayoutParams(300, 20));
        tags.addView(tall, new ViewGroup.LayoutParams(300, 80));
        // Two 300px tags cannot share a 400px row, so the tall one wraps: its top is the small
        // tag's 20px plus the 10px gap, and the total height is 20 + 10 + 80 = 110.
        tags.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tags.layout(0, 0, 400, tags.getMeasuredHeight());
        assertEquals(20 + 10, tall.getTop());
        assertEquals(20 + 10 + 80, tags.getMeasuredHeight());
    }
}
