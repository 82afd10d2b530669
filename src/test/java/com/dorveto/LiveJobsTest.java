/*
 * Runs the live-streaming screens end to end against the test server. Helpers make other users go
 * on air, follow hosts or send gifts through server calls, and set balances by editing the
 * server's store directly. The tests open the channel from the home screen and drive it with
 * clicks, typed text and synthetic touches. They then read back rows, toasts, dialogs, started
 * activities and the server's own records. Most checks wait on a condition instead of asserting at
 * once, because screens load their data asynchronously; picture requests are answered by writing a
 * small JPEG where the request asks.
 */
package com.dorveto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveto.ui.activity.DorveToLiveListActivity;
import com.dorveto.ui.activity.HomeActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import lannerix.views.LiveActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live channel and its lists, entering a room, broadcasting, find lists, gifts. */
public class LiveJobsTest extends AppTestBase {

    // ---- another device's part, through the server ----

    /** A new user who went on air with this title (and password, "" for none); returns the id. */
    static String onAir(String title, String password) throws Exception {
        // The new user's id is also the live's id: the tests pass it as LiveID to GetLiveInfo,
        // LiveEnd and LiveUserList.
        String host = register(newPhone(), "secret");
        // The cover is sent as Base64 of three bytes, with one fixed tag.
        server.call("CreateLive", "UserID", host, "LiveTitle", title, "LiveTags", "唱歌",
                "LiveImg", Base64.getEncoder().encodeToString(new byte[]{1, 2, 3}), "LivePwd", password);
        return host;
    }

