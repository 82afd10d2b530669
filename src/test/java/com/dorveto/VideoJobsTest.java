/*
 * Drives the app's video screens under Robolectric on a 360x640dp screen and checks each outcome
 * against the test server's store: library tabs and paging, paying for a video and commenting on
 * it, charging once and refusing a short balance, uploading from the user's own pages, browsing
 * another user's videos, and an upload that fails. The static helpers act as other devices would:
 * publish uploads a padded clip through the VOD client to the endpoint in the dorveto.oss property
 * and then registers it with InsertUserVideo, and topUp adds coins straight to a stored user. The
 * screen steps use helpers inherited from AppTestBase (click, next, type, waitUntil, settle), and
 * row finds a visible list child by its text. The NumericAddresses shadow is installed for every
 * test through @Config.
 */
package com.dorveto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.VideoView;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.dorveto.ui.activity.DorveToBookLibsActivity;
import com.dorveto.ui.activity.DorveToBookLibsVideoActivity;
import com.dorveto.ui.activity.DorveToFunctionSearchActivity;
import com.dorveto.ui.activity.DorvetoBookLibsDetailActivity;
import com.dorveto.ui.activity.HomeActivity;
import com.dorveto.ui.activity.MyRepairActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video library, watching a paid video and its comments, upload, a user's videos.
 * A common phone's screen: on Robolectric's default 470dp one the detail screen leaves its
 * comment list no height.
 */
@Config(qualifiers = "w360dp-h640dp", shadows = VideoJobsTest.NumericAddresses.class)
public class VideoJobsTest extends AppTestBase {

