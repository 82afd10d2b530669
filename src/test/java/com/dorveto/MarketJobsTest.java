/*
 * Robolectric tests that drive the app's service-market screens against a server that lives in the
 * same process. Static helpers first create data straight through server.call, the way other
 * users' phones would: an account, then a seller application, then a published service, then a
 * sale slot. The tests then log in through the UI, move between screens, and check both the
 * visible rows and the server's own lists and records. Order matters: account must run before
 * seller, published before onSale, and a booking (BespeakBtn) before orderOf can find anything.
 * The server store is shared by every test, so helpers read balances live and count list sizes
 * from the server instead of fixing them.
 */
package com.dorveto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveto.ui.activity.ApplyDataActivity;
import com.dorveto.ui.activity.BookHaveBuyActivity;
import com.dorveto.ui.activity.BookHaveSellActivity;
import com.dorveto.ui.activity.CompileInformationActivity;
import com.dorveto.ui.activity.DorveToBookActivity;
import com.dorveto.ui.activity.HomeActivity;
import com.dorveto.ui.activity.MyRepairActivity;
import com.dorveto.ui.activity.MySellAreaListActivity;
import com.dorveto.ui.activity.OrderNowActivity;
import com.dorveto.ui.activity.SellMyWulinMijiActivity;
import com.dorveto.ui.activity.SellServiceAreaActivity;
import com.dorveto.ui.activity.WlBindPhoneActivity;
import com.dorveto.ui.activity.WordAfterPayActivity;
import com.dorveto.ui.dialog.TakePictureDialog;
import com.dorveto.ui.fragment.DaiPingJiaFragment;
import com.dorveto.ui.fragment.JinXinZhongFragment;
import com.dorveto.ui.fragment.JingGuoFragment;
import com.dorveto.ui.fragment.ShenHeZhongFragment;
import com.dorveto.ui.fragment.ShenHeZhongSellFragment;
import com.dorveto.ui.fragment.XuMeiFragment;
import com.dorveto.ui.fragment.YiWanChengFragment;
import com.dorveto.ui.wheel.widget.ChangeAddressDialog;
import com.dorveto.ui.wheel.widget.ChangeBirthDialog;
import com.dorveto.ui.wheel.widget.views.WheelView;
import com.dorveto.ui.widget.GiftPagerAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import quavilio.six.util.PreferenceUtils;
import webservice.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The services market, seller data, orders and their states, comments, my services. */
public class MarketJobsTest extends AppTestBase {
    /**
     * Every account gets this password, both at InsertUser and at login(phone, PWD), so the UI
     * login always matches the account a helper made.
     */
    private static final String PWD = "secret";
    /** Places in the address picker's list. */
    private static final int SICHUAN = 22, XIZANG = 25, GANSU = 27, QINGHAI = 28;

    // ---- other devices: accounts, applications and services made as the users' own phones would

    /** Registers an account of the given sex (as another device would); returns its id. */
    private static String account(String phone, String sex) throws Exception {
        // Asks the server for an SMS code with use "1" and passes the returned code into
        // InsertUser; registration needs the code this call hands back.
        Map<?, ?> code = (Map<?, ?>) server.call("PhoneCode", "phone", phone, "use", "1");
        // Sex is "0" or "1". In these tests, a sex "0" seller's services show in JingGuoFragment
        // and a sex "1" seller's in XuMeiFragment, and ServiceList filters by the same value.
        Map<?, ?> user = (Map<?, ?>) server.call("InsertUser", "Sex", sex, "PassWord", PWD, "Mobile", phone,
                "Province", "四川", "City", "成都", "PhoneCode", (String) code.get("code"));
        // The returned map's "id" is the user id. It is used later as UserID and as the key into
        // server.store.users.
        return (String) user.get("id");
    }

    /** A seller whose application is in (made on the seller's own device). */
    private static String seller(String phone, String sex) throws Exception {
        String id = account(phone, sex);
        // The seeded organisation "武馆" and job "教练" are what OrderNowActivity later shows. The
        // three photo paths are what editTheSellerInfoThenPublish checks get replaced, for example
        // wl_card moving away from "/files/a.jpg".
        server.call("InsertUserWL", "UserID", id, "wl_real_name", "张三", "wl_org", "武馆", "wl_job", "教练",
                "wl_year", "5", "wl_email", "zs@example.cn", "wl_province", "四川", "wl_city", "成都",
                "wl_card", "/files/a.jpg", "wl_card_font", "/files/b.jpg", "wl_card_back", "/files/c.jpg",
                "wl_about", "十年武术教练");
        return id;
    }

    /** Publishes a service with the first tag; returns its id. */
    private static String published(String seller, String name, int money) throws Exception {
        // Round-trips the tag list through a Gson JSON tree so tag_id can be read whatever map or
        // list classes server.call returns. If the list is empty, get(0) throws.
        String tag = new Gson().toJsonTree(server.call("WlTagsList", "Type", "1")).getAsJsonArray()
                .get(0).getAsJsonObject().get("tag_id").getAsString();
        // The service text is name + "详解", and list rows show that text. So a service named "拳法3"
        // is found on screen by "拳法3详解".
        server.call("InsertUserService", "UserID", seller, "ServiceMoney", String.valueOf(money),
                "ServiceName", name, "ServiceTitle", "武术", "ServiceText", name + "详解", "Tags", tag);
        List<?> mine = (List<?>) server.call("WlServiceInfo", "UserID", seller);
        // Takes the last entry of the seller's list as the service just inserted, so WlServiceInfo
        // must list the new service last.
        return (String) ((Map<?, ?>) mine.get(mine.size() - 1)).get("s_id");
    }

