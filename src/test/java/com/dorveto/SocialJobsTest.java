/*
 * Drives the social screens end to end under Robolectric. Each test registers fresh users on the
 * test server and seeds follows or photos through `server.call` or by editing `server.store`
 * directly. It then logs in and works the real activities through clicks, synthetic touch and key
 * events, and faked activity results, checking what the views, toasts and server state end up
 * showing. Incoming chat messages are injected with `RongIMClient.receiveForTest`. Asynchronous
 * callback APIs are turned into blocking helpers by writing into a captured array and polling with
 * `waitUntil`. The row helpers read only the children a list has laid out, so the tests wait for
 * row counts rather than asserting them at once.
 */
package com.dorveto;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.activity.ChatActivity;
import com.dorveto.ui.activity.FansActivity;
import com.dorveto.ui.activity.FocusActivity;
import com.dorveto.ui.activity.HomeActivity;
import com.dorveto.ui.activity.MyRepairActivity;
import com.dorveto.ui.activity.PersonalMsgActivity;
import com.dorveto.ui.activity.XiangCeDetailsActivity;
import com.dorveto.ui.widget.swipe.SwipeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import webservice.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Conversations, chat, user pages, follows, fans, albums, share. */
public class SocialJobsTest extends AppTestBase {

    /** Logs in through the login screen and waits until the chat stand-in is connected as the user. */
    private static HomeActivity loginConnected(String phone, String userId) {
        // The password must match the one every test passes to `register`.
        HomeActivity home = login(phone, "secret");
        // The ChatHelper log is searched for the exact message carrying this user's id. When a
        // test logs in a second user in the same run, an earlier connect logged for the first user
        // cannot satisfy the wait.
        waitUntil(() -> ShadowLog.getLogsForTag("ChatHelper").stream()
                .anyMatch(log -> ("connected as " + userId).equals(log.msg)));
        return home;
    }

    /** What another user's device sends: a text with its sender's UserInfo and grade. */
    private static TextMessage text(String senderId, String grade, String content) {
        TextMessage message = TextMessage.obtain(content);
        // The display name is a fixed two-character prefix followed by the sender id. The name
        // assertions rebuild it the same way, and `substring(2)` strips it back off.
        message.setUserInfo(new UserInfo(senderId, "用户" + senderId, Uri.parse("")));
        // The grade rides in the message's extra. For example, a sender grade of "4" is what the
        // conversation row is expected to show as `anchor_grade_text_04`.
        message.setExtra(grade);
        return message;
    }