    /**
     * Android takes only address literals for numeric (the OSS SDK addresses an endpoint by that);
     * Robolectric's own shadow takes any name that resolves, "localhost" too.
     */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
    public static class NumericAddresses {
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) {
            // The first alternative takes dotted digits such as 127.0.0.1. The second takes hex
            // digits, dots and colons with at least one colon, optionally bracketed, such as
            // [::1]. A host name such as localhost matches neither and gets null.
            if (!address.matches("[0-9.]+|\\[?[0-9a-fA-F:.]*:[0-9a-fA-F:.]*]?")) {
                return null;
            }
            try {
                // Only strings that passed the pattern reach getByName. An UnknownHostException
                // from it still gives null, so the method keeps its no-throw contract.
                return InetAddress.getByName(address);
            } catch (UnknownHostException e) {
                return null;
            }
        }
    }

    /** A video file as a camera leaves it: the app's clip, padded by an mp4 free box past one upload part. */
    static File videoFile() throws Exception {
        // The clip is the app's own raw splash video, so the file starts as a playable mp4.
        Context app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream clip = app.getResources().openRawResource(R.raw.splash)) {
            bytes.write(clip.readAllBytes());
        }
        DataOutputStream free = new DataOutputStream(bytes);
        // An mp4 box begins with its total size, header included, as a big-endian int. 300 KiB is
        // 307200 bytes: 4 size bytes, 4 type bytes and 307192 zero bytes fill it exactly.
        free.writeInt(300 * 1024);
        free.writeBytes("free");
        free.write(new byte[300 * 1024 - 8]);
        // A random UUID name gives every call its own file in the app's external files dir. The
        // upload test later compares that file's bytes with what the server serves.
        File file = new File(app.getExternalFilesDir(null), UUID.randomUUID() + ".mp4");
        Files.write(file.toPath(), bytes.toByteArray());
        return file;
    }

    static String jpegBase64() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The thumbnail is an 8x8 blank bitmap compressed as JPEG at quality 90. It is sent
        // Base64-encoded as VideoImg.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return Base64.getEncoder().encodeToString(jpeg.toByteArray());
    }

    /** Coins a user bought elsewhere (the wallet's part), put on the server's books. */
    static void topUp(String userId, long coins) {
        // The stored user is changed in place and no request goes through the app. The tests later
        // assert on this same coins field after a charge.
        server.store.users.get(userId).coins += coins;
    }

    /** Another user's device publishes a video: upload credentials, the OSS upload, InsertUserVideo. */
    static void publish(String ownerId, String title, int price) throws Exception {
        // GetToken answers with the temporary credentials (key id, secret, security token, expiry)
        // that init needs.
        Map<?, ?> token = (Map<?, ?>) server.call("GetToken");
        String uuid = UUID.randomUUID().toString();
        AtomicBoolean uploaded = new AtomicBoolean();
        VODUploadClient client = new VODUploadClient(RuntimeEnvironment.getApplication());
        client.init((String) token.get("AccessKeyId"), (String) token.get("AccessKeySecret"),
                (String) token.get("SecurityToken"), (String) token.get("Expiration"), new VODUploadCallback() {
                    // Only a success is recorded. The failure, progress and expiry callbacks do
                    // nothing, so only onUploadSucceed ends the wait below.
                    public void onUploadSucceed(UploadFileInfo info) {
                        uploaded.set(true);
                    }

                    public void onUploadFailed(UploadFileInfo info, String code, String message) {
                    }

                    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                    }

                    public void onUploadTokenExpired() {
                    }
                });
        // Bucket xhsource, object key source/<uuid>.mp4. The same uuid is sent as Path to
        // InsertUserVideo, which ties the stored video to the uploaded object.
        client.addFile(videoFile().getPath(), System.getProperty("dorveto.oss"), "xhsource", "source/" + uuid + ".mp4");
        client.startUpload();
        waitUntil(uploaded::get);
        // Every field goes as a string, the price included. Size holds a duration text, 00:01.
        server.call("InsertUserVideo", "UserID", ownerId, "Price", String.valueOf(price),
                "Title", title, "Text", "简介", "Path", uuid, "VideoImg", jpegBase64(), "Tags", "教学", "Size", "00:01");
    }

    private static DorveToBookLibsActivity library(HomeActivity home) {
        click(home, R.id.btn_dorveto_booklibs);
        return next(home);
    }

    /** The on-screen list row showing this text under this id, if any. */
    private static View row(ViewGroup list, int id, String value) {
        // settle runs first so that pending layout and adapter updates are on screen. Only
        // attached children are scanned. Children without the id are skipped, and null means no
        // visible row matches, so callers wrap this in waitUntil.
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(id) != null && value.equals(text(row, id))) {
                return row;
            }
        }
        return null;
    }

    /** Opens a video of the library's 江湖 tab (the newest come first). */
    private static DorvetoBookLibsDetailActivity openFromLibrary(HomeActivity home, String title) {
        DorveToBookLibsActivity libs = library(home);
        RecyclerView list = libs.findViewById(R.id.recycle_view_book_libs);
        // Waits for the default tab to show more than two rows before switching to the 江湖 tab, so
        // the tab switch does not race the first load.
        waitUntil(() -> list.getChildCount() > 2);
        click(libs, R.id.iv_book_libs_jh);
        waitUntil(() -> row(list, R.id.tv_book_libs_item_name, title) != null);
        row(list, R.id.tv_book_libs_item_name, title).performClick();
        return next(libs);
    }

    /** Presses play; a price to pay is asked in a dialog, whose 观看 button is pressed. */
    private static void play(DorvetoBookLibsDetailActivity detail, String askedPrice) {
        click(detail, R.id.im_dorveto_book_libs_detail_play);
        // A null askedPrice stands for a video that should play without a price dialog (already
        // paid for, or the viewer's own). No dialog is looked at then.
        if (askedPrice != null) {
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog text must match exactly; with 30 it reads 是否使用30火币观看此视频.
            assertEquals("是否使用" + askedPrice + "火币观看此视频",
                    ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private static boolean playing(DorvetoBookLibsDetailActivity detail) {
        settle();
        // Playback is judged only by the video view becoming visible.
        return detail.findViewById(R.id.sv_dorveto_book_libs_videoview).getVisibility() == View.VISIBLE;
    }

    /** Picks a video the run makes, fills the upload screen, ticks two tags and sends it. */
    private static File upload(DorveToBookLibsVideoActivity screen, String title, String price) throws Exception {
        GridView tags = screen.findViewById(R.id.gv_book_libs_mark);
        // Waits for at least two tags in the grid, because two are ticked below.
        waitUntil(() -> tags.getAdapter() != null && tags.getAdapter().getCount() > 1);
        settle();
        click(screen, R.id.iv_dorveto_book_libs_up_video_add);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Request code 7 is the video pick started by the add button.
        assertEquals(7, pick.requestCode);
        File video = videoFile();
        Uri uri = Uri.fromFile(video);
        // Gives Robolectric's retriever shadow a 16x9 frame at time 30000 for this uri, so that
        // frame lookups on the picked video find a bitmap.
        ShadowMediaMetadataRetriever.addFrame(screen, uri, 30000, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // Hands the pick back to the screen as if the picker had returned this uri.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        type(screen, R.id.et_bool_libs_title_name, title);
        type(screen, R.id.et_book_libs_des, "一招一式");
        type(screen, R.id.et_book_libs_price_num, price);
        tags.performItemClick(tags.getAdapter().getView(0, null, tags), 0, 0);
        tags.performItemClick(tags.getAdapter().getView(1, null, tags), 1, 1);
        assertEquals("上限2/3", text(screen, R.id.tv_book_libs_mark_num));
        click(screen, R.id.btn_book_libs_sure);
        return video;
    }

    private static List<?> videosOf(String userId) throws Exception {
        // The same user is both the page owner and the viewer here.
        return (List<?>) server.call("UserVideo", "ToUserID", userId, "FromUserID", userId);
    }

    @Test
    public void libraryShowsOfficialAndUsersVideosAndLoadsMore() throws Exception {
        String author = register(newPhone(), "secret");
        // Eleven videos are published so that the 江湖 tab has more than one page to load.
        for (int i = 1; i <= 11; i++) {
            publish(author, "江湖" + i, 0);
        }
        String phone = newPhone();
        register(phone, "secret");
        DorveToBookLibsActivity libs = library(login(phone, "secret"));
        RecyclerView list = libs.findViewById(R.id.recycle_view_book_libs);
        // The title of the first seeded video is expected in the library's default tab.
        String official = server.store.seed("videos").get(0).getAsJsonObject().get("video_title").getAsString();
        waitUntil(() -> row(list, R.id.tv_book_libs_item_name, official) != null);

        click(libs, R.id.iv_book_libs_jh);
        waitUntil(() -> row(list, R.id.tv_book_libs_item_name, "江湖11") != null);
        // Once the tab is switched, the official video must no longer be listed.
        assertNull(row(list, R.id.tv_book_libs_item_name, official));
        int firstPage = list.getAdapter().getItemCount();
        // A smooth scroll is started again only when the list is idle, and polling continues until
        // the item count grows past the first page. That growth shows the next page was loaded.
        waitUntil(() -> {
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return list.getAdapter().getItemCount() > firstPage;
        });

        click(libs, R.id.btn_book_libs_up_video);
        // The upload screen is only checked as the started activity here; it is not run.
        assertEquals(DorveToBookLibsVideoActivity.class.getName(),
                shadowOf(libs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidVideoAsksChargesThenPlaysAndTakesComments() throws Exception {
        String owner = register(newPhone(), "secret");
        String title = "秘籍" + owner;
        publish(owner, title, 30);
        String phone = newPhone();
        String viewer = register(phone, "secret");
        // 50 coins against a 30-coin price should leave 50 - 30 = 20.
        topUp(viewer, 50);
        DorvetoBookLibsDetailActivity detail = openFromLibrary(login(phone, "secret"), title);
        waitUntil(() -> "30火币".equals(text(detail, R.id.tv_dorveto_libs_detail_cost)));

        play(detail, "30");
        waitUntil(() -> playing(detail));
        assertEquals(20, server.store.users.get(viewer).coins);
        // The 30 coins paid go to the owner's fire count.
        assertEquals(30, server.store.users.get(owner).fire);
        Map<?, ?> video = (Map<?, ?>) videosOf(owner).get(0);
        // The video view must be given the path the server stored for the video.
        assertEquals(video.get("video_path"),
                shadowOf((VideoView) detail.findViewById(R.id.sv_dorveto_book_libs_videoview)).getVideoURIString());

        type(detail, R.id.edit_dorveto_book_libs_detail_comment, "好功夫");
        click(detail, R.id.tv_dorveto_book_libs_detail_comment);
        ViewGroup comments = detail.findViewById(R.id.hbrv_dorveto_book_libs_detail_recycle_view);
        waitUntil(() -> row(comments, R.id.text_photo_comment_content, "好功夫") != null);
        // After a comment is sent, the input box is cleared.
        assertEquals("", text(detail, R.id.edit_dorveto_book_libs_detail_comment));
    }

    @Test
    public void coinsAreChargedOnceAndAShortBalanceIsRefused() throws Exception {
        String owner = register(newPhone(), "secret");
        String title = "秘籍" + owner;
        publish(owner, title, 30);
        String phone = newPhone();
        String viewer = register(phone, "secret");
        // 20 coins is less than the 30 asked, so the charge must be refused.
        topUp(viewer, 20);
        HomeActivity home = login(phone, "secret");
        DorvetoBookLibsDetailActivity detail = openFromLibrary(home, title);
        waitUntil(() -> "30火币".equals(text(detail, R.id.tv_dorveto_libs_detail_cost)));

        play(detail, "30");
        waitUntil(() -> "火币不足，请先充值".equals(toast()));
        assertFalse(playing(detail));
        // A refused charge leaves the balance at 20.
        assertEquals(20, server.store.users.get(viewer).coins);

        // 20 + 20 = 40 coins, and paying 30 leaves 10.
        topUp(viewer, 20);
        play(detail, "30");
        waitUntil(() -> playing(detail));
        assertEquals(10, server.store.users.get(viewer).coins);

        // Opening the video again shows the same price, but play must not show a dialog. Coins
        // stay at 10 and the owner's fire stays at 30, so the video is charged only once.
        DorvetoBookLibsDetailActivity again = openFromLibrary(home, title);
        waitUntil(() -> "30火币".equals(text(again, R.id.tv_dorveto_libs_detail_cost)));
        play(again, null);
        assertTrue(playing(again));
        assertEquals(10, server.store.users.get(viewer).coins);
        assertEquals(30, server.store.users.get(owner).fire);
    }

    @Test
    public void uploadFromMyPagesAddTileShowsItThereAndInTheLibrary() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        HomeActivity home = login(phone, "secret");
        click(home, R.id.btn_my_repair);
        MyRepairActivity page = next(home);
        click(page, R.id.btn_myrepair_4);
        RecyclerView grid = page.findViewById(R.id.fragment_myrepair_04);
        // A single child here is the add tile, as no video exists yet.
        waitUntil(() -> grid.getChildCount() == 1);

        grid.getChildAt(0).findViewById(R.id.shi_pin_up).performClick();
        ShadowActivity.IntentForResult add = shadowOf(page).getNextStartedActivityForResult();
        // The add tile starts the upload screen with request code 2001. The same intent is used
        // twice below, once for a refused upload and once for an accepted one.
        assertEquals(2001, add.requestCode);
        DorveToBookLibsVideoActivity refused = start(DorveToBookLibsVideoActivity.class, add.intent);
        // A title of spaces counts as missing. The screen shows a toast, stays open and publishes
        // nothing.
        upload(refused, "   ", "12");
        waitUntil(() -> "请填写视频标题和标签".equals(toast()));
        settle();
        assertFalse(refused.isFinishing());
        assertTrue(videosOf(me).isEmpty());
        DorveToBookLibsVideoActivity screen = start(DorveToBookLibsVideoActivity.class, add.intent);
        File video = upload(screen, "铁砂掌", "12");
        waitUntil(screen::isFinishing);
        assertEquals("上传成功", toast());
        // A successful upload finishes the screen with result code 2002.
        assertEquals(2002, shadowOf(screen).getResultCode());

        Map<?, ?> published = (Map<?, ?>) videosOf(me).get(0);
        assertEquals("铁砂掌", published.get("video_title"));
        assertEquals("12", published.get("video_price"));
        assertEquals("教学,搞笑", published.get("video_tag"));
        try (InputStream served = new URL((String) published.get("video_path")).openStream()) {
            // The bytes served at video_path must equal the local file, so the whole upload
            // arrived, the free box included.
            assertArrayEquals(Files.readAllBytes(video.toPath()), served.readAllBytes());
        }
        // The 2002 result is passed back to the pages screen, which then shows two children: the
        // add tile and the new video.
        shadowOf(page).receiveResult(add.intent, shadowOf(screen).getResultCode(), null);
        waitUntil(() -> grid.getChildCount() == 2);

        // Opening the video from the library shows the upload was also listed in its 江湖 tab.
        openFromLibrary(home, "铁砂掌");
    }

    @Test
    public void aUsersPageListsTheirVideosAndTheOwnerWatchesHisOwnFree() throws Exception {
        String ownerPhone = newPhone();
        String owner = register(ownerPhone, "secret");
        publish(owner, "秘籍" + owner, 30);
        String phone = newPhone();
        register(phone, "secret");
        HomeActivity home = login(phone, "secret");
        click(home, R.id.library_title_confirm_btn);
        DorveToFunctionSearchActivity search = next(home);
        android.widget.TextView box = search.findViewById(R.id.et_keyword);
        // The search uses the name the result row is expected to show: 用户 followed by the owner's
        // id.
        box.setText("用户" + owner);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup users = search.findViewById(R.id.jiang_hu_search_user_recycler_view);
        waitUntil(() -> row(users, R.id.tv_seaerch_user_name, "用户" + owner) != null);
        row(users, R.id.tv_seaerch_user_name, "用户" + owner).performClick();
        MyRepairActivity theirs = next(search);
        click(theirs, R.id.btn_myrepair_4);
        RecyclerView grid = theirs.findViewById(R.id.fragment_myrepair_04);
        waitUntil(() -> grid.getChildCount() == 1);
        // On another user's page the single child is the video, with its bottom bar visible.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.rl_to_up_shipin_bottom).getVisibility());
        grid.getChildAt(0).findViewById(R.id.shi_pin_up).performClick();
        DorvetoBookLibsDetailActivity detail = next(theirs);
        waitUntil(() -> "30火币".equals(text(detail, R.id.tv_dorveto_libs_detail_cost)));

        HomeActivity ownerHome = login(ownerPhone, "secret");
        click(ownerHome, R.id.btn_my_repair);
        MyRepairActivity mine = next(ownerHome);
        click(mine, R.id.btn_myrepair_4);
        RecyclerView myGrid = mine.findViewById(R.id.fragment_myrepair_04);
        // On the owner's own page the grid has two children. Child 0 has its bottom bar invisible,
        // and child 1 is the video.
        waitUntil(() -> myGrid.getChildCount() == 2);
        assertEquals(View.INVISIBLE, myGrid.getChildAt(0).findViewById(R.id.rl_to_up_shipin_bottom).getVisibility());
        myGrid.getChildAt(1).findViewById(R.id.shi_pin_up).performClick();
        DorvetoBookLibsDetailActivity own = next(mine);
        waitUntil(() -> "30火币".equals(text(own, R.id.tv_dorveto_libs_detail_cost)));
        // The owner's own 30-coin video must play with no price dialog.
        play(own, null);
        assertTrue(playing(own));
    }

    @Test
    public void anUploadThatFailsStaysOnTheScreenAndPublishesNothing() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        DorveToBookLibsActivity libs = library(login(phone, "secret"));
        String oss = System.getProperty("dorveto.oss");
        // Port 0 binds a free port, and closing it at once leaves nothing listening there, so
        // uploads to it fail to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // The property points at the dead port only while the upload screen is created. The
        // finally block restores it, so later uploads in the run use the real endpoint.
        System.setProperty("dorveto.oss", "http://localhost:" + closed.getLocalPort());
        DorveToBookLibsVideoActivity screen;
        try {
            click(libs, R.id.btn_book_libs_up_video);
            screen = next(libs);
        } finally {
            System.setProperty("dorveto.oss", oss);
        }
        upload(screen, "断网", "0");
        // Waits for the screen's log line that starts with onUploadFailed.
        waitUntil(() -> ShadowLog.getLogsForTag("DorveToBookLibsVideo").stream()
                .anyMatch(log -> log.msg.startsWith("onUploadFailed")));
        settle();
        assertFalse(screen.isFinishing());
        // After the failure, the screen is still open and its progress dialog is still showing,
        // and the user has no videos.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(videosOf(me).isEmpty());
    }
}
