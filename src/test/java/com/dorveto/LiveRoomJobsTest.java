/*
 * Robolectric tests that drive the app's live room against the test server. They cover applying
 * for and leaving the mic, the host accepting and refusing applicants, the two-guest limit, the
 * online user list, gift ranks, leaving and ending a live, and watching a playback. Each test
 * builds its state with server.call, opens screens by clicking, and checks both the views and the
 * server's answers. Screens the room opens for a result are wrapped in ForResult, so each result
 * can be handed back to the room before it is clicked again. The static hostPhone is written by
 * host() and read by the tests that later call enterOwnRoom.
 */
package com.dorveto;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.dorveto.ui.activity.DorveToLiveListActivity;
import com.dorveto.ui.activity.HomeActivity;
import com.dorveto.ui.activity.HuiFangAcitivity;
import com.dorveto.ui.activity.LiveCompleteByAudienceActivity;
import com.dorveto.ui.activity.LiveCompleteByHostActivity;
import com.dorveto.ui.activity.LiveManagerWheatListActivity;
import com.dorveto.ui.activity.LiveWheatListActivity;
import com.dorveto.ui.activity.MyRepairActivity;
import com.dorveto.ui.activity.OnLineUserListActivity;
import com.dorveto.ui.activity.RankListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lannerix.views.LiveActivity;

import static com.dorveto.LiveJobsTest.ask;
import static com.dorveto.LiveJobsTest.channel;
import static com.dorveto.LiveJobsTest.enterFollowed;
import static com.dorveto.LiveJobsTest.onAir;
import static com.dorveto.LiveJobsTest.pull;
import static com.dorveto.LiveJobsTest.rows;
import static com.dorveto.LiveJobsTest.tapLive;
import static com.dorveto.LiveJobsTest.uniqueTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In a room: the mic, online users, ranks, playbacks, leaving and ending it. */
public class LiveRoomJobsTest extends AppTestBase {

    /** A screen the room started for a result, and the request it came from. */
    static class ForResult<T extends Activity> {
        /**
         * The intent the room passed to startActivityForResult, kept so answer can name the
         * request the result belongs to.
         */
        final ShadowActivity.IntentForResult request;
        final T screen;

        ForResult(Activity from) {
            // Reads the room's pending for-result start before next(from) builds the screen,
            // pairing each request with its own screen.
            request = shadowOf(from).getNextStartedActivityForResult();
            screen = next(from);
        }

        /** Hands the screen's result back to the room, as the system does once it finished. */
        void answer(Activity room) {
            // The result code and intent are read only once the screen is finishing, so the values
            // handed back are the final ones.
            assertTrue(screen.isFinishing());
            // Robolectric matches the request intent to its request code and calls the room's
            // onActivityResult. Without this the room never learns the outcome, and the next mic
            // click would open the list in its old state.
            shadowOf(room).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
    }

    /** The host logs in and enters the room of the live they just started (newest first in 豪杰). */
    static LiveActivity enterOwnRoom(String phone, String title) {
        // The channel list is reached through the login that returns the home screen. The host's
        // own live is then looked up by title in the list behind btn_hero.
        DorveToLiveListActivity channel = channel(login(phone, "secret"));
        click(channel, R.id.btn_hero);
        return tapLive(channel, channel.findViewById(R.id.fragment_anchor_list_03), title);
    }

    /**
     * Set only by host(). Tests that start their live with onAir leave it unchanged, so
     * enterOwnRoom(hostPhone, ...) must come after host() in the same test.
     */
    static String hostPhone;

    /** A new host on air with this title; its phone is left in hostPhone. */
    static String host(String title) throws Exception {
        hostPhone = newPhone();
        String host = register(hostPhone, "secret");
        // The live is created directly on the server with an empty LivePwd, so entering its room
        // asks for no password.
        server.call("CreateLive", "UserID", host, "LiveTitle", title, "LiveTags", "聊天",
                "LiveImg", "AQID", "LivePwd", "");
        return host;
    }

    static List<?> queue(String host) {
        // The server's mic queue for the live whose id is the host's user id. Each entry is a map
        // holding user_id and group_job.
        return (List<?>) ask("LiveMcList", "LiveID", host);
    }

    static String job(Object user) {
        // The group_job of a queue entry. In these tests "0" marks a waiting applicant and "1" an
        // accepted one.
        return (String) ((Map<?, ?>) user).get("group_job");
    }