    /** The on-screen rows of a list holding a view with the given id. */
    private static List<View> rows(ViewGroup list, int id) {
        List<View> rows = new ArrayList<>();
        // Only direct children are scanned, so rows that are not laid out are never returned.
        // Section or header rows that lack the given id are skipped, which lets the same helper
        // serve lists that mix row kinds.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The root view of a fragment the layout names (it takes the fragment tag's id). */
    private static ViewGroup fragmentView(FragmentActivity screen, int fragmentId) {
        // `getView` is null until the fragment has created its view, so this helper is only called
        // on activities that have already been started.
        return (ViewGroup) screen.getSupportFragmentManager().findFragmentById(fragmentId).getView();
    }

    /**
     * Blocks until ChatHelper reports how many unread messages the conversation with the target
     * holds.
     */
    private static int unread(String targetId) {
        // A one-element array lets the anonymous callback write the result. The -1 sentinel means
        // "no answer yet", since a real count is never negative.
        int[] count = {-1};
        ChatHelper.getUnreadCount(targetId, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                count[0] = value;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        waitUntil(() -> count[0] >= 0);
        return count[0];
    }

    /** The other sides of the connected user's conversations, newest first. */
    private static List<String> conversations() {
        List<String> targets = new ArrayList<>();
        boolean[] done = {false};
        // Copies only the target ids, which is all the deletion assertions compare.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                for (Conversation conversation : list) {
                    targets.add(conversation.getTargetId());
                }
                // The flag is raised after every target has been copied, so the wait cannot return
                // a half-filled list.
                done[0] = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        waitUntil(() -> done[0]);
        return targets;
    }

    /** Drags a swipe row's front to the left as far as its buttons go, as a finger would. */
    private static void swipeOpen(View row) {
        // Every event shares this down time, which is what makes them one continuous gesture.
        long time = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // The finger lands 5 pixels inside the row's right edge, vertically centred.
        float x = row.getWidth() - 5;
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 30 pixels, 10 ms apart, carry the finger from x to x - 600 over 200 ms.
        // Stepping gradually lets the row detect a horizontal drag instead of a tap.
        for (int i = 1; i <= 20; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        // The release comes 10 ms after the last move at the same x - 600, so it adds no distance,
        // only the lift.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 210, MotionEvent.ACTION_UP, x - 600, y, 0));
        // Lets work the gesture posted, such as settling the row open, run before the caller
        // inspects it.
        settle();
    }

    /** Draws the list once, as a frame would, so that its rows' slide animations move on. */
    private static boolean drawn(View list) {
        // `Bitmap.createBitmap` throws for a zero width or height, so the list must already be
        // laid out.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        // Always true, so it can sit in front of `&&` inside a `waitUntil` condition and draw one
        // frame on each poll.
        return true;
    }

    @Test
    public void conversationsSplitFriendsFromStrangersWithUnreadCountsAndDeleteBySwipe() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        String friend = register(newPhone(), "secret");
        String stranger = register(newPhone(), "secret");
        // The friend follows both ways while the stranger is only followed by me. The test expects
        // that difference to decide which of the two tabs shows each conversation.
        server.call("InsertFocus", "UserID", me, "FocusID", friend);
        server.call("InsertFocus", "UserID", friend, "FocusID", me);
        server.call("InsertFocus", "UserID", me, "FocusID", stranger);
        HomeActivity home = loginConnected(phone, me);
        // Two texts from the friend: the row should show the second as its last message and an
        // unread badge of "2".
        RongIMClient.receiveForTest(friend, text(friend, "4", "在吗"));
        RongIMClient.receiveForTest(friend, text(friend, "4", "晚上一起直播"));
        RongIMClient.receiveForTest(stranger, text(stranger, "1", "你好"));

        click(home, R.id.library_title_function_btn);
        PersonalMsgActivity screen = next(home);
        ViewGroup friends = fragmentView(screen, R.id.fragment_friend_msg);
        waitUntil(() -> rows(friends, R.id.text_msg_name).size() == 1);
        View row = rows(friends, R.id.text_msg_name).get(0);
        assertEquals("用户" + friend, text(row, R.id.text_msg_name));
        assertEquals("晚上一起直播", text(row, R.id.tv_last_msg_content));
        assertEquals(screen.getString(R.string.anchor_grade_text_04), text(row, R.id.text_msg_level));
        // The time varies from run to run, so only its yyyy-MM-dd HH:mm:ss shape is checked.
        assertTrue(text(row, R.id.text_msg_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        waitUntil(() -> "2".equals(text(row, R.id.point)));

        click(screen, R.id.btn_stranger_msg);
        ViewGroup strangers = fragmentView(screen, R.id.fragment_stranger_msg);
        waitUntil(() -> rows(strangers, R.id.text_msg_name).size() == 1);
        View strangerRow = rows(strangers, R.id.text_msg_name).get(0);
        assertEquals("用户" + stranger, text(strangerRow, R.id.text_msg_name));
        waitUntil(() -> "1".equals(text(strangerRow, R.id.point)));
        // This user is registered after the screen is open, so their message has to add a row to
        // the live list.
        String newcomer = register(newPhone(), "secret");
        RongIMClient.receiveForTest(newcomer, text(newcomer, "1", "新来的"));
        waitUntil(() -> rows(strangers, R.id.text_msg_name).size() == 2);

        // Row order is not asserted, so the two rows are taken by position.
        SwipeLayout first = (SwipeLayout) rows(strangers, R.id.text_msg_name).get(0);
        SwipeLayout second = (SwipeLayout) rows(strangers, R.id.text_msg_name).get(1);
        swipeOpen(first);
        swipeOpen(second);
        // Opening the second row is expected to close the first. Its front view returns to left 0
        // only as frames are drawn, hence the draw on each poll.
        waitUntil(() -> drawn(strangers) && first.getFrontView().getLeft() == 0);
        // The second row stays open, with its front shifted left by exactly the width of the child
        // at index 0, the button layer.
        assertEquals(-second.getChildAt(0).getWidth(), second.getFrontView().getLeft());
        // Drops the two-character name prefix to recover the user id of whichever row was deleted.
        String deleted = text(second, R.id.text_msg_name).substring(2);
        second.findViewById(R.id.bt_delete).performClick();
        waitUntil(() -> rows(strangers, R.id.text_msg_name).size() == 1);
        // The conversation itself is gone from the client, not just the row from the screen.
        assertFalse(conversations().contains(deleted));

        click(screen, R.id.btn_friend_msg);
        waitUntil(() -> rows(friends, R.id.text_msg_name).size() == 1);
        SwipeLayout friendRow = (SwipeLayout) rows(friends, R.id.text_msg_name).get(0);
        swipeOpen(friendRow);
        friendRow.findViewById(R.id.bt_delete).performClick();
        waitUntil(() -> rows(friends, R.id.text_msg_name).isEmpty());
        // Of newcomer and stranger, only the one not deleted should remain. This uses
        // `remove(Object)` because `deleted` is a String. The order assumes the most recent sender
        // comes first.
        List<String> left = new ArrayList<>(List.of(newcomer, stranger));
        left.remove(deleted);
        assertEquals(left, conversations());

        click(screen, R.id.btn_stranger_msg);
        String remaining = left.get(0);
        // Makes the two users mutual follows by editing the store directly. The next message from
        // that user is then expected to take the conversation out of the strangers list.
        server.store.user(me).follows.add(remaining);
        server.store.user(remaining).follows.add(me);
        RongIMClient.receiveForTest(remaining, text(remaining, "1", "加个好友"));
        waitUntil(() -> rows(strangers, R.id.text_msg_name).isEmpty());
    }

    /** The texts of the chat's bubbles with the given text id, top to bottom. */
    private static List<String> bubbles(ChatActivity chat, int textId) {
        List<String> texts = new ArrayList<>();
        // Own and other-side bubbles use different text ids, so each side is read on its own.
        for (View row : rows(chat.findViewById(R.id.recycleView), textId)) {
            texts.add(text(row, textId));
        }
        return texts;
    }

    @Test
    public void chatShowsHistoryClearsUnreadSendsReceivesAndRefusesAnEmptyText() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        String otherPhone = newPhone();
        String other = register(otherPhone, "secret");
        HomeActivity home = loginConnected(phone, me);
        // Arrives before any message screen exists, so the conversation must already be listed
        // when the screen first loads.
        RongIMClient.receiveForTest(other, text(other, "1", "你好"));

        click(home, R.id.library_title_function_btn);
        PersonalMsgActivity screen = next(home);
        click(screen, R.id.btn_stranger_msg);
        ViewGroup strangers = fragmentView(screen, R.id.fragment_stranger_msg);
        waitUntil(() -> rows(strangers, R.id.text_msg_name).size() == 1);
        ((ViewGroup) rows(strangers, R.id.text_msg_name).get(0)).getChildAt(1).performClick();
        ChatActivity chat = next(screen);
        waitUntil(() -> bubbles(chat, R.id.text_other_message).equals(List.of("你好")));
        // Opening the chat is expected to clear the unread count for that conversation.
        assertEquals(0, unread(other));

        RongIMClient.receiveForTest(other, text(other, "1", "在吗"));
        waitUntil(() -> bubbles(chat, R.id.text_other_message).equals(List.of("你好", "在吗")));
        String third = register(newPhone(), "secret");
        // A message in another conversation must not appear in this chat.
        RongIMClient.receiveForTest(third, text(third, "1", "别的会话"));
        // An empty `MessageContent` is not a `TextMessage`, and it must not add a bubble either.
        // Hence the settle followed by an exact comparison.
        RongIMClient.receiveForTest(other, new MessageContent() {
        });
        settle();
        assertEquals(List.of("你好", "在吗"), bubbles(chat, R.id.text_other_message));
        // A second chat started directly with the `chat_target_id` extra must load the same
        // history.
        ChatActivity again = start(ChatActivity.class, new Intent(chat, ChatActivity.class).putExtra("chat_target_id", other));
        waitUntil(() -> bubbles(again, R.id.text_other_message).equals(List.of("你好", "在吗")));

        // Whitespace-only input is refused with a toast and nothing is sent.
        type(chat, R.id.edit_chat_content, "  ");
        click(chat, R.id.btn_send);
        assertEquals("请输入发送内容", toast());
        type(chat, R.id.edit_chat_content, "你好，我在");
        click(chat, R.id.btn_send);
        waitUntil(() -> bubbles(chat, R.id.text_self_message).equals(List.of("你好，我在")));
        // Sending clears the input field.
        assertEquals("", text(chat, R.id.edit_chat_content));

        // Logs in as the other user in the same process, who should see my reply as a stranger
        // conversation with one unread message.
        HomeActivity otherHome = loginConnected(otherPhone, other);
        click(otherHome, R.id.library_title_function_btn);
        PersonalMsgActivity otherScreen = next(otherHome);
        click(otherScreen, R.id.btn_stranger_msg);
        ViewGroup otherStrangers = fragmentView(otherScreen, R.id.fragment_stranger_msg);
        waitUntil(() -> rows(otherStrangers, R.id.text_msg_name).size() == 1);
        View row = rows(otherStrangers, R.id.text_msg_name).get(0);
        assertEquals("用户" + me, text(row, R.id.text_msg_name));
        assertEquals("你好，我在", text(row, R.id.tv_last_msg_content));
        waitUntil(() -> "1".equals(text(row, R.id.point)));
    }

    /** Another user's page, opened as the search and group member lists open it. */
    private static ActivityController<MyRepairActivity> othersPage(Activity from, String userId) {
        // State "0" together with a user id opens another user's page rather than one's own.
        Intent intent = new Intent(from, MyRepairActivity.class)
                .putExtra(IntentParams.INTO_MYREPAIR_STATE, "0")
                .putExtra(IntentParams.INTO_MYREPAIR_USERID, userId);
        // `setup` takes the activity through create, start and resume, so its views and fragments
        // exist on return.
        return Robolectric.buildActivity(MyRepairActivity.class, intent).setup();
    }

    private static boolean shown(FragmentActivity screen, int fragmentId) {
        // `isVisible` is true only when the fragment is added, not hidden, and its view is
        // attached and visible.
        return screen.getSupportFragmentManager().findFragmentById(fragmentId).isVisible();
    }

    @Test
    public void myPageShowsMyInfoTabsAndLinksAndAnothersPageOffersFollowAndChat() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        String friend = register(newPhone(), "secret");
        String fan = register(newPhone(), "secret");
        server.call("InsertFocus", "UserID", me, "FocusID", friend);
        server.call("InsertFocus", "UserID", friend, "FocusID", me);
        // The fan follows me one way only. That gives me a follow count of 1 (the friend) and a
        // fan count of 2 (the friend and the fan), as asserted below.
        server.call("InsertFocus", "UserID", fan, "FocusID", me);
        // Profile fields are set in the store before login so the page loads them.
        Store.User user = server.store.users.get(me);
        user.text = "以武会友";
        user.constellation = "狮子座";
        user.fire = 88;
        user.grade = 4;
        HomeActivity home = loginConnected(phone, me);
        click(home, R.id.btn_my_repair);
        MyRepairActivity page = next(home);
        RongIMClient.receiveForTest(friend, text(friend, "1", "来看看"));
        // An incoming message switches the title button's background to `letter_msg`, compared by
        // resource id.
        waitUntil(() -> background(page.findViewById(R.id.library_title_function_btn)) == R.mipmap.letter_msg);

        View tour = page.findViewById(R.id.fl_activity_myrepair_splash);
        assertEquals(View.VISIBLE, tour.getVisibility());
        // Six taps on the tour image are expected to dismiss the overlay.
        for (int i = 0; i < 6; i++) {
            click(page, R.id.iv_activity_myrepair_splash);
        }
        assertEquals(View.GONE, tour.getVisibility());

        waitUntil(() -> ("用户" + me).equals(text(page, R.id.tv_person_name)));
        assertEquals("以武会友", text(page, R.id.tv_jieshao));
        assertEquals("+1", text(page, R.id.tv_guangzhu_shuliang));
        assertEquals("+2", text(page, R.id.tv_fengsi_shuliang));
        assertEquals("火值：88", text(page, R.id.tv_dangqian));
        assertEquals("狮子座", text(page, R.id.tv_xinzuo));
        assertEquals("(" + me + ")", text(page, R.id.user_id));
        assertEquals(page.getString(R.string.anchor_grade_text_04), text(page, R.id.tv_user_level));

        assertTrue(shown(page, R.id.fragment_myrepair_01));
        // Tabs are visited 2, 3, 4 and then 1, so the last step checks the switch back to the
        // first tab.
        int[] tabs = {R.id.btn_myrepair_2, R.id.btn_myrepair_3, R.id.btn_myrepair_4, R.id.btn_myrepair_1};
        int[] fragments = {R.id.fragment_myrepair_02, R.id.fragment_myrepair_03, R.id.fragment_myrepair_04,
                R.id.fragment_myrepair_01};
        for (int i = 0; i < tabs.length; i++) {
            click(page, tabs[i]);
            assertTrue(shown(page, fragments[i]));
        }

        int[] links = {R.id.rl_focus, R.id.rl_fans, R.id.ll_huozhi_jilu, R.id.ll_huobi, R.id.ll_tixian,
                R.id.rl_myrepair_phone, R.id.ll_my_school};
        String[] screens = {"FocusActivity", "FansActivity", "FireNumberActivity", "FireBiActivity",
                "TiXianActivity", "MyPersonSettingActivity", "CreateSchoolActivity"};
        for (int i = 0; i < links.length; i++) {
            click(page, links[i]);
            // Each call pops the next started intent in order. The regex drops everything up to
            // the last dot, leaving the bare class name.
            assertEquals(screens[i], shadowOf(page).getNextStartedActivity().getComponent().getShortClassName()
                    .replaceAll(".*\\.", ""));
        }

        MyRepairActivity other = othersPage(page, fan).get();
        waitUntil(() -> ("用户" + fan).equals(text(other, R.id.tv_person_name)));
        assertEquals("+1", text(other, R.id.tv_guangzhu_shuliang));
        // The follow button shows only on another user's page.
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_focus_state).getVisibility());
        // Another user's album lives in the 00 fragment, not the 01 one used on one's own page.
        assertTrue(shown(other, R.id.fragment_myrepair_00));
        click(other, R.id.rl_focus);
        // Tapping the follow count on another user's page starts no screen.
        assertNull(shadowOf(other).getNextStartedActivity());
        click(other, R.id.text_msg_enter);
        ChatActivity chat = next(other);
        // The chat opened from someone's page targets that user.
        assertEquals(fan, chat.targetId);
    }

    private static int background(View view) {
        // `getCreatedFromResId` gives the resource id the drawable was loaded from, so images
        // compare as ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void followAndUnfollowFromAUsersPageFollowTheServer() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        String target = register(newPhone(), "secret");
        // A plain login suffices because no chat connection is used here.
        HomeActivity home = login(phone, "secret");
        ActivityController<MyRepairActivity> controller = othersPage(home, target);
        MyRepairActivity page = controller.get();
        View button = page.findViewById(R.id.tv_focus_state);
        // A fan count of "+0" shows the target's page has finished loading.
        waitUntil(() -> "+0".equals(text(page, R.id.tv_fengsi_shuliang)));
        assertEquals(R.mipmap.recommend_focus_on, background(button));

        button.performClick();
        waitUntil(() -> "关注成功！".equals(toast()));
        assertTrue(server.store.users.get(me).follows.contains(target));
        assertEquals(R.mipmap.recommend_has_been_focus_on, background(button));
        // Pausing and resuming makes the page reload its counts, where the new follow shows as
        // "+1".
        controller.pause().resume();
        waitUntil(() -> "+1".equals(text(page, R.id.tv_fengsi_shuliang)));

        button.performClick();
        waitUntil(() -> "取消关注成功！".equals(toast()));
        assertFalse(server.store.users.get(me).follows.contains(target));
        assertEquals(R.mipmap.recommend_focus_on, background(button));

        // The follow is made on the server behind the page's back. The button still shows "not
        // followed", so tapping it gets the already-followed toast and leaves the button
        // unchanged.
        server.call("InsertFocus", "UserID", me, "FocusID", target);
        button.performClick();
        waitUntil(() -> "已经关注了".equals(toast()));
        assertEquals(R.mipmap.recommend_focus_on, background(button));
        controller.pause().resume();
        // Only the reload on resume brings the button in line with the server.
        waitUntil(() -> background(button) == R.mipmap.recommend_has_been_focus_on);
        assertEquals("+1", text(page, R.id.tv_fengsi_shuliang));
    }

    /** The names on a follow list's rows, and the section counts, top to bottom. */
    private static List<String> followList(Activity screen) {
        List<String> shown = new ArrayList<>();
        ViewGroup list = screen.findViewById(R.id.recycle_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Name rows carry `text_center_name`, and section rows carry a count in
            // `center_right`. Rows with neither are ignored.
            if (row.findViewById(R.id.text_center_name) != null) {
                shown.add(text(row, R.id.text_center_name));
            } else if (row.findViewById(R.id.center_right) != null) {
                shown.add(text(row, R.id.center_right));
            }
        }
        return shown;
    }

    @Test
    public void myFollowsUnfollowBySwipeAndMyFans() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        String friend = register(newPhone(), "secret");
        String idol = register(newPhone(), "secret");
        String fan = register(newPhone(), "secret");
        server.call("InsertFocus", "UserID", me, "FocusID", friend);
        server.call("InsertFocus", "UserID", friend, "FocusID", me);
        server.call("InsertFocus", "UserID", me, "FocusID", idol);
        server.call("InsertFocus", "UserID", fan, "FocusID", me);
        HomeActivity home = login(phone, "secret");
        click(home, R.id.btn_my_repair);
        MyRepairActivity page = next(home);

        click(page, R.id.rl_focus);
        FocusActivity follows = next(page);
        // Two sections with a count of 1 each: the mutual friend in the first and the one-way
        // follow in the second.
        List<String> expected = List.of("1", "用户" + friend, "1", "用户" + idol);
        waitUntil(() -> followList(follows).equals(expected));
        ViewGroup list = follows.findViewById(R.id.recycle_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The idol's row is found by name so that only it is swiped.
            if (row.findViewById(R.id.text_center_name) != null && text(row, R.id.text_center_name).equals("用户" + idol)) {
                swipeOpen(row);
                // The cancel button is usable only once the swipe has revealed it.
                row.findViewById(R.id.btn_cancel_focus).performClick();
            }
        }
        waitUntil(() -> followList(follows).equals(List.of("1", "用户" + friend, "1")));
        // The server's follow set keeps only the friend.
        assertEquals(List.of(friend), new ArrayList<>(server.store.users.get(me).follows));

        click(page, R.id.rl_fans);
        FansActivity fans = next(page);
        // Fans list the friend and the fan, again one per section.
        waitUntil(() -> followList(fans).equals(List.of("1", "用户" + friend, "1", "用户" + fan)));
    }

    /** Writes a small real JPEG where the camera, the gallery or the cropper would keep it. */
    private static void writeJpeg(Uri where) throws Exception {
        // Writes to the file path of the Uri, creating its parent directories first.
        File file = new File(where.getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 12 by 12 image at quality 90: tiny, but a real JPEG that decodes.
            Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static String jpegBase64() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The same kind of JPEG, Base64-encoded as the `InsertUserPhoto` call's Pic field takes
        // it.
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Taps the album's "+" tile and picks camera or gallery in the dialog it opens. */
    private static void addPhoto(MyRepairActivity page, ViewGroup grid, int choice) {
        // Child 0 of the grid is the add tile, and photos follow it. On one's own page, a count of
        // 2 therefore means one photo.
        grid.getChildAt(0).performClick();
        settle();
        // The picker dialog is a child fragment of the album fragment, found by its "take_picture"
        // tag.
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_myrepair_01).getChildFragmentManager().findFragmentByTag("take_picture");
        // `choice` is the id of the camera or gallery button inside the dialog.
        dialog.getDialog().findViewById(choice).performClick();
        settle();
    }

    /** Answers the cropper the album started: the cropped image is written where it was asked. */
    private static void crop(MyRepairActivity page) throws Exception {
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The image goes to the `EXTRA_OUTPUT` location the page asked for.
        writeJpeg(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The OK result carries no data, so the page has to read the image from that output
        // location.
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    private static List<String> photosOf(String userId) throws Exception {
        List<String> ids = new ArrayList<>();
        // The server answers with a list of maps, and each photo's id is under "photo_id".
        for (Object photo : (List<?>) server.call("UserPhoto", "UserID", userId)) {
            ids.add((String) ((Map<?, ?>) photo).get("photo_id"));
        }
        return ids;
    }

    private static List<String> comments(XiangCeDetailsActivity details) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(details.findViewById(R.id.recycle_view), R.id.text_photo_comment_content)) {
            texts.add(text(row, R.id.text_photo_comment_content));
        }
        return texts;
    }

    private static void confirm() {
        // Accepts the most recently shown alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void albumUploadByCameraAndGalleryCommentDeleteAndReportAnothersPhoto() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        String other = register(newPhone(), "secret");
        // Seeds a photo for the other user, reported near the end of the test.
        Map<?, ?> theirs = (Map<?, ?>) server.call("InsertUserPhoto", "UserID", other, "Pic", jpegBase64());
        HomeActivity home = login(phone, "secret");
        click(home, R.id.btn_my_repair);
        MyRepairActivity page = next(home);
        ViewGroup grid = fragmentView(page, R.id.fragment_myrepair_01);

        addPhoto(page, grid, R.id.btn_my_setting_account_photo);
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        writeJpeg(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The camera result leads into a crop, and only the cropped image is added. The grid then
        // holds the add tile plus one photo.
        crop(page);
        waitUntil(() -> grid.getChildCount() == 2);
        // Clears started intents so the next lookup sees only what the second camera attempt
        // started.
        shadowOf(page).clearNextStartedActivities();
        addPhoto(page, grid, R.id.btn_my_setting_account_photo);
        camera = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // A cancelled camera starts no cropper.
        assertNull(shadowOf(page).getNextStartedActivityForResult());

        addPhoto(page, grid, R.id.btn_my_setting_account_photo_album);
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = new File(page.getCacheDir(), "picked.jpg");
        writeJpeg(Uri.fromFile(picked));
        // The gallery result carries the picked file's Uri as its data.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(page);
        waitUntil(() -> grid.getChildCount() == 3);
        List<String> mine = photosOf(me);
        // Both uploads reached the server.
        assertEquals(2, mine.size());

        // Opens the first photo tile.
        grid.getChildAt(1).performClick();
        XiangCeDetailsActivity details = next(page);
        waitUntil(() -> details.findViewById(R.id.album_picture_delete) != null);
        // On one's own photo, delete is offered and report is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.album_picture_jubao).getVisibility());
        click(details, R.id.btn_smile);
        // An empty comment is refused with a toast.
        assertEquals("请输入评论内容", toast());
        type(details, R.id.edit_photo_comment, "好看");
        click(details, R.id.btn_smile);
        waitUntil(() -> comments(details).equals(List.of("好看")));
        // Clears earlier toasts so the same refusal message can be seen arriving again.
        ShadowToast.reset();
        type(details, R.id.edit_photo_comment, "   ");
        click(details, R.id.btn_smile);
        waitUntil(() -> "请输入评论内容".equals(toast()));
        settle();
        // A blank comment adds nothing.
        assertEquals(List.of("好看"), comments(details));
        type(details, R.id.edit_photo_comment, "再来一张");
        click(details, R.id.btn_smile);
        // Comments are listed newest first.
        waitUntil(() -> comments(details).equals(List.of("再来一张", "好看")));
        type(details, R.id.edit_photo_comment, "回车");
        // An Enter key-up in the comment field sends as well.
        details.findViewById(R.id.edit_photo_comment).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> comments(details).equals(List.of("回车", "再来一张", "好看")));
        // A second screen started with the same intent must load the three comments.
        XiangCeDetailsActivity again = start(XiangCeDetailsActivity.class, details.getIntent());
        waitUntil(() -> comments(again).equals(List.of("回车", "再来一张", "好看")));

        click(details, R.id.album_picture_delete);
        confirm();
        waitUntil(details::isFinishing);
        // Only the second of my two photos remains on the server, which assumes tile 1 showed the
        // first id `photosOf` returned.
        assertEquals(mine.subList(1, 2), photosOf(me));
        // Finishing the details screen leaves my page as the next screen.
        assertTrue(next(details) instanceof MyRepairActivity);

        MyRepairActivity others = othersPage(page, other).get();
        ViewGroup otherGrid = fragmentView(others, R.id.fragment_myrepair_00);
        // Another user's grid shows no add tile, so one child is their single photo.
        waitUntil(() -> otherGrid.getChildCount() == 1);
        otherGrid.getChildAt(0).performClick();
        XiangCeDetailsActivity theirDetails = next(others);
        waitUntil(() -> theirDetails.findViewById(R.id.album_picture_jubao) != null);
        // On someone else's photo, delete is hidden and report is offered.
        assertEquals(View.GONE, theirDetails.findViewById(R.id.album_picture_delete).getVisibility());
        click(theirDetails, R.id.album_picture_jubao);
        confirm();
        click(theirDetails, R.id.album_picture_jubao);
        confirm();
        // A second report of the same photo is refused with the already-reported toast.
        waitUntil(() -> "您已举报过该图片".equals(toast()));
    }

    @Test
    public void sharingAPhotoOffersFivePlatformsAndEachFailsWithTheCodesToast() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        server.call("InsertUserPhoto", "UserID", me, "Pic", jpegBase64());
        HomeActivity home = login(phone, "secret");
        click(home, R.id.btn_my_repair);
        MyRepairActivity page = next(home);
        ViewGroup grid = fragmentView(page, R.id.fragment_myrepair_01);
        waitUntil(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        XiangCeDetailsActivity details = next(page);
        waitUntil(() -> details.findViewById(R.id.album_picture_share) != null);

        List<String> platforms = new ArrayList<>();
        // Each pass reopens the share popup and picks platform i, so all five are tried once.
        for (int i = 0; i < 5; i++) {
            click(details, R.id.album_picture_share);
            // The popup is looked up through the application shadow as the latest one shown.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            GridView choices = popup.getContentView().findViewById(R.id.share_gridview);
            assertEquals(5, choices.getAdapter().getCount());
            // Records the label at position i to check the platform order afterwards.
            platforms.add((String) choices.getAdapter().getItem(i));
            ShadowToast.reset();
            // Clicks position i with no item view, which is enough to trigger the item listener.
            choices.performItemClick(null, i, i);
            // Every platform fails with the same failure toast.
            waitUntil(() -> "分享失败".equals(toast()));
            // The popup closes after a pick.
            assertFalse(popup.isShowing());
        }
        assertEquals(List.of("新浪微博", "朋友圈", "微信", "QQ", "QQ空间"), platforms);
    }
}