    /** The server's answer, for a condition to wait on. */
    static Object ask(String name, String... pairs) {
        // Turns a failed call into an AssertionError, which is unchecked, so a waiting condition
        // written as a lambda can call the server without handling Exception.
        try {
            return server.call(name, pairs);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String uniqueTitle() {
        // The newPhone() value is appended so titles can be told apart when a test looks a row up
        // by its title.
        return "直播" + newPhone();
    }

    // ---- the screens ----

    static DorveToLiveListActivity channel(HomeActivity home) {
        // Taps the live button on the home screen and returns the activity that tap started.
        click(home, R.id.btn_dorveto_live);
        return next(home);
    }

    /** The texts (of the given view id) of the list's rows on screen, top first. */
    static List<String> rows(View list, int textId) {
        List<String> texts = new ArrayList<>();
        RecyclerView recycler = (RecyclerView) list;
        // Only rows currently laid out are visited, and a child without the text view, such as a
        // header or footer, is skipped, so indexes here count data rows only.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Every text shown in a view and its children. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects depth-first, a parent's children in order; a view that is neither text nor a
        // group adds nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static View rowWith(View list, int textId, String wanted) {
        RecyclerView recycler = (RecyclerView) list;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(textId);
            // The first on-screen row whose text matches exactly is returned; null means not there
            // yet, which callers wait on.
            if (text != null && wanted.equals(text.getText().toString())) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }

    /** The first title LiveList answers for this user and type. */
    static String firstLive(String userId, String type) throws Exception {
        // Asks for the first page of ten; an empty answer makes get(0) throw.
        List<?> lives = (List<?>) server.call("LiveList", "UserID", userId, "PageNum", "1", "PageSize", "10", "Type", type);
        return (String) ((Map<?, ?>) lives.get(0)).get("live_title");
    }

    /** Pulls the list down from its top, as a finger would, and lets go. */
    static void pull(View list) {
        // All events share one timestamp.
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Twelve moves in 100px steps carry the finger from y 10 down to 1210, 1200px in all.
        for (int y = 110; y <= 1210; y += 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 1210, 0));
    }

    /** Scrolls the list to its end with a finger and lets it come to rest (asks for the next page). */
    static void scrollToEnd(View list) {
        RecyclerView recycler = (RecyclerView) list;
        // Jumps to the last adapter position and settles so the last row is laid out before the
        // drag.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        settle();
        long now = android.os.SystemClock.uptimeMillis();
        // A 50px upward drag, then an idle report sent straight to the list, the report that makes
        // the list widget ask for more.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 250, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 250, 0));
        recycler.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void channelListsFollowedLegendAndHeroLivesWithRefreshAndLoadMore() throws Exception {
        String followedTitle = uniqueTitle();
        String followed = onAir(followedTitle, "");
        String famous = onAir(uniqueTitle(), "");
        // The coins are set straight in the store so this sender can afford the gift to the famous
        // host.
        String giver = register(newPhone(), "secret");
        server.store.user(giver).coins = 500; // a recharge, as the payment back end credits it
        server.call("GiftGiving", "UserID", giver, "ToUserID", famous, "GiftID", "8");
        String newest = null;
        // Eleven more lives, the newest last, so the hero list holds more than one page of ten.
        for (int i = 0; i < 11; i++) {
            newest = uniqueTitle();
            onAir(newest, "");
        }
        String phone = newPhone();
        String me = register(phone, "secret");
        server.call("InsertFocus", "UserID", me, "FocusID", followed);
        // Following before the channel opens means the followed list's first load already includes
        // this host.
        DorveToLiveListActivity channel = channel(login(phone, "secret"));

        View attent = channel.findViewById(R.id.fragment_anchor_list_01);
        // The followed list shows exactly one row: the one live this user follows.
        waitUntil(() -> rows(attent, R.id.text_live_name).equals(Collections.singletonList(followedTitle)));
        // A new user's nickname is 用户 followed by the id.
        assertEquals("用户" + followed, rows(attent, R.id.text_user_nickname).get(0));

        click(channel, R.id.btn_legend);
        View legend = channel.findViewById(R.id.fragment_anchor_list_02);
        // The expected first legend row is whatever the server ranks first for type 2, not a fixed
        // host.
        String legendFirst = firstLive(me, "2");
        waitUntil(() -> rows(legend, R.id.text_live_name).indexOf(legendFirst) == 0);

        click(channel, R.id.btn_hero);
        View hero = channel.findViewById(R.id.fragment_anchor_list_03);
        // newest is reassigned in the loop, so the lambda can only read it through this
        // effectively final copy.
        String shown = newest;
        waitUntil(() -> rows(hero, R.id.text_live_name).indexOf(shown) == 0);
        String later = uniqueTitle();
        onAir(later, "");
        pull(hero);
        // After the pull refreshes the list, the live started after the first load must lead it.
        waitUntil(() -> rows(hero, R.id.text_live_name).indexOf(later) == 0);

        int onePage = ((RecyclerView) hero).getAdapter().getItemCount();
        // Page two of type 3, the type the hero list counts here, tells how many rows loading more
        // must add.
        int secondPage = ((List<?>) server.call("LiveList", "UserID", me, "PageNum", "2", "PageSize", "10", "Type", "3")).size();
        scrollToEnd(hero);
        waitUntil(() -> ((RecyclerView) hero).getAdapter().getItemCount() == onePage + secondPage);
    }

    @Test
    public void firstVisitTourTitleButtonsAndTheMessageSign() throws Exception {
        String phone = newPhone();
        register(phone, "secret");
        HomeActivity home = login(phone, "secret");
        click(home, R.id.btn_dorveto_live);
        // Built by hand instead of through next() so the test keeps the controller and can pause
        // this first channel before opening a second one.
        ActivityController<DorveToLiveListActivity> first = Robolectric.buildActivity(DorveToLiveListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        DorveToLiveListActivity channel = first.get();
        View tour = channel.findViewById(R.id.fl_activity_dorveto_list_splash);
        // The tour stays up through nine taps and goes away on the tenth.
        for (int page = 1; page < 10; page++) {
            assertEquals(View.VISIBLE, tour.getVisibility());
            click(channel, R.id.iv_activity_dorveto_list_splash);
        }
        click(channel, R.id.iv_activity_dorveto_list_splash);
        assertEquals(View.GONE, tour.getVisibility());
        first.pause();
        // A later visit opens without the tour, so having seen it is remembered across activities.
        channel = channel(home);
        assertEquals(View.GONE, channel.findViewById(R.id.fl_activity_dorveto_list_splash).getVisibility());

        int[] buttons = {R.id.library_title_home_btn, R.id.library_title_confirm_btn, R.id.library_title_function_btn};
        String[] screens = {"HomeActivity", "DorveToFunctionSearchActivity", "PersonalMsgActivity"};
        for (int i = 0; i < buttons.length; i++) {
            click(channel, buttons[i]);
            // Compares only the simple class name of the started screen, dropping everything up to
            // the last dot.
            assertEquals(screens[i], shadowOf(channel).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        View letters = channel.findViewById(R.id.library_title_function_btn);
        // The message button starts with the plain letter background and must switch to letter_msg
        // once a message from another user arrives.
        assertEquals(R.mipmap.letter, shadowOf(letters.getBackground()).getCreatedFromResId());
        RongIMClient.receiveForTest(register(newPhone(), "secret"), TextMessage.obtain("在吗"));
        waitUntil(() -> shadowOf(letters.getBackground()).getCreatedFromResId() == R.mipmap.letter_msg);
    }

    // ---- entering a room as audience ----

    /** Taps the row of this live in the list and opens the room it asks for. */
    static LiveActivity tapLive(Activity screen, View list, String title) {
        // Each step waits instead of asserting at once, since the row and the started room both
        // appear only after asynchronous work.
        waitUntil(() -> rowWith(list, R.id.text_live_name, title) != null);
        rowWith(list, R.id.text_live_name, title).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen);
    }

    /** Logs in, follows the host and enters its room from the 关注 list, as audience. */
    static LiveActivity enterFollowed(String phone, String host, String title) throws Exception {
        // The follow is stored before login, so the followed list's first load contains the host.
        server.call("InsertFocus", "UserID", server.store.byPhone(phone).id, "FocusID", host);
        DorveToLiveListActivity channel = channel(login(phone, "secret"));
        return tapLive(channel, channel.findViewById(R.id.fragment_anchor_list_01), title);
    }

    @Test
    public void enterARoomAsAudienceFromTheListOrAHomeActivity() throws Exception {
        String title = uniqueTitle();
        String host = onAir(title, "");
        String phone = newPhone();
        String me = register(phone, "secret");
        LiveActivity room = enterFollowed(phone, host, title);
        // id_status 0 marks entry as audience; going on air gives 1.
        assertEquals(0, room.getIntent().getIntExtra("id_status", -1));
        assertEquals("用户" + host, text(room, R.id.host_name));
        assertEquals("响火ID:" + host, text(room, R.id.host_id));
        // The live's member list, printed as maps, must come to contain this user.
        waitUntil(() -> ask("LiveUserList", "LiveID", host).toString().contains("user_id=" + me));

        HomeActivity home = login(phone, "secret");
        View carousel = home.findViewById(R.id.borderCarouselView);
        ViewGroup dots = carousel.findViewById(R.id.viewGroup);
        JsonArray entries = server.store.seed("activities");
        // The carousel shows one dot per seeded activity entry.
        waitUntil(() -> dots.getChildCount() == entries.size());
        int roomEntry = 0;
        // Finds the first entry with an empty news_url, the one this test expects to open a room;
        // with no such entry the loop runs off the end and get throws.
        while (!entries.get(roomEntry).getAsJsonObject().get("news_url").getAsString().isEmpty()) {
            roomEntry++;
        }
        ViewPager activities = carousel.findViewById(R.id.adv_pager);
        activities.setCurrentItem(roomEntry);
        settle();
        activities.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        LiveActivity official = next(home);
        assertEquals("江湖官方", text(official, R.id.host_name));
    }

    @Test
    public void aPasswordRoomChecksThePasswordAndAnEndedLiveIsNotEntered() throws Exception {
        String title = uniqueTitle();
        String host = onAir(title, "1234");
        String endedTitle = uniqueTitle();
        String ended = onAir(endedTitle, "");
        // This live ends before the viewer ever sees the list.
        server.call("LiveEnd", "LiveID", ended);
        String phone = newPhone();
        String me = register(phone, "secret");
        server.call("InsertFocus", "UserID", me, "FocusID", host);
        server.call("InsertFocus", "UserID", me, "FocusID", ended);
        DorveToLiveListActivity channel = channel(login(phone, "secret"));
        View list = channel.findViewById(R.id.fragment_anchor_list_01);

        // The ended live's row is found by its host's nickname rather than its title.
        waitUntil(() -> rowWith(list, R.id.text_anchor_name, "用户" + ended) != null);
        rowWith(list, R.id.text_anchor_name, "用户" + ended).performClick();
        // Tapping it shows a not-started toast instead of opening a room.
        waitUntil(() -> "直播还未开始".equals(toast()));

        rowWith(list, R.id.text_live_name, title).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请输入密码", ((TextView) ask.findViewById(R.id.input_title)).getText().toString());
        ((TextView) ask.findViewById(R.id.input)).setText("4321");
        ask.findViewById(R.id.btn_ok).performClick();
        // A wrong password shows two toasts, keeps the dialog open and starts nothing.
        waitUntil(() -> "输入密码错误".equals(toast()));
        assertTrue(ShadowToast.showedToast("直播间密码错误"));
        assertTrue(ask.isShowing());
        assertNull(shadowOf(channel).peekNextStartedActivity());

        ((TextView) ask.findViewById(R.id.input)).setText("1234");
        // The right password closes the dialog and opens the host's room.
        ask.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> shadowOf(channel).peekNextStartedActivity() != null);
        assertFalse(ask.isShowing());
        LiveActivity room = next(channel);
        assertEquals("用户" + host, text(room, R.id.host_name));
    }

    // ---- going on air ----

    /** Writes a small real JPEG where the camera or the cropper would. */
    static void writeJpeg(Uri where) throws Exception {
        File file = new File(where.getPath());
        // Creates missing parent directories so the path the screen chose can be written.
        file.getParentFile().mkdirs();
        // A 16 by 9 bitmap compressed at quality 90 is enough to be a valid JPEG.
        Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Answers the screen's last request for a picture (camera or crop) with an image file. */
    static void answerWithImage(Activity screen) throws Exception {
        // The next line also drops this request from the started list, so later
        // peekNextStartedActivity checks see only activities started after it.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        // The image goes to the file the request named as its output.
        writeJpeg(asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The result intent is empty, so the screen has to find the picture at the output it asked
        // for.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void goOnAirWithTitlePasswordTagAndCameraCover() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        DorveToLiveListActivity channel = channel(login(phone, "secret"));
        click(channel, R.id.linear_switch_know);
        ViewGroup tags = channel.findViewById(R.id.flowlayout);
        // The setup part's tag list fills asynchronously and is expected to hold six tags.
        waitUntil(() -> tags.getChildCount() == 6);
        String title = uniqueTitle();
        type(channel, R.id.edit_room_setting_name, title);
        type(channel, R.id.edit_room_setting_password, "8888");
        click(channel, R.id.fresco_simdraw_livepic);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_my_setting_account_photo).performClick();
        // The camera answer is followed by a second request, for the crop, so the test answers
        // twice.
        answerWithImage(channel);
        answerWithImage(channel);
        ((TextView) tags.getChildAt(2)).performClick();
        click(channel, R.id.btn_room_setting_livebegin);

        waitUntil(() -> shadowOf(channel).peekNextStartedActivity() != null);
        LiveActivity room = next(channel);
        // 1 marks the host's own entry, and the host gets no gift button.
        assertEquals(1, room.getIntent().getIntExtra("id_status", -1));
        assertEquals(View.GONE, room.findViewById(R.id.btn_live_gift).getVisibility());
        Map<?, ?> live = (Map<?, ?>) server.call("GetLiveInfo", "LiveID", me);
        assertEquals(title, live.get("live_title"));
        // live_state comes back as the string "1" and live_isPwd as the number 1, so each is
        // compared in its own type.
        assertEquals("1", live.get("live_state"));
        assertEquals(1, live.get("live_isPwd"));
        // The cover was uploaded and is served from the server's files path.
        assertTrue(((String) live.get("live_pic")).startsWith(server.host() + "/files/"));

        click(channel, R.id.linear_switch_jianghu);
        click(channel, R.id.btn_hero);
        // Back on the live lists, the new live leads the hero list.
        waitUntil(() -> rows(channel.findViewById(R.id.fragment_anchor_list_03), R.id.text_live_name).indexOf(title) == 0);
    }

    @Test
    public void goingOnAirNeedsATagAndACoverFromTheAlbum() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        DorveToLiveListActivity channel = channel(login(phone, "secret"));
        click(channel, R.id.linear_switch_know);
        ViewGroup tags = channel.findViewById(R.id.flowlayout);
        waitUntil(() -> tags.getChildCount() == 6);
        // The checks run in order, tag first, then cover, each missing one stopping the start with
        // its own toast.
        click(channel, R.id.btn_room_setting_livebegin);
        assertEquals("请选择标签", toast());
        ((TextView) tags.getChildAt(0)).performClick();
        click(channel, R.id.btn_room_setting_livebegin);
        assertEquals("请选择直播封面", toast());
        click(channel, R.id.text_room_setting_cover);
        // The cover text opens a picture dialog fragment tagged take_picture in the setup
        // fragment's child manager; it is dismissed without choosing.
        DialogFragment picker = (DialogFragment) channel.getSupportFragmentManager().findFragmentById(R.id.fragment_livelist_02)
                .getChildFragmentManager().findFragmentByTag("take_picture");
        assertTrue(picker.getDialog().isShowing());
        picker.dismiss();

        click(channel, R.id.fresco_simdraw_livepic);
        // Album path: the album's result carries the picked file as data, then the crop request is
        // answered as with the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_my_setting_account_photo_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(channel).getNextStartedActivityForResult();
        // Dropped from the started list as in answerWithImage.
        shadowOf(channel).getNextStartedActivity();
        File picked = new File(channel.getCacheDir(), "picked.jpg");
        writeJpeg(Uri.fromFile(picked));
        shadowOf(channel).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        answerWithImage(channel);
        click(channel, R.id.btn_room_setting_livebegin);
        waitUntil(() -> shadowOf(channel).peekNextStartedActivity() != null);
        // No password was typed, so the live is stored without one.
        assertEquals(0, ((Map<?, ?>) server.call("GetLiveInfo", "LiveID", me)).get("live_isPwd"));
    }

    // ---- find anchors ----

    static String name(Object users, int place) {
        // The user_name of the entry at this place in a list of user maps.
        return (String) ((Map<?, ?>) ((List<?>) users).get(place)).get("user_name");
    }

    @Test
    public void findListsCourtLegendFireAndWealthAndEnterALiveAnchor() throws Exception {
        String legendHost = onAir(uniqueTitle(), "");
        String giver = register(newPhone(), "secret");
        server.store.user(giver).coins = 10000; // a recharge, as the payment back end credits it
        server.call("GiftGiving", "UserID", giver, "ToUserID", legendHost, "GiftID", "12");
        // This host has gift history but is off air before the lists load.
        server.call("LiveEnd", "LiveID", legendHost);
        onAir(uniqueTitle(), "");
        String patron = onAir(uniqueTitle(), "");
        String star = onAir(uniqueTitle(), "");
        // The clicks below expect star to lead the fire list and patron, who is on air, to lead
        // the wealth list.
        server.store.user(patron).coins = 20000;
        for (int i = 0; i < 2; i++) {
            server.call("GiftGiving", "UserID", patron, "ToUserID", star, "GiftID", "12");
        }
        String phone = newPhone();
        register(phone, "secret");
        DorveToLiveListActivity channel = channel(login(phone, "secret"));
        click(channel, R.id.linear_switch_find);

        View court = channel.findViewById(R.id.fragment_find_recommend);
        Object courtUsers = server.call("FindUserList", "Type", "1", "PageNum", "1", "PageSize", "10");
        // The expected order comes from the server's own answer for type 1.
        waitUntil(() -> rows(court, R.id.text_anchor_name).indexOf(name(courtUsers, 0)) == 0);
        // Child 0 is not a data row, so child 1 holds the first one, and its live badge must be
        // visible.
        assertEquals(View.VISIBLE, ((RecyclerView) court).getChildAt(1).findViewById(R.id.btn_live_making).getVisibility());

        click(channel, R.id.btn_find_legend);
        View legend = channel.findViewById(R.id.fragment_find_legend);
        Object legends = server.call("FindUserList", "Type", "2", "PageNum", "1", "PageSize", "10");
        waitUntil(() -> rows(legend, R.id.text_anchor_name).indexOf(name(legends, 0)) == 0);

        click(channel, R.id.btn_find_firevalue);
        View fire = channel.findViewById(R.id.fragment_find_huozhi);
        Object fireRank = server.call("FireList", "Num", "20");
        // Each podium rank has its own text id, so each id yields exactly one row.
        waitUntil(() -> rows(fire, R.id.text__huozhi_anchorone_name).equals(Collections.singletonList(name(fireRank, 0))));
        assertEquals(name(fireRank, 2), rows(fire, R.id.text__huozhi_anchorthree_name).get(0));
        // the podium enters an anchor on air (#1), and an anchor off air (#2) opens nothing
        View podium = ((RecyclerView) fire).getChildAt(0);
        podium.findViewById(R.id.linear_huozhi_ranktwo).performClick();
        settle();
        // settle() lets any started activity appear before checking that none did.
        assertNull(shadowOf(channel).peekNextStartedActivity());
        podium.findViewById(R.id.linear_huozhi_rankone).performClick();
        waitUntil(() -> shadowOf(channel).peekNextStartedActivity() != null);
        assertEquals(server.store.user(star).name, text(next(channel), R.id.host_name));

        click(channel, R.id.btn_find_regal);
        View wealth = channel.findViewById(R.id.fragment_find_fuhao);
        Object wealthRank = server.call("WealthList", "Num", "20");
        waitUntil(() -> rows(wealth, R.id.text_fuhao_anchorone_name).equals(Collections.singletonList(name(wealthRank, 0))));
        ((RecyclerView) wealth).getChildAt(0).findViewById(R.id.linear_fuhao_rankone).performClick();
        waitUntil(() -> shadowOf(channel).peekNextStartedActivity() != null);
        assertEquals(server.store.user(patron).name, text(next(channel), R.id.host_name));

        click(channel, R.id.btn_find_court);
        // Back on the recommended list, the first data row opens that user's room.
        waitUntil(() -> ((RecyclerView) court).getChildCount() > 1);
        ((RecyclerView) court).getChildAt(1).performClick();
        waitUntil(() -> shadowOf(channel).peekNextStartedActivity() != null);
        LiveActivity room = next(channel);
        assertEquals(name(courtUsers, 0), text(room, R.id.host_name));
    }

    // ---- gifts ----

    /** The gift cells of the gift pager's first page (it shows once the gift button is tapped). */
    static ViewGroup giftPage(LiveActivity room) {
        click(room, R.id.btn_live_gift);
        // The gift pager's first child is its first page, which must hold ten cells before the
        // page is returned.
        ViewGroup pager = (ViewGroup) ((ViewGroup) room.findViewById(R.id.gift_view_pager)).getChildAt(0);
        waitUntil(() -> pager.getChildCount() > 0 && ((ViewGroup) pager.getChildAt(0)).getChildCount() == 10);
        return (ViewGroup) pager.getChildAt(0);
    }

    /**
     * The gift views the room's gift layout will show. Robolectric runs a running animation to its
     * end within one pass of the main looper, so a shown gift may already be gone when looked at.
     */
    static List<View> played(LiveActivity room) {
        List<View> played = new ArrayList<>();
        ((ViewGroup) room.findViewById(R.id.gift_layout)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                played.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return played;
    }

    @Test
    public void sendAGiftChargesTheSenderAndPlaysInTheRoom() throws Exception {
        String title = uniqueTitle();
        String host = onAir(title, "");
        String phone = newPhone();
        String me = register(phone, "secret");
        server.store.user(me).coins = 30; // a recharge, as the payment back end credits it
        LiveActivity room = enterFollowed(phone, host, title);
        ViewGroup gifts = giftPage(room);
        // A cell's second child is its gift name label.
        assertEquals("蛋糕", ((TextView) ((ViewGroup) gifts.getChildAt(4)).getChildAt(1)).getText().toString());

        gifts.getChildAt(4).performClick();
        List<View> played = played(room);
        click(room, R.id.btn_send_gift);
        waitUntil(() -> played.size() == 1);
        assertTrue(texts(played.get(0)).contains("送了蛋糕"));
        // 30 coins less the gift's price leaves 10, so the gift costs 20; the same 20 is added to
        // the sender's cost and the host's fire and history fire.
        assertEquals(10, server.store.user(me).coins);
        assertEquals(20, server.store.user(me).cost);
        assertEquals(20, server.store.user(host).fire);
        assertEquals(20, server.store.user(host).historyFire);
    }

    @Test
    public void aGiftIsRefusedWhenTheBalanceIsShortAndNeedsAChoice() throws Exception {
        String title = uniqueTitle();
        String host = onAir(title, "");
        String phone = newPhone();
        String me = register(phone, "secret");
        server.store.user(me).coins = 30;
        LiveActivity room = enterFollowed(phone, host, title);
        ViewGroup gifts = giftPage(room);
        List<View> played = played(room);
        click(room, R.id.btn_send_gift);
        // Sending with no gift chosen only shows a toast.
        assertEquals("请选择礼物", toast());

        // This gift costs more than the 30 coins held, so the send is refused.
        gifts.getChildAt(5).performClick();
        click(room, R.id.btn_send_gift);
        waitUntil(() -> "火币余额不足，请先充值".equals(toast()));
        // Lets pending work finish before checking that balances are unchanged and nothing played.
        settle();
        assertEquals(30, server.store.user(me).coins);
        assertEquals(0, server.store.user(host).fire);
        assertTrue(played.isEmpty());
    }
}