    @Test
    public void aViewerAppliesForTheMicThenLeavesIt() throws Exception {
        String title = uniqueTitle();
        String host = onAir(title, "");
        String waiting = register(newPhone(), "secret");
        // One applicant is queued before the viewer arrives, so the queue grows from 1 to 2 when
        // they apply and shrinks back to 1 when they leave.
        server.call("LiveMc", "UserID", waiting, "LiveID", host, "Type", "1");
        String phone = newPhone();
        String me = register(phone, "secret");
        LiveActivity room = enterFollowed(phone, host, title);

        click(room, R.id.btn_live_wheat);
        ForResult<LiveWheatListActivity> apply = new ForResult<>(room);
        View list = apply.screen.findViewById(R.id.recycle_view);
        // Until the viewer applies, the list shows only the earlier applicant, with a single
        // waiting status row.
        waitUntil(() -> rows(list, R.id.btn_wheat_status).equals(Arrays.asList("等待连麦")));
        assertEquals(Arrays.asList(server.store.user(waiting).name), rows(list, R.id.text_user_name));
        click(apply.screen, R.id.btn_img_live_wheat);
        waitUntil(() -> apply.screen.isFinishing());
        // The apply screen closes itself with result 98 and passes the applicant's own id back to
        // the room as applyId.
        assertEquals(98, shadowOf(apply.screen).getResultCode());
        assertEquals(me, shadowOf(apply.screen).getResultIntent().getStringExtra("applyId"));
        assertEquals(2, queue(host).size());
        apply.answer(room);

        click(room, R.id.btn_live_wheat);
        ForResult<LiveWheatListActivity> leave = new ForResult<>(room);
        // After an apply, the room opens the list with is_invate "2", so the same button now
        // removes the viewer from the queue.
        assertEquals("2", leave.screen.getIntent().getStringExtra("is_invate"));
        View queued = leave.screen.findViewById(R.id.recycle_view);
        waitUntil(() -> rows(queued, R.id.btn_wheat_status).size() == 2);
        click(leave.screen, R.id.btn_img_live_wheat);
        waitUntil(() -> leave.screen.isFinishing());
        // Leaving ends with result 99, and only the earlier applicant stays queued.
        assertEquals(99, shadowOf(leave.screen).getResultCode());
        assertEquals(1, queue(host).size());
        leave.answer(room);
        click(room, R.id.btn_live_wheat);
        // Once the leave result has been delivered, the room opens the list with is_invate "1"
        // again, as for a viewer who has not applied.
        assertEquals("1", shadowOf(room).getNextStartedActivity().getStringExtra("is_invate"));
    }

    /** The host opens the mic manager and taps a button of the applicant in this row. */
    static ForResult<LiveManagerWheatListActivity> answerApplicant(LiveActivity room, int row, int button) {
        click(room, R.id.btn_live_wheat);
        ForResult<LiveManagerWheatListActivity> manager = new ForResult<>(room);
        RecyclerView list = manager.screen.findViewById(R.id.recycle_view);
        // Waits until the row has been bound. Counting status buttons counts applicant rows only.
        waitUntil(() -> rows(list, R.id.btn_wheat_status).size() > row);
        // The adapter position is one past the row index counted by rows, so row 0 is at adapter
        // position 1.
        list.findViewHolderForAdapterPosition(row + 1).itemView.findViewById(button).performClick();
        return manager;
    }

    @Test
    public void theHostAcceptsOneApplicantAndTurnsAnotherDown() throws Exception {
        String title = uniqueTitle();
        String host = host(title);
        String first = register(newPhone(), "secret");
        String second = register(newPhone(), "secret");
        server.call("LiveMc", "UserID", first, "LiveID", host, "Type", "1");
        server.call("LiveMc", "UserID", second, "LiveID", host, "Type", "1");
        LiveActivity room = enterOwnRoom(hostPhone, title);
        // A room entered from the host's own live carries id_status 1, which the test uses to tell
        // that the manager screen will open.
        assertEquals(1, room.getIntent().getIntExtra("id_status", -1));

        ForResult<LiveManagerWheatListActivity> accept = answerApplicant(room, 0, R.id.btn_wheat_status);
        // Applicants are listed in the order they applied, first before second.
        assertEquals(Arrays.asList(server.store.user(first).name, server.store.user(second).name),
                rows(accept.screen.findViewById(R.id.recycle_view), R.id.text_user_name));
        waitUntil(() -> accept.screen.isFinishing());
        assertEquals(101, shadowOf(accept.screen).getResultCode());
        assertEquals(first, shadowOf(accept.screen).getResultIntent().getStringExtra("applyId"));
        accept.answer(room);
        // Accepting the first applicant adds exactly one invite view to the room.
        assertEquals(1, LiveActivity.inviteViewCount);

        // The accepted guest stays in the list, so the second applicant is now at row 1.
        ForResult<LiveManagerWheatListActivity> refuse = answerApplicant(room, 1, R.id.btn_refuse_wheat);
        waitUntil(() -> refuse.screen.isFinishing());
        assertEquals(100, shadowOf(refuse.screen).getResultCode());
        refuse.answer(room);
        List<?> queue = queue(host);
        // The refused applicant is dropped from the queue. The accepted one stays there with
        // group_job "1".
        assertEquals(1, queue.size());
        assertEquals(first, ((Map<?, ?>) queue.get(0)).get("user_id"));
        assertEquals("1", job(queue.get(0)));
    }