    /** Puts a service on sale tomorrow 10:00-12:00 in a province. */
    private static String onSale(String seller, String serviceId, String province, String city) throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Calendar months count from 0, hence the +1, and no zero padding is added: January on day
        // 5 becomes ".../1/5". add(DATE, 1) above already rolls over month and year ends.
        String day = tomorrow.get(Calendar.YEAR) + "/" + (tomorrow.get(Calendar.MONTH) + 1) + "/"
                + tomorrow.get(Calendar.DATE);
        // Sells the slot from 10:00 to 12:00 tomorrow, so it is always in the future. Returning
        // serviceId lets calls chain as onSale(seller, published(...), ...).
        server.call("SellWlService", "UserID", seller, "ServiceID", serviceId, "BeginTime", day + " 10:00:00",
                "EndTime", day + " 12:00:00", "ServiceProvince", province, "ServiceCity", city);
        return serviceId;
    }

    /** The id of the order the buyer's latest booking made (Type: the tab it is in). */
    private static String orderOf(String buyer, int type) throws Exception {
        // Reads only page 1 (ten rows) of the buyer's tab and returns the first row's s_id. It
        // returns null if that tab holds no order.
        List<?> orders = (List<?>) server.call("BuyWLList", "UserID", buyer, "Type", String.valueOf(type),
                "PageNum", "1", "PageSize", "10");
        return orders.isEmpty() ? null : (String) ((Map<?, ?>) orders.get(0)).get("s_id");
    }

    /**
     * Returns the "state" of the first row in a buyer (BuyWLList) or seller (SaleWLList) tab, as a
     * comma-joined string such as "0,9", or null when the tab is empty. In these tests Type n
     * lists what pager page n-1 shows, and the numbers match the tv_/btn_ views expected on those
     * rows. For example, "6,3,9" goes with tv_6, btn_3 and btn_9.
     */
    private static String state(String userId, String list, int type) throws Exception {
        List<?> orders = (List<?>) server.call(list, "UserID", userId, "Type", String.valueOf(type),
                "PageNum", "1", "PageSize", "10");
        return orders.isEmpty() ? null : (String) ((Map<?, ?>) orders.get(0)).get("state");
    }

    /** A payment back end crediting a recharge. */
    private static void topUp(String userId, long coins) {
        // Locks the store so this balance change cannot interleave with other code that
        // synchronises on it. An unknown userId makes get return null and throws.
        synchronized (server.store) {
            server.store.users.get(userId).coins += coins;
        }
    }

    private static Store.User user(String id) {
        // Returns the live record rather than a snapshot, so name, coins and cost read after a UI
        // action show the store's current values.
        return server.store.users.get(id);
    }

    // ---- screens

    private static DorveToBookActivity book(String phone) {
        // Logs in through the UI and taps the book button. next(home) then returns the screen that
        // tap started.
        HomeActivity home = login(phone, PWD);
        click(home, R.id.btn_dorveto_book);
        return next(home);
    }

    /**
     * Opens the address picker, turns the province wheel to the index (SICHUAN, XIZANG and so on),
     * and confirms. Idling the main looper lets the posted UI updates run before the caller
     * asserts.
     */
    private static void pickProvince(Activity screen, int trigger, int province) {
        click(screen, trigger);
        ChangeAddressDialog picker = (ChangeAddressDialog) ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wv_address_province)).setCurrentItem(province);
        picker.findViewById(R.id.rl_position_abave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(RecyclerView list) {
        GiftPagerAdapter adapter = (GiftPagerAdapter) list.getAdapter();
        // Counts data rows only. For example, twelve adapter items with one header and one footer
        // give 10, which is the page size the tests compare against.
        return adapter.getItemCount() - adapter.getHeaderCount() - adapter.getFooterCount();
    }

    /** The on-screen row whose text view shows the text, or null. */
    private static View row(RecyclerView list, int textId, String text) {
        // Scans only the attached children, so a row scrolled off screen or not yet bound is not
        // found and null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            View view = child.findViewById(textId);
            // The instanceof test also covers children without textId, because findViewById then
            // returns null and null is never an instance.
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    private static View waitForRow(RecyclerView list, int textId, String text) {
        // The lambda's result is not kept, and a rebind may replace the view, so the row is looked
        // up again after the wait.
        waitUntil(() -> row(list, textId, text) != null);
        return row(list, textId, text);
    }

    private static boolean shown(View row, int id) {
        // Throws NullPointerException if the row has no view with that id, rather than reporting
        // it as hidden.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        // Returns the first attached fragment of the type; the isInstance test is what makes the
        // unchecked cast hold. When none is attached, the AssertionError names the class so the
        // failing screen is clear.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The fragment's list (a fragment of a layout takes the layout's id for its root). */
    private static RecyclerView listOf(Fragment fragment, int id) {
        View root = fragment.getView();
        return root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(id);
    }

    /** Waits until the screen's loading dialogs are gone (uploads done). */
    private static void loaded(FragmentActivity screen) {
        // Idles first so a loading dialog posted by an upload is attached before its absence is
        // checked. Without this, the wait could pass before the dialog ever appeared.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("loaddata_dialog") == null);
    }

    private static void writeJpeg(Uri uri) throws Exception {
        File file = new File(uri.getPath());
        // Creates the parent directories because the app's output uri may point into a folder that
        // does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 16×9 JPEG at quality 90, so any decode of the file the app does on the
            // result finds valid image data.
            Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Takes a photo for the slot: the camera writes an image file, the crop writes its own. */
    private static void photo(FragmentActivity screen, int slot) throws Exception {
        click(screen, slot);
        // The chooser is a DialogFragment, so its button is reached through getDialog() and not
        // through the screen's own views.
        DialogFragment chooser = fragment(screen, TakePictureDialog.class);
        chooser.getDialog().findViewById(R.id.btn_my_setting_account_photo).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // Two rounds, one for the camera and one for the crop. Each is started for a result with
        // its own EXTRA_OUTPUT file and must be answered before the app starts the next.
        for (int step = 0; step < 2; step++) {
            Intent asked = shadow.getNextStartedActivityForResult().intent;
            // Also removes the head of the plain started queue. This keeps later
            // peekNextStartedActivity waits in the tests seeing only the next real screen.
            shadow.getNextStartedActivity();
            // The file must exist at EXTRA_OUTPUT before RESULT_OK is delivered, because the
            // result carries no data (null) and the app goes by the uri it asked for.
            writeJpeg((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            shadow.receiveResult(asked, Activity.RESULT_OK, null);
        }
    }

    /** Binds the phone by SMS code in the screen the form opened for its result. */
    private static void bindPhone(Activity form, String phone) {
        click(form, R.id.btn_bind_mobile);
        // Captures the for-result intent so it can launch the bind screen itself and later hand
        // the result back to the form by hand.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity();
        WlBindPhoneActivity bind = start(WlBindPhoneActivity.class, asked.intent);
        type(bind, R.id.et_wl_input_number, phone);
        // Tries a wrong code first. The wrong-code toast must appear and the bind screen must stay
        // open.
        type(bind, R.id.et_wl_bind_phone_code, "000000");
        click(bind, R.id.iv_bind_phone_wl);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(bind.isFinishing());

        click(bind, R.id.tv_wl_bind_phone_get_vcode);
        // Waits until the get-code request has replaced "000000" in the code field, then submits
        // that code.
        waitUntil(() -> !"000000".equals(text(bind, R.id.et_wl_bind_phone_code)));
        click(bind, R.id.iv_bind_phone_wl);
        waitUntil(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Delivers RESULT_OK to the form by hand, since the bind screen was started here and not
        // by the form. The form must then show the bound number.
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(phone, text(form, R.id.tv_phone_binder));
    }

    /**
     * Fills every text field and the province but leaves the photos and phone unset. So the first
     * submit in each test is refused with the "complete your information" toast.
     */
    private static void fillSellerForm(Activity form, String name, String job, String company) {
        type(form, R.id.et_real_name, name);
        type(form, R.id.et_work_postion, job);
        type(form, R.id.et_work, company);
        type(form, R.id.et_work_time_long, "8");
        type(form, R.id.et_email, "seller@example.cn");
        type(form, R.id.et_wl_about, "少林俗家弟子");
        pickProvince(form, R.id.ll_select_position, SICHUAN);
    }

    @Test
    public void servicesByGenderAndProvinceWithGuidePickerRefreshAndLoadMore() throws Exception {
        // Eleven services put the seller one past the page size of 10, so the first load shows 10
        // rows and a load-more brings the 11th.
        String man = seller(newPhone(), "0");
        for (int i = 0; i < 11; i++) {
            onSale(man, published(man, "拳法" + i, 10), "西藏", "拉萨");
        }
        String woman = seller(newPhone(), "1");
        onSale(woman, published(woman, "瑜伽", 20), "西藏", "日喀则");
        String buyer = newPhone();
        register(buyer, PWD);
        DorveToBookActivity book = book(buyer);

        View guide = book.findViewById(R.id.fl_activity_dorveto_book_splash);
        assertEquals(View.VISIBLE, guide.getVisibility());
        for (int i = 0; i < 5; i++) {
            // The guide overlay needs five taps before it is gone.
            click(book, R.id.iv_activity_dorveto_book_splash);
        }
        assertEquals(View.GONE, guide.getVisibility());
        // Before any pick, the province shown is 北京.
        assertEquals("北京", text(book, R.id.tv_provence));

        pickProvince(book, R.id.ll_provence, XIZANG);
        assertEquals("西藏", text(book, R.id.tv_provence));
        // The chosen province is saved under the preference key "provence".
        assertEquals("西藏", PreferenceUtils.getPreference("provence", ""));
        JingGuoFragment men = fragment(book, JingGuoFragment.class);
        RecyclerView menList = listOf(men, R.id.recycle_view);
        // Waits for "拳法10详解", the newest of the eleven, to appear first. Its row shows the
        // seller's name and city.
        View newest = waitForRow(menList, R.id.tv_miji_gongneng_1, "拳法10详解");
        assertEquals(user(man).name, text(newest, R.id.tv_miji_danwei_jingguo));
        assertEquals("拉萨", text(newest, R.id.tv_miji_area_jingguo));
        assertEquals(10, rows(menList));
        men.onLoading();
        waitUntil(() -> rows(menList) == 11);

        onSale(man, published(man, "拳法11", 10), "西藏", "拉萨");
        // A refresh restarts at page 1, so after the twelfth service the list drops back from 11
        // rows to 10 with the new one on top.
        men.onRefresh();
        waitForRow(menList, R.id.tv_miji_gongneng_1, "拳法11详解");
        assertEquals(10, rows(menList));

        click(book, R.id.btn_xumei);
        RecyclerView womenList = listOf(fragment(book, XuMeiFragment.class), R.id.recycle_view);
        View row = waitForRow(womenList, R.id.tv_miji_danwei_xumei, user(woman).name);
        assertEquals("日喀则", text(row, R.id.tv_miji_area_xumei));
        assertEquals(1, rows(womenList));

        // after a load more, a new province lists again from page 1
        click(book, R.id.btn_jingguo);
        // Loading more brings in the second page. With twelve services that is 12 rows.
        men.onLoading();
        waitUntil(() -> rows(menList) == 12);
        for (int i = 0; i < 11; i++) {
            onSale(man, published(man, "腿法" + i, 10), "青海", "西宁");
        }
        // Changing province after a load-more must reload from page 1, giving 10 rows rather than
        // adding to the 12.
        pickProvince(book, R.id.ll_provence, QINGHAI);
        waitForRow(menList, R.id.tv_miji_gongneng_1, "腿法10详解");
        assertEquals(10, rows(menList));
        men.onLoading();
        // The expected total is taken from the server (page size 20) and not fixed at 11. Another
        // test also puts a sex "0" seller's service on sale in Qinghai on the same shared server.
        int all = ((List<?>) server.call("ServiceList", "Province", "青海", "Sex", "0", "PageNum", "1", "PageSize", "20")).size();
        waitUntil(() -> rows(menList) == all);
    }

    @Test
    public void orderAServiceFromItsDetailOnceUntilTheOrderEnds() throws Exception {
        String seller = seller(newPhone(), "0");
        onSale(seller, published(seller, "太极拳", 30), "青海", "西宁");
        String phone = newPhone();
        String buyer = register(phone, PWD);
        DorveToBookActivity book = book(phone);
        pickProvince(book, R.id.ll_provence, QINGHAI);
        RecyclerView list = listOf(fragment(book, JingGuoFragment.class), R.id.recycle_view);

        // Tapping a row opens OrderNowActivity for that service.
        waitForRow(list, R.id.tv_miji_gongneng_1, "太极拳详解").performClick();
        OrderNowActivity detail = next(book);
        waitUntil(() -> "太极拳".equals(text(detail, R.id.tv_jiaocheng_name_liji_yuyue)));
        assertEquals(user(seller).name, text(detail, R.id.tv_big_name_liji_yueyue));
        assertEquals("30火币", text(detail, R.id.tv_price_liji_yuyue));
        assertEquals("武馆", text(detail, R.id.tv_jigou_name_lijiyuyue));
        assertEquals("教练", text(detail, R.id.tv_zhiwei_name_lijiyuyue));
        assertEquals("青海 西宁", text(detail, R.id.tv_jianmian_didian));
        // Nobody has booked yet, so the want-to-meet count is 0; after one booking it must read 1.
        assertEquals("想见人数 0", text(detail, R.id.tv_want_meet_number_liji_yuyue));

        click(detail, R.id.btn_liji_yuyue);
        waitUntil(detail::isFinishing);
        // One booking puts the order in tab 1 on both sides, as "0,9" for the buyer and "0,1,2"
        // for the seller.
        assertEquals("0,9", state(buyer, "BuyWLList", 1));
        assertEquals("0,1,2", state(seller, "SaleWLList", 1));

        row(list, R.id.tv_miji_gongneng_1, "太极拳详解").performClick();
        OrderNowActivity again = next(book);
        waitUntil(() -> "想见人数 1".equals(text(again, R.id.tv_want_meet_number_liji_yuyue)));
        click(again, R.id.btn_liji_yuyue);
        // A second booking of the same service is refused with a toast, the detail stays open, and
        // the buyer still has exactly one order in tab 1.
        waitUntil(() -> "您已预约过该秘籍".equals(toast()));
        assertFalse(again.isFinishing());
        assertEquals(1, ((List<?>) server.call("BuyWLList", "UserID", buyer, "Type", "1", "PageNum", "1",
                "PageSize", "10")).size());
    }

    @Test
    public void applyAsASellerWithFivePhotosAndABoundPhoneThenPublish() throws Exception {
        String phone = newPhone();
        String me = register(phone, PWD);
        DorveToBookActivity book = book(phone);
        // With no application yet, the sell button leads to SellMyWulinMijiActivity. Once the
        // application exists it leads to MySellAreaListActivity instead, which this test checks at
        // the end.
        click(book, R.id.btn_sell_wulinmiji);
        // The screen starts asynchronously after the tap, so the test waits for a started intent
        // before calling next.
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        SellMyWulinMijiActivity sell = next(book);
        click(sell, R.id.tv_write_personal_information);
        ApplyDataActivity form = next(sell);

        fillSellerForm(form, "李四", "教头", "少林寺");
        click(form, R.id.btn_next);
        assertEquals("请完善您的个人信息", toast());
        // The application needs all five photo slots; editing existing seller info needs only the
        // first three.
        int[] slots = {R.id.iv_click_hand, R.id.iv_upload_idcard_front, R.id.iv_upload_idcard_other_side,
                R.id.iv_click_add, R.id.iv_click_add_other};
        for (int slot : slots) {
            photo(form, slot);
        }
        // Waits for every upload to finish before binding the phone and submitting, so the photo
        // paths are stored.
        loaded(form);
        String bound = newPhone();
        bindPhone(form, bound);
        type(form, R.id.et_email, "not-an-email");
        // The email is checked after the photos and phone, so this submit fails only on the email
        // format.
        click(form, R.id.btn_next);
        assertEquals("邮箱格式不正确", toast());

        type(form, R.id.et_email, "seller@example.cn");
        click(form, R.id.btn_next);
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(next(form) instanceof SellServiceAreaActivity);
        Map<?, ?> info = (Map<?, ?>) server.call("WlInfo", "UserID", me);
        assertEquals("少林寺", info.get("wl_org"));
        assertEquals("教头", info.get("wl_job"));
        assertEquals(bound, info.get("wl_phone"));
        assertEquals("成都", info.get("wl_city"));
        // Each of the five photos must have been stored under a "/files/" path by the upload.
        for (String photo : new String[]{"wl_card", "wl_card_font", "wl_card_back", "wl_cer_font", "wl_cer_back"}) {
            assertTrue(photo, ((String) info.get(photo)).startsWith("/files/"));
        }

        click(book, R.id.btn_sell_wulinmiji);
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        MySellAreaListActivity mine = next(book);
        // The organisation shown comes from the application just saved.
        waitUntil(() -> "少林寺".equals(text(mine, R.id.tv_jigou_name)));
        assertEquals("教头", text(mine, R.id.tv_zhiwei_name));
    }

    @Test
    public void editTheSellerInfoThenPublish() throws Exception {
        String phone = newPhone();
        // The seller's application already exists, so the sell button goes straight to the list of
        // the seller's services.
        String me = seller(phone, "0");
        DorveToBookActivity book = book(phone);
        click(book, R.id.btn_sell_wulinmiji);
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        MySellAreaListActivity mine = next(book);
        waitUntil(() -> "武馆".equals(text(mine, R.id.tv_jigou_name)));
        click(mine, R.id.iv_compile_infomation);
        CompileInformationActivity form = next(mine);

        fillSellerForm(form, "张三丰", "掌门", "武当派");
        click(form, R.id.btn_save);
        assertEquals("请完善您的个人信息", toast());
        // Only these three photos are required here. Two slots stay as seeded, and saving is
        // refused until the three new ones are in.
        for (int slot : new int[]{R.id.iv_click_hand, R.id.iv_upload_idcard_front, R.id.iv_upload_idcard_other_side}) {
            photo(form, slot);
        }
        loaded(form);
        click(form, R.id.btn_save);
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(next(form) instanceof SellServiceAreaActivity);
        Map<?, ?> info = (Map<?, ?>) server.call("WlInfo", "UserID", me);
        assertEquals("张三丰", info.get("wl_real_name"));
        assertEquals("武当派", info.get("wl_org"));
        assertEquals("掌门", info.get("wl_job"));
        // SICHUAN is picked in fillSellerForm, so the province stays 四川.
        assertEquals("四川", info.get("wl_province"));
        assertNotEquals("/files/a.jpg", info.get("wl_card"));
    }

    @Test
    public void publishAServiceWithATag() throws Exception {
        String phone = newPhone();
        String me = seller(phone, "0");
        DorveToBookActivity book = book(phone);
        click(book, R.id.btn_sell_wulinmiji);
        waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
        MySellAreaListActivity mine = next(book);
        click(mine, R.id.rl_add_sell_area);
        SellServiceAreaActivity form = next(mine);
        ViewGroup tags = form.findViewById(R.id.flowlayout_miji_tag);
        int tagCount = new Gson().toJsonTree(server.call("WlTagsList", "Type", "1")).getAsJsonArray().size();
        // The tag layout gets one child per tag from the server. Waiting for the full count
        // ensures index 1 exists below.
        waitUntil(() -> tags.getChildCount() == tagCount);

        type(form, R.id.et_wulinmiji_name, "八卦掌");
        type(form, R.id.et_wulinmiji_huobi, "40");
        type(form, R.id.et_service_area_jiandan, "掌法");
        type(form, R.id.et_service_area_xiangxi, "八卦掌入门到精通");
        click(form, R.id.btn_real_to_apply);
        assertEquals("请选择武林秘籍的标签", toast());

        // Picks the second tag so the stored tag differs from the first one that published() uses,
        // and the check proves the tap was taken.
        tags.getChildAt(1).performClick();
        String tag = ((TextView) tags.getChildAt(1)).getText().toString();
        click(form, R.id.btn_real_to_apply);
        waitUntil(form::isFinishing);
        Map<?, ?> published = (Map<?, ?>) ((List<?>) server.call("ServiceUserList", "UserID", me,
                "PageNum", "1", "PageSize", "10")).get(0);
        assertEquals(tag, published.get("s_tag"));
        assertEquals("八卦掌入门到精通", published.get("s_scope_detailed"));
        // The seller is new and has exactly this one service, so get(0) is it.
        Map<?, ?> sold = (Map<?, ?>) ((List<?>) server.call("WlServiceInfo", "UserID", me)).get(0);
        assertEquals("八卦掌", sold.get("s_title"));
        assertEquals("40", sold.get("s_money"));
    }

    @Test
    public void putAServiceOnSaleAtAFutureTimeAndPlaceNotAPastOne() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is 1 to 21 o'clock now on a day before the month's last, so an hour
        // before and two after are the same day and the picker offers tomorrow
        Calendar now = Calendar.getInstance();
        // Moves the default zone from GMT-23 upward until the local hour is 1 to 21 and today is
        // not the month's last day. For example, a local hour of 22 fails and the next offset is
        // tried. Then hour-1 and hour+2 are valid wheel hours.
        for (int offset = -23; now.get(Calendar.HOUR_OF_DAY) < 1 || now.get(Calendar.HOUR_OF_DAY) > 21
                || now.get(Calendar.DATE) == now.getActualMaximum(Calendar.DATE); offset++) {
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
            now = Calendar.getInstance();
        }
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // The default zone is JVM-wide, so finally restores it even when an assertion fails;
        // otherwise later tests would run in the shifted zone.
        try {
            String phone = newPhone();
            String me = seller(phone, "0");
            String service = published(me, "形意拳", 15);
            DorveToBookActivity book = book(phone);
            click(book, R.id.btn_sell_wulinmiji);
            waitUntil(() -> shadowOf(book).peekNextStartedActivity() != null);
            MySellAreaListActivity mine = next(book);
            RecyclerView list = mine.findViewById(R.id.recycle_my_sell_list);
            View row = waitForRow(list, R.id.tv_service_name, "形意拳");
            // A published service that is not on sale shows the state "关闭".
            assertEquals("关闭", text(row, R.id.tv_service_state));
            // Submitting with no service chosen is refused with a toast.
            click(mine, R.id.btn_real_to_sell);
            assertEquals("请选择武林秘籍", toast());
            row.performClick();

            String shown = text(mine, R.id.tv_time_area);
            // hour-1:30 today has already passed, so the pick is refused and the previous time
            // text stays as it was.
            pickTime(mine, R.id.rl_select_time_area, 0, hour - 1, hour + 1);
            assertEquals("不能选择过去的时间", toast());
            assertEquals(shown, text(mine, R.id.tv_time_area));
            pickTime(mine, R.id.rl_select_time_area, 1, hour - 1, hour + 1);
            now.add(Calendar.DATE, 1);
            // The screen shows the month and day unpadded, then hours unpadded with :30. For
            // example, hour 14 gives " 13:30-15:30".
            String tomorrow = (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DATE) + " " + (hour - 1) + ":30-"
                    + (hour + 1) + ":30";
            assertEquals(tomorrow, text(mine, R.id.tv_time_area));
            // The application screen's own time picker must format tomorrow's slot the same way.
            SellMyWulinMijiActivity applying = start(SellMyWulinMijiActivity.class);
            pickTime(applying, R.id.rl_select_time, 1, hour - 1, hour + 1);
            assertEquals(tomorrow, text(applying, R.id.time_1));
            // hour+1:30 to hour+2:30 today is still in the future, so this pick replaces
            // tomorrow's.
            pickTime(mine, R.id.rl_select_time_area, 0, hour + 1, hour + 2);
            String today = " " + (hour + 1) + ":30-" + (hour + 2) + ":30";
            assertTrue(text(mine, R.id.tv_time_area).endsWith(today));
            // GANSU selects 甘肃, and the city becomes 兰州 without a city pick.
            pickProvince(mine, R.id.rl_select_position_area, GANSU);
            assertEquals("甘肃 兰州", text(mine, R.id.tv_position_area));

            click(mine, R.id.btn_real_to_sell);
            // The service's row switches to "在售" once the sale is saved.
            waitUntil(() -> row(list, R.id.tv_service_state, "在售") != null);
            Map<?, ?> detail = (Map<?, ?>) server.call("BespeakInfo", "ServiceID", service);
            // The server keeps zero-padded hours, unlike the screen. For example, hour 8 is stored
            // as " 09:30-10:30".
            String stored = String.format(" %02d:30-%02d:30", hour + 1, hour + 2);
            assertTrue((String) detail.get("wl_begin"), ((String) detail.get("wl_begin")).endsWith(stored));
            List<?> listed = (List<?>) server.call("ServiceList", "Province", "甘肃", "Sex", "0", "PageNum", "1", "PageSize", "10");
            // The service must be listed first in Gansu's sex "0" list.
            assertEquals(service, ((Map<?, ?>) listed.get(0)).get("s_id"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Picks the day (0: today), from startHour:30 to endHour:30 (minute labels run 0-59). */
    private static void pickTime(Activity screen, int row, int day, int startHour, int endHour) {
        // Minute labels run from 0, so wheel index 30 is minute 30. The day wheel's index 0 is
        // today and 1 is tomorrow.
        click(screen, row);
        ChangeBirthDialog picker = (ChangeBirthDialog) ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wv_birth_year)).setCurrentItem(day);
        ((WheelView) picker.findViewById(R.id.wv_hour_1)).setCurrentItem(startHour);
        ((WheelView) picker.findViewById(R.id.wv_minute_1)).setCurrentItem(30);
        ((WheelView) picker.findViewById(R.id.wv_hour_2)).setCurrentItem(endHour);
        ((WheelView) picker.findViewById(R.id.wv_minute_2)).setCurrentItem(30);
        // Confirms the picker. That is when the screen checks the time and shows a refusal toast
        // or the new text.
        picker.findViewById(R.id.rl_abave).performClick();
    }

    @Test
    public void ordersMoveThroughApprovalPaymentAndMeetingWithCoins() throws Exception {
        String sellerPhone = newPhone();
        String seller = seller(sellerPhone, "0");
        String service = onSale(seller, published(seller, "咏春", 25), "宁夏", "银川");
        String buyerPhone = newPhone();
        String buyer = register(buyerPhone, PWD);
        // The buyer books on the server, as their own phone would, so the seller finds the order
        // waiting.
        server.call("BespeakBtn", "UserID", buyer, "ServiceID", service);

        BookHaveSellActivity sold = soldList(sellerPhone);
        RecyclerView waiting = listOf(fragment(sold, ShenHeZhongSellFragment.class), R.id.shen_he_zhong_sell_recycler_view);
        View row = waitForRow(waiting, R.id.tv_miji_danwei_shenhezhong, user(buyer).name);
        // A waiting order shows tv_0, btn_1 and btn_2, matching the seller's state "0,1,2".
        assertTrue(shown(row, R.id.tv_0) && shown(row, R.id.btn_1) && shown(row, R.id.btn_2));
        // btn_1 approves the order, which then leaves the seller's waiting list.
        row.findViewById(R.id.btn_1).performClick();
        waitUntil(() -> rows(waiting) == 0);

        DorveToBookActivity book = book(buyerPhone);
        click(book, R.id.iv_miji_my_have_buy);
        BookHaveBuyActivity bought = next(book);
        ((ViewPager) bought.findViewById(R.id.viewPager_book_have_buy)).setCurrentItem(1);
        RecyclerView going = listOf(fragment(bought, JinXinZhongFragment.class), R.id.jin_xin_zhong_recycler_view);
        View order = waitForRow(going, R.id.tv_miji_danwei_shenhezhong, user(seller).name);
        assertTrue(shown(order, R.id.tv_6) && shown(order, R.id.btn_3) && shown(order, R.id.btn_9));
        // btn_4 stays hidden until the order is paid.
        assertFalse(shown(order, R.id.btn_4));

        order.findViewById(R.id.btn_3).performClick();
        // The buyer has 0 coins, so paying 25 is refused and the order stays in tab 2 as "6,3,9".
        waitUntil(() -> "火币余额不足".equals(toast()));
        assertEquals("6,3,9", state(buyer, "BuyWLList", 2));
        topUp(buyer, 30);
        // The seller's balance is read just before payment, because balances are live and shared.
        long sellerCoins = user(seller).coins;
        order.findViewById(R.id.btn_3).performClick();
        waitUntil(() -> row(going, R.id.tv_miji_danwei_shenhezhong, user(seller).name) != null
                && shown(row(going, R.id.tv_miji_danwei_shenhezhong, user(seller).name), R.id.btn_4));
        // 30 coins topped up minus the 25 price leaves 5. The cost records 25, and the seller
        // gains exactly 25.
        assertEquals(5, user(buyer).coins);
        assertEquals(25, user(buyer).cost);
        assertEquals(sellerCoins + 25, user(seller).coins);

        row(going, R.id.tv_miji_danwei_shenhezhong, user(seller).name).findViewById(R.id.btn_4).performClick();
        // Pressing btn_4 moves the order out of the in-progress tab.
        waitUntil(() -> rows(going) == 0);
        ((ViewPager) bought.findViewById(R.id.viewPager_book_have_buy)).setCurrentItem(2);
        DaiPingJiaFragment toCommentTab = fragment(bought, DaiPingJiaFragment.class);
        // The to-comment tab loaded before the order reached it, so it is refreshed to show the
        // order.
        toCommentTab.onRefresh();
        RecyclerView toComment = listOf(toCommentTab, R.id.dai_ping_jia_recycler_view);
        View done = waitForRow(toComment, R.id.tv_miji_danwei_shenhezhong, user(seller).name);
        assertTrue(shown(done, R.id.tv_7) && shown(done, R.id.btn_5));
        // On the seller side the finished order sits in tab 3 with state "7".
        assertEquals("7", state(seller, "SaleWLList", 3));
    }

    private static BookHaveSellActivity soldList(String sellerPhone) {
        HomeActivity home = login(sellerPhone, PWD);
        // The sold list is reached from my page's third tab and its sold entry.
        click(home, R.id.btn_my_repair);
        MyRepairActivity me = next(home);
        click(me, R.id.btn_myrepair_3);
        click(me, R.id.rl_miji_have_sell);
        return next(me);
    }

    @Test
    public void rejectedAndCancelledOrdersEndCancelledAndAStaleApprovalIsRefused() throws Exception {
        String sellerPhone = newPhone();
        String seller = seller(sellerPhone, "0");
        String service = onSale(seller, published(seller, "醉拳", 25), "新疆", "乌鲁木齐");
        String buyerPhone = newPhone();
        String buyer = register(buyerPhone, PWD);
        server.call("BespeakBtn", "UserID", buyer, "ServiceID", service);

        BookHaveSellActivity sold = soldList(sellerPhone);
        ShenHeZhongSellFragment waitingTab = fragment(sold, ShenHeZhongSellFragment.class);
        RecyclerView waiting = listOf(waitingTab, R.id.shen_he_zhong_sell_recycler_view);
        // btn_2 rejects the order, and the buyer's tab 4 shows it as "10".
        waitForRow(waiting, R.id.tv_miji_danwei_shenhezhong, user(buyer).name).findViewById(R.id.btn_2).performClick();
        waitUntil(() -> rows(waiting) == 0);
        assertEquals("10", state(buyer, "BuyWLList", 4));

        server.call("BespeakBtn", "UserID", buyer, "ServiceID", service);
        // The tab loaded before this second booking, so it is refreshed to show the new order.
        waitingTab.onRefresh();
        View stale = waitForRow(waiting, R.id.tv_miji_danwei_shenhezhong, user(buyer).name);
        // The buyer cancels on the server while the seller's screen still shows the order as
        // waiting.
        server.call("CancellationOfOrder", "OrderID", orderOf(buyer, 1));
        stale.findViewById(R.id.btn_1).performClick();
        // Approving the cancelled order is refused with a toast. It stays "10" in the seller's tab
        // 4 and never reaches the buyer's tab 2.
        waitUntil(() -> "订单已处理".equals(toast()));
        assertEquals("10", state(seller, "SaleWLList", 4));
        assertEquals(null, state(buyer, "BuyWLList", 2));

        server.call("BespeakBtn", "UserID", buyer, "ServiceID", service);
        DorveToBookActivity book = book(buyerPhone);
        click(book, R.id.iv_miji_my_have_buy);
        BookHaveBuyActivity bought = next(book);
        RecyclerView asked = listOf(fragment(bought, ShenHeZhongFragment.class), R.id.shen_he_zhong_recycler_view);
        View order = waitForRow(asked, R.id.tv_miji_danwei_shenhezhong, user(seller).name);
        // The buyer's waiting row shows tv_0 and btn_9 but not btn_1, which only the seller's rows
        // show.
        assertTrue(shown(order, R.id.tv_0) && shown(order, R.id.btn_9));
        assertFalse(shown(order, R.id.btn_1));
        // btn_9 cancels from the buyer's side. The seller's waiting tab empties and the buyer's
        // tab 4 shows "10".
        order.findViewById(R.id.btn_9).performClick();
        waitUntil(() -> rows(asked) == 0);
        assertEquals(null, state(seller, "SaleWLList", 1));
        assertEquals("10", state(buyer, "BuyWLList", 4));
    }

    @Test
    public void evaluateAFinishedOrderAndTheCommentShowsOnTheService() throws Exception {
        String seller = seller(newPhone(), "0");
        String service = onSale(seller, published(seller, "螳螂拳", 12), "香港", "九龙");
        String buyerPhone = newPhone();
        String buyer = register(buyerPhone, PWD);
        // Tops up exactly the price of 12, so the payment below can go through.
        topUp(buyer, 12);
        server.call("BespeakBtn", "UserID", buyer, "ServiceID", service);
        String orderId = orderOf(buyer, 1);
        // These three server calls move the order into the to-comment tab, which the test then
        // opens on pager page 2.
        server.call("WLOrderState", "OrderID", orderId, "Type", "1");
        server.call("PayBtn", "OrderID", orderId, "UserID", buyer);
        server.call("WLOrderSee", "OrderID", orderId);

        DorveToBookActivity book = book(buyerPhone);
        click(book, R.id.iv_miji_my_have_buy);
        BookHaveBuyActivity bought = next(book);
        ((ViewPager) bought.findViewById(R.id.viewPager_book_have_buy)).setCurrentItem(2);
        RecyclerView toComment = listOf(fragment(bought, DaiPingJiaFragment.class), R.id.dai_ping_jia_recycler_view);
        waitForRow(toComment, R.id.tv_miji_danwei_shenhezhong, user(seller).name).findViewById(R.id.btn_5).performClick();
        WordAfterPayActivity comment = next(bought);

        click(comment, R.id.btn_commit);
        // An empty comment is refused with a toast, and the screen stays open.
        assertEquals("还没有填写评价内容哦", toast());
        type(comment, R.id.et_describe_question, "师傅讲得很细");
        click(comment, R.id.btn_commit);
        waitUntil(comment::isFinishing);
        // Once the comment is in, the buyer's tab 4 shows the order as "8", and the finished tab
        // (page 3) shows tv_8.
        assertEquals("8", state(buyer, "BuyWLList", 4));
        ((ViewPager) bought.findViewById(R.id.viewPager_book_have_buy)).setCurrentItem(3);
        YiWanChengFragment finishedTab = fragment(bought, YiWanChengFragment.class);
        finishedTab.onRefresh();
        RecyclerView finished = listOf(finishedTab, R.id.yi_wan_cheng_recycler_view);
        assertTrue(shown(waitForRow(finished, R.id.tv_miji_danwei_shenhezhong, user(seller).name), R.id.tv_8));

        // Opens the detail directly with the ServiceID extra. The comment list must show the text
        // together with the buyer's name.
        OrderNowActivity detail = start(OrderNowActivity.class, new Intent().putExtra("ServiceID", service));
        RecyclerView comments = detail.findViewById(R.id.recycle_view);
        View said = waitForRow(comments, R.id.tv_user_neirong_lijiyuyue, "师傅讲得很细");
        assertEquals(user(buyer).name, text(said, R.id.tv_user_name_liji_yuyue));
    }

    // A taller screen: my page's profile leaves the tabs below no room on the default one.
    @Test
    @Config(qualifiers = "h1000dp")
    public void manageMyServicesOpenCloseAndDelete() throws Exception {
        // A sex "1" seller selling in 澳门 matches the filters that listed() queries.
        String phone = newPhone();
        String me = seller(phone, "1");
        String service = onSale(me, published(me, "太极剑", 18), "澳门", "氹仔");
        HomeActivity home = login(phone, PWD);
        click(home, R.id.btn_my_repair);
        MyRepairActivity page = next(home);
        click(page, R.id.btn_myrepair_3);
        RecyclerView list = page.findViewById(R.id.mi_ji_recycler_view);

        View row = waitForRow(list, R.id.tv_miji_gongneng_shenhezhong, "太极剑详解");
        // A service on sale shows only the close action.
        assertTrue(shown(row, R.id.tv_close));
        assertFalse(shown(row, R.id.tv_open));
        row.findViewById(R.id.tv_close).performClick();
        // The row may be rebound after the change, so it is looked up again by its text before
        // each check.
        waitUntil(() -> shown(row(list, R.id.tv_miji_gongneng_shenhezhong, "太极剑详解"), R.id.tv_open));
        assertFalse(listed(service));

        row(list, R.id.tv_miji_gongneng_shenhezhong, "太极剑详解").findViewById(R.id.tv_open).performClick();
        waitUntil(() -> shown(row(list, R.id.tv_miji_gongneng_shenhezhong, "太极剑详解"), R.id.tv_close));
        // Reopening puts the service back in the public list.
        assertTrue(listed(service));

        row(list, R.id.tv_miji_gongneng_shenhezhong, "太极剑详解").findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> rows(list) == 0);
        assertFalse(listed(service));
        // Deleting removes the service from the page's list, from the public list and from the
        // seller's own list.
        assertTrue(((List<?>) server.call("WlServiceInfo", "UserID", me)).isEmpty());
    }

    private static boolean listed(String service) throws Exception {
        // Page size 100 is enough for every 澳门 sex "1" service these tests create, so one page
        // shows whether the service is listed.
        for (Object row : (List<?>) server.call("ServiceList", "Province", "澳门", "Sex", "1", "PageNum", "1", "PageSize", "100")) {
            if (service.equals(((Map<?, ?>) row).get("s_id"))) {
                return true;
            }
        }
        return false;
    }
}