    @Test
    public void atMostTwoGuestsAreOnTheMic() throws Exception {
        String title = uniqueTitle();
        String host = host(title);
        String[] applicants = new String[3];
        for (int i = 0; i < 3; i++) {
            applicants[i] = register(newPhone(), "secret");
            server.call("LiveMc", "UserID", applicants[i], "LiveID", host, "Type", "1");
        }
        LiveActivity room = enterOwnRoom(hostPhone, title);
        // Each accept must be answered before the next click, because the room opens the manager
        // again for every row.
        for (int i = 0; i < 2; i++) {
            ForResult<LiveManagerWheatListActivity> accept = answerApplicant(room, i, R.id.btn_wheat_status);
            waitUntil(() -> accept.screen.isFinishing());
            accept.answer(room);
        }
        ForResult<LiveManagerWheatListActivity> third = answerApplicant(room, 2, R.id.btn_wheat_status);
        assertEquals("最多邀请2人", toast());
        // At the limit the manager shows the toast and stays open, and the third applicant keeps
        // group_job "0".
        assertTrue(!third.screen.isFinishing());
        assertEquals("0", job(queue(host).get(2)));

        try {
            // Calling LiveMc with Type "3" directly must be refused with the same message, so the
            // limit also holds on the server and not only in the app.
            server.call("LiveMc", "UserID", applicants[2], "LiveID", host, "Type", "3");
            throw new AssertionError("a third guest was let on the mic");
        } catch (webservice.WebService.Refused refused) {
            assertEquals("最多邀请2人", refused.getMessage());
        }
    }

    @Test
    public void onlineUsersShowThoseTheHostFollowsFirst() throws Exception {
        String title = uniqueTitle();
        String host = onAir(title, "");
        String stranger = register(newPhone(), "secret");
        String friend = register(newPhone(), "secret");
        server.call("LiveUser", "UserID", stranger, "LiveID", host, "Type", "1");
        server.call("LiveUser", "UserID", friend, "LiveID", host, "Type", "1");
        // The host follows friend. That puts friend in the first section even though stranger
        // joined first.
        server.call("InsertFocus", "UserID", host, "FocusID", friend);
        String phone = newPhone();
        String me = register(phone, "secret");
        LiveActivity room = enterFollowed(phone, host, title);
        // Waits for the server to register this viewer, so the list opened next holds all three
        // users.
        waitUntil(() -> ask("LiveUserList", "LiveID", host).toString().contains("user_id=" + me));

        click(room, R.id.btn_live_online);
        OnLineUserListActivity online = next(room);
        View list = online.findViewById(R.id.online_recycle);
        waitUntil(() -> rows(list, R.id.text_center_name).size() == 3);
        assertEquals(Arrays.asList("用户" + friend, "用户" + stranger, "用户" + me), rows(list, R.id.text_center_name));
        // Two section headers, followed users first, each showing its count in center_right: 1
        // followed user, then 2 other viewers (stranger and this viewer).
        assertEquals(Arrays.asList("我关注的人", "在线观众"), rows(list, R.id.center_left));
        assertEquals(Arrays.asList("1", "2"), rows(list, R.id.center_right));

        server.call("LiveUser", "UserID", stranger, "LiveID", host, "Type", "2");
        // The list does not update by itself. Pulling to refresh reloads it after stranger leaves
        // with Type "2", dropping the second count to 1.
        pull(list);
        waitUntil(() -> rows(list, R.id.center_right).equals(Arrays.asList("1", "1")));
    }

    static void give(String from, String to, String giftId) throws Exception {
        server.call("GiftGiving", "UserID", from, "ToUserID", to, "GiftID", giftId);
    }

    @Test
    public void theHostsWeeklyAndAllTimeRanksComeFromTheGiftsGiven() throws Exception {
        String title = uniqueTitle();
        String host = onAir(title, "");
        String[] givers = new String[3];
        for (int i = 0; i < 3; i++) {
            givers[i] = register(newPhone(), "secret");
            // Each giver gets enough coins to pay for the gifts below.
            server.store.user(givers[i]).coins = 500; // recharged, as the payment back end credits it
        }
        give(givers[0], host, "7");
        give(givers[1], host, "6");
        // Giver 2 sends two gifts, 5 and 7, and is expected to rank first with a total of 120. The
        // expected order (giver 2, giver 0, giver 1) and that total rest on the server's prices
        // for gift ids 5, 6 and 7.
        give(givers[2], host, "5");
        give(givers[2], host, "7");
        String phone = newPhone();
        register(phone, "secret");
        LiveActivity room = enterFollowed(phone, host, title);

        click(room, R.id.btn_live_rank);
        RankListActivity ranks = next(room);
        View weekly = ranks.findViewById(R.id.fragment_weak_rank);
        waitUntil(() -> !rows(weekly, R.id.text_fuhao_anchorone_name).isEmpty());
        assertEquals("用户" + givers[2], rows(weekly, R.id.text_fuhao_anchorone_name).get(0));
        assertEquals("共计消费120", rows(weekly, R.id.text_fuhao_anchorone_send).get(0));
        assertEquals("用户" + givers[0], rows(weekly, R.id.text_fuhao_anchortwo_name).get(0));
        assertEquals("用户" + givers[1], rows(weekly, R.id.text_fuhao_anchorthree_name).get(0));

        click(ranks, R.id.btn_to_all_rank);
        View whole = ranks.findViewById(R.id.fragment_all_rank);
        // The all-time tab's fragment must be shown before its rows are read, and it lists the
        // same leader with the same total.
        assertEquals(View.VISIBLE, whole.getVisibility());
        waitUntil(() -> !rows(whole, R.id.text_fuhao_anchorone_name).isEmpty());
        assertEquals("共计消费120", rows(whole, R.id.text_fuhao_anchorone_send).get(0));
    }

    @Test
    public void leavingARoomAndEndingALive() throws Exception {
        String title = uniqueTitle();
        String host = host(title);
        String phone = newPhone();
        String me = register(phone, "secret");
        LiveActivity watching = enterFollowed(phone, host, title);
        waitUntil(() -> ask("LiveUserList", "LiveID", host).toString().contains("user_id=" + me));
        click(watching, R.id.btn_live_close);
        LiveCompleteByAudienceActivity left = next(watching);
        assertEquals("用户" + host, text(left, R.id.tv_live_complete_host_name));
        // Closing the room as a viewer removes them from the server's online list, which becomes
        // empty.
        waitUntil(() -> ((List<?>) ask("LiveUserList", "LiveID", host)).isEmpty());

        LiveActivity hosting = enterOwnRoom(hostPhone, title);
        click(hosting, R.id.btn_live_close);
        LiveCompleteByHostActivity ended = next(hosting);
        // The host's summary counts the one viewer who watched, even though they have already
        // left.
        assertEquals("观看人数 1", text(ended, R.id.tv_live_complete_member_count));
        // Ending the live as host sets its live_state on the server to "0".
        waitUntil(() -> "0".equals(((Map<?, ?>) ask("GetLiveInfo", "LiveID", host)).get("live_state")));
        click(ended, R.id.btn_live_complete_back_home);
        assertTrue(next(ended) instanceof HomeActivity);
    }

    @Test
    public void aHostsEndedLiveIsAPlaybackToWatch() throws Exception {
        String title = uniqueTitle();
        String host = host(title);
        String viewer = register(newPhone(), "secret");
        // Twenty coins pay for the one gift below. The playback grid later shows its value as
        // 火值20.
        server.store.user(viewer).coins = 20;
        server.call("LiveUser", "UserID", viewer, "LiveID", host, "Type", "1");
        give(viewer, host, "5");
        // The live ends on the server before the host logs in, so it appears among the host's
        // playbacks.
        server.call("LiveEnd", "LiveID", host);

        HomeActivity home = login(hostPhone, "secret");
        click(home, R.id.btn_my_repair);
        MyRepairActivity page = next(home);
        click(page, R.id.btn_myrepair_2);
        View grid = page.findViewById(R.id.fragment_myrepair_02);
        // Waits for the playback tab's grid to hold exactly one item, showing the gift value and
        // one viewer.
        waitUntil(() -> rows(grid, R.id.tv_huo_zhi).equals(Arrays.asList("火值20")));
        assertEquals("观看人数1", rows(grid, R.id.tv_guangkan_cishu).get(0));

        ((RecyclerView) grid).getChildAt(0).findViewById(R.id.sd_hui_fang).performClick();
        HuiFangAcitivity playback = next(page);
        // The playback path is read from the server's own PlaybackList. It must be a file URL
        // under the test server's host and be the exact URI the player is given.
        String path = (String) ((Map<?, ?>) ((List<?>) server.call("PlaybackList", "UserID", host,
                "PageNum", "1", "PageSize", "10")).get(0)).get("playback_path");
        assertTrue(path.startsWith(server.host() + "/files/"));
        assertEquals(path, shadowOf((VideoView) playback.findViewById(R.id.video_huifang)).getVideoURIString());
    }
}
