/*
 * Exercises the account screens reached from the user's own page: the settings hub and the screens
 * it opens, the fire-value exchange, recharge and cash withdrawal. Each test registers a new
 * phone, logs in, walks the screens through clicks and typed text, and checks both the screens and
 * the server's user record, read from its store by phone. Camera, album and crop requests are
 * answered by hand: the test takes the started intent, writes a real JPEG where it asks, and feeds
 * back a result. Balances are set by writing the store's user fields before login.
 */
package com.dorveto;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorveto.ui.activity.FireBiActivity;
import com.dorveto.ui.activity.FireNumberActivity;
import com.dorveto.ui.activity.MyPersonSettingActivity;
import com.dorveto.ui.activity.MyPersonSettingBindBankActivity;
import com.dorveto.ui.activity.MyPersonSettingBindBankFirstActivity;
import com.dorveto.ui.activity.MyPersonSettingBindPhoneActivity;
import com.dorveto.ui.activity.MyPersonSettingChangeNickNameActivity;
import com.dorveto.ui.activity.MyPersonSettingChangePasswordActivity;
import com.dorveto.ui.activity.MyPersonSettingMyLabelActivity;
import com.dorveto.ui.activity.MyPersonSettingRealNameActivity;
import com.dorveto.ui.activity.MyPersonSettingSignatureActivity;
import com.dorveto.ui.activity.MyPersonSettingUnBindBankActivity;
import com.dorveto.ui.activity.MyRepairActivity;
import com.dorveto.ui.activity.PressTiXianActivity;
import com.dorveto.ui.activity.TiXianActivity;
import com.dorveto.ui.wheel.widget.ChangeAddressDialog;
import com.dorveto.ui.wheel.widget.views.WheelView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import webservice.Store;
import webservice.WebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings hub and its screens, fire value, recharge, withdrawal. */
public class SettingsJobsTest extends AppTestBase {

    /** A new account logged in; returns its own page, as the home screen opens it. */
    private static MyRepairActivity myPage(String phone) throws Exception {
        // Registers before logging in; the overload below then opens my page from the resulting
        // home screen.
        register(phone, "secret");
        return myPage(login(phone, "secret"));
    }

    private static MyRepairActivity myPage(Activity home) {
        click(home, R.id.btn_my_repair);
        return next(home);
    }

    /** The settings hub from my page, once it shows the account. */
    private static MyPersonSettingActivity hub(MyRepairActivity mine) {
        // The phone row of my page opens the hub.
        click(mine, R.id.rl_myrepair_phone);
        MyPersonSettingActivity hub = next(mine);
        // A new account's nickname is the default prefix followed by its id, so seeing the prefix
        // means the hub has loaded the account and its fields can be read.
        waitUntil(() -> text(hub, R.id.et_my_setting_nickname).startsWith("用户"));
        return hub;
    }

    private static Store.User me(String phone) {
        // Returns the server's own record for the phone, so changes the app made are visible at
        // once and tests can set fields such as fire directly.
        return server.store.byPhone(phone);
    }

    /** A real small JPEG where the code expects the camera's or the cropper's file. */
    private static void writeJpeg(File file) throws IOException {
        // Creates missing parent folders, since the camera or crop output path may point into one
        // that doesn't exist yet.
        file.getParentFile().mkdirs();
        // An 8×8 bitmap compressed as JPEG at quality 90 gives a small but decodable file.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Taps the take-picture dialog's camera (or album) choice. */
    private static void choosePicture(Activity screen, boolean camera) {
        // Settles first so that the dialog fragment tagged take_picture has been added before it
        // is looked up.
        settle();
        DialogFragment dialog = (DialogFragment) ((android.support.v4.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag("take_picture");
        dialog.getDialog().findViewById(camera ? R.id.btn_my_setting_account_photo
                : R.id.btn_my_setting_account_photo_album).performClick();
    }

    /** Answers the crop the screen asked for by writing its output file. */
    private static void answerCrop(Activity screen) throws IOException {
        // The crop is the next activity started for a result, and it must use the crop action.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The screen reads the cropped image from the EXTRA_OUTPUT file it chose, so the result is
        // sent with no data intent.
        writeJpeg(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    /** The record texts on screen in the list. */
    private static List<String> records(Activity screen, int listId) {
        settle();
        ViewGroup list = screen.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.text_exchange_huobi_num);
            // Rows without the record text view, such as a header, are skipped.
            if (row != null) {
                rows.add(row.getText().toString());
            }
        }
        return rows;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's queued work so that whatever the positive-button click posted has
        // happened before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hubShowsTheAccountAndSavesInlineEditsAvatarAddressAndClearsTheCache() throws Exception {
        String phone = newPhone();
        MyRepairActivity mine = myPage(phone);
        // 2048 zero bytes in the cache dir, which the hub shows as 2.00KB (2048 / 1024) and
        // removes when the cache is cleared.
        File cached = new File(mine.getCacheDir(), "cached.bin");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        MyPersonSettingActivity hub = hub(mine);
        assertEquals("用户" + me(phone).id, text(hub, R.id.et_my_setting_nickname));
        assertEquals(phone, text(hub, R.id.tv_my_setting_phone));
        assertEquals("未认证", text(hub, R.id.tv_my_setting_real_name));
        assertEquals("2.00KB", text(hub, R.id.tv_my_setting_cache_size));
        assertEquals("四川 成都", text(hub, R.id.tv_my_setting_position));

        // nickname and signature typed in place are saved when the field loses focus
        View nickname = hub.findViewById(R.id.et_my_setting_nickname);
        // Focus goes nickname, signature, nickname: each move away from a field saves what was
        // typed in it, so both values reach the server.
        nickname.requestFocus();
        type(hub, R.id.et_my_setting_nickname, "侠客");
        hub.findViewById(R.id.et_my_setting_signature).requestFocus();
        type(hub, R.id.et_my_setting_signature, "行走江湖");
        nickname.requestFocus();
        waitUntil(() -> "侠客".equals(me(phone).name) && "行走江湖".equals(me(phone).text));

        click(hub, R.id.rl_my_setting_position);
        ChangeAddressDialog picker = (ChangeAddressDialog) ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wv_address_province)).setCurrentItem(25);
        picker.findViewById(R.id.rl_position_abave).performClick();
        assertEquals("西藏 拉萨", text(hub, R.id.tv_my_setting_position));
        waitUntil(() -> "西藏,拉萨".equals(me(phone).position));

        click(hub, R.id.rl_my_setting_head);
        // false picks the album; the pick is answered with a file URI, after which the screen asks
        // for a crop.
        choosePicture(hub, false);
        ShadowActivity.IntentForResult album = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picked = new File(hub.getCacheDir().getParentFile(), "picked.jpg");
        writeJpeg(picked);
        shadowOf(hub).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        answerCrop(hub);
        // The upload sets the user's head URL, and fetching it checks that the server serves the
        // stored image.
        waitUntil(() -> !me(phone).head.isEmpty());
        HttpURLConnection served = (HttpURLConnection) new URL(me(phone).head).openConnection();
        assertEquals(200, served.getResponseCode());

        click(hub, R.id.rl_my_setting_cache);
        // Clearing asks for confirmation first; afterwards the size reads 0.0Byte and the file is
        // gone.
        confirm();
        assertEquals("0.0Byte", text(hub, R.id.tv_my_setting_cache_size));
        assertFalse(cached.exists());
    }

    @Test
    public void nicknameAndSignatureScreensSaveAndCloseAndTheChosenConstellationReturnsToTheHub() throws Exception {
        String phone = newPhone();
        MyPersonSettingActivity hub = hub(myPage(phone));

        click(hub, R.id.tv_my_setting_nickname_more);
        MyPersonSettingChangeNickNameActivity nickname = next(hub);
        type(nickname, R.id.et_my_setting_change_nickname, "少侠");
        click(nickname, R.id.iv_change_nickname_button);
        waitUntil(nickname::isFinishing);
        assertEquals("少侠", me(phone).name);

        click(hub, R.id.tv_my_setting_signature_more);
        MyPersonSettingSignatureActivity signature = next(hub);
        type(signature, R.id.et_my_setting_change_signature, "一剑霜寒");
        click(signature, R.id.iv_change_signature_button);
        waitUntil(signature::isFinishing);
        assertEquals("一剑霜寒", me(phone).text);

        click(hub, R.id.rl_my_setting_label);
        ShadowActivity.IntentForResult asked = shadowOf(hub).getNextStartedActivityForResult();
        // Robolectric doesn't launch a started activity by itself, so the label screen is started
        // from the hub's requested intent and its result is handed back by hand.
        MyPersonSettingMyLabelActivity label = start(MyPersonSettingMyLabelActivity.class, asked.intent);
        GridView grid = label.findViewById(R.id.gv_mysetting_mylabel_mark);
        // Clicking the grid child at position 3 picks the fourth entry, the constellation asserted
        // below.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        click(label, R.id.iv_mylabel_button);
        assertTrue(label.isFinishing());
        // Passes the label screen's result code and intent to the hub, as the system would.
        shadowOf(hub).receiveResult(asked.intent, shadowOf(label).getResultCode(), shadowOf(label).getResultIntent());
        assertEquals("巨蟹座", text(hub, R.id.tv_my_setting_label));
        waitUntil(() -> "巨蟹座".equals(me(phone).constellation));
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordThenTheNewOneLogsIn() throws Exception {
        String phone = newPhone();
        MyPersonSettingActivity hub = hub(myPage(phone));

        click(hub, R.id.rl_my_setting_password);
        MyPersonSettingChangePasswordActivity wrong = next(hub);
        type(wrong, R.id.et_my_setting_change_password_old, "guess");
        type(wrong, R.id.et_my_setting_change_password_new, "better");
        type(wrong, R.id.et_my_setting_change_password_new_again, "better");
        click(wrong, R.id.iv_bind_phone_button);
        // The server refuses the wrong old password, so the toast is awaited and the stored
        // password stays unchanged.
        waitUntil(() -> "原密码错误".equals(toast()));
        assertEquals("secret", me(phone).password);

        click(hub, R.id.rl_my_setting_password);
        MyPersonSettingChangePasswordActivity screen = next(hub);
        type(screen, R.id.et_my_setting_change_password_old, "secret");
        type(screen, R.id.et_my_setting_change_password_new, "better");
        type(screen, R.id.et_my_setting_change_password_new_again, "bettre");
        click(screen, R.id.iv_bind_phone_button);
        // A mismatch between the two new passwords is caught on the device: the toast is there
        // right after the click with no waiting, and the screen stays open.
        assertEquals("两次输入的密码不一致", toast());
        assertFalse(screen.isFinishing());
        type(screen, R.id.et_my_setting_change_password_new_again, "better");
        click(screen, R.id.iv_bind_phone_button);
        waitUntil(() -> "better".equals(me(phone).password));
        // Logging in with the new password shows it replaced the old one.
        login(phone, "better");
    }

    @Test
    public void bindANewPhoneBySmsCodeThenItLogsIn() throws Exception {
        String phone = newPhone();
        MyPersonSettingActivity hub = hub(myPage(phone));

        click(hub, R.id.rl_my_setting_phone);
        MyPersonSettingBindPhoneActivity screen = next(hub);
        String newPhone = newPhone();
        type(screen, R.id.et_bind_phone_input_number, newPhone);
        click(screen, R.id.tv_mysetting_bind_phone_get_vcode);
        // The code field fills itself after the request, so the test never types the code.
        waitUntil(() -> !text(screen, R.id.et_mysetting_bind_phone_code).isEmpty());
        type(screen, R.id.et_bind_phone_password, "secret");
        click(screen, R.id.iv_bind_phone_button);
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The screen returns the new number under the bind_phone extra.
        assertEquals(newPhone, shadowOf(screen).getResultIntent().getStringExtra("bind_phone"));
        login(newPhone, "secret");
    }

    @Test
    public void bindABankCardThenTheHubOffersToUnbindItAfterTheConfirmDialog() throws Exception {
        String phone = newPhone();
        MyPersonSettingActivity hub = hub(myPage(phone));

        click(hub, R.id.rl_my_setting_bank);
        MyPersonSettingBindBankActivity none = next(hub);
        // With no card bound, this button leads to the first bind step.
        click(none, R.id.iv_bind_phone_button);
        MyPersonSettingBindBankFirstActivity first = next(none);
        type(first, R.id.et_bind_bank_first_name, "张三");
        type(first, R.id.et_bind_bank_first_card_number, "6222020200112233445");
        type(first, R.id.et_bind_bank_name, "工商银行");
        click(first, R.id.nextOption);
        // The bind answer arrives later; when it does, the screen opens a fresh hub, which is
        // waited on until it shows the account.
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        MyPersonSettingActivity back = next(first);
        waitUntil(() -> !text(back, R.id.et_my_setting_nickname).isEmpty());

        click(back, R.id.rl_my_setting_bank);
        MyPersonSettingBindBankActivity bound = next(back);
        // With a card bound, the bank screen shows its number and the same button unbinds after
        // the confirm dialog.
        assertEquals("6222020200112233445", text(bound, R.id.my_setting_bind_bank_number));
        click(bound, R.id.iv_bind_phone_button);
        confirm();
        waitUntil(bound::isFinishing);
        String id = me(phone).id;
        // UserInfo with the user's own id on both sides returns the profile map, whose user_bank
        // is empty after unbinding.
        assertEquals("", ((java.util.Map<?, ?>) server.call("UserInfo", "ToUserID", id, "FromUserID", id)).get("user_bank"));

        // Wraps the SMS-code endpoint to record each phone it is asked for while still giving the
        // real answer; the finally puts the original back so later tests are unaffected.
        WebService.Endpoint real = endpoint("PhoneCode");
        List<String> sentTo = new ArrayList<>();
        server.on("PhoneCode", form -> {
            sentTo.add(form.get("phone"));
            return real.answer(form);
        });
        try {
            // The unbind screen is started directly, and its get-code button must send to the
            // account's own phone, as the last assertion checks.
            click(start(MyPersonSettingUnBindBankActivity.class), R.id.text_get_vcode);
            waitUntil(() -> !sentTo.isEmpty());
        } finally {
            server.on("PhoneCode", real);
        }
        assertEquals(List.of(phone), sentTo);
    }

    /**
     * Robolectric's legacy graphics make no image decoder from a file descriptor, which is how
     * ImageView's setImageURI opens a file (the card previews): this source reads the file as a
     * stream instead.
     */
    @Implements(className = "android.graphics.ImageDecoder$ContentResolverSource", isInAndroidSdk = false)
    public static class FileImageSource {
        @RealObject
        private ImageDecoder.Source source;

        /**
         * Reads the source's private mUri by reflection and uses its path as a file path, so only
         * file URIs can be read; the decoder comes from the hidden static createFromStream, given
         * the opened stream, true, the caller's preferAnimation and the original source.
         */
        @Implementation
        protected ImageDecoder createImageDecoder(boolean preferAnimation) throws IOException {
            Uri uri = ReflectionHelpers.getField(source, "mUri");
            return ReflectionHelpers.callStaticMethod(ImageDecoder.class, "createFromStream",
                    ClassParameter.from(InputStream.class, new FileInputStream(uri.getPath())),
                    ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, preferAnimation),
                    ClassParameter.from(ImageDecoder.Source.class, source));
        }
    }

    @Test
    @Config(shadows = FileImageSource.class)
    public void realNameWithIdNumberAndThreeCardPhotosMakesTheHubShowVerified() throws Exception {
        String phone = newPhone();
        MyRepairActivity mine = myPage(phone);
        MyPersonSettingActivity hub = hub(mine);
        assertEquals("未认证", text(hub, R.id.tv_my_setting_real_name));

        click(hub, R.id.rl_my_setting_real_name);
        MyPersonSettingRealNameActivity screen = next(hub);
        // Each of the three card slots takes a camera picture, then a crop.
        int[] cards = {R.id.iv_my_setting_real_name_phone_card_1, R.id.iv_my_setting_real_name_phone_card_2,
                R.id.iv_my_setting_real_name_phone_card_3};
        for (int card : cards) {
            click(screen, card);
            choosePicture(screen, true);
            ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            // The camera writes where EXTRA_OUTPUT points, so the test writes the JPEG there
            // before returning RESULT_OK with no data.
            writeJpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
            answerCrop(screen);
        }
        type(screen, R.id.et_my_setting_real_name_name, "张三");
        // An 18-character ID number ending in X.
        type(screen, R.id.et_my_setting_real_name_idcard, "11010119900307123X");
        click(screen, R.id.iv_bind_phone_button);
        waitUntil(screen::isFinishing);

        // A fresh hub opened from the same page; the status changes once it has reloaded the
        // account.
        MyPersonSettingActivity again = hub(mine);
        waitUntil(() -> "已认证".equals(text(again, R.id.tv_my_setting_real_name)));
    }

    @Test
    public void fireValueBuysCoinsByTheChosenOptionRefusedWhenShortAndListedInTheRecords() throws Exception {
        String phone = newPhone();
        register(phone, "secret");
        // Set in the server's record before login so the screens load these balances: current and
        // historic fire are both 60000.
        me(phone).fire = 60000;
        me(phone).historyFire = 60000;
        MyRepairActivity mine = myPage(login(phone, "secret"));

        click(mine, R.id.ll_huozhi_jilu);
        FireNumberActivity screen = next(mine);
        waitUntil(() -> "60000".equals(text(screen, R.id.tv_fire_number_now)));
        assertEquals("0", text(screen, R.id.text_huobi));

        // The 40000 option spends 40000 fire (60000 to 20000) and gives 20000 coins, half the fire
        // spent.
        click(screen, R.id.iv_fire_40000);
        waitUntil(() -> "20000".equals(text(screen, R.id.tv_fire_number_now)));
        assertEquals("20000", text(screen, R.id.text_huobi));
        // 80000 is more than the 20000 left, so the server refuses and nothing changes.
        click(screen, R.id.iv_fire_80000);
        waitUntil(() -> "火值不足".equals(toast()));
        // 12000 fire leaves 8000 and adds 6000 coins (20000 to 26000); the historic total stays
        // 60000.
        click(screen, R.id.iv_fire_12000);
        waitUntil(() -> "8000".equals(text(screen, R.id.tv_fire_number_now)));
        assertEquals("26000", text(screen, R.id.text_huobi));
        assertEquals("60000", text(screen, R.id.tv_fire_number_history));

        click(mine, R.id.ll_huozhi_jilu);
        FireNumberActivity again = next(mine);
        waitUntil(() -> !records(again, R.id.recycle_duihuan_jilu).isEmpty());
        // The newest record comes first, so index 0 is the 12000 exchange.
        assertEquals("12000火值兑换6000火币", records(again, R.id.recycle_duihuan_jilu).get(0));
    }

    @Test
    public void rechargeUnpaidShowsTheFailureAndChangesNothingPaidTheServerCreditsTheCoins() throws Exception {
        String phone = newPhone();
        MyRepairActivity mine = myPage(phone);
        click(mine, R.id.ll_huobi);
        FireBiActivity screen = next(mine);
        waitUntil(() -> "0".equals(text(screen, R.id.tv_have_huobi)));

        // PayTask is unpaid here, so the purchase fails; settle lets any late answer land before
        // checking that there are no coins and no record.
        click(screen, R.id.iv_rmb_3);
        waitUntil(() -> "支付失败".equals(toast()));
        settle();
        assertEquals(0, me(phone).coins);
        assertEquals("0", text(screen, R.id.tv_have_huobi));
        assertTrue(records(screen, R.id.recycle_goumai_jilu).isEmpty());

        // Makes payment succeed; the finally resets it so other tests see an unpaid PayTask.
        PayTask.setPaidForTest(true);
        try {
            click(screen, R.id.iv_rmb_6);
            waitUntil(() -> "支付成功".equals(toast()));
        } finally {
            PayTask.setPaidForTest(false);
        }
        // The 6-yuan option credits 12000 coins, 2000 per yuan, and adds one purchase record.
        waitUntil(() -> "12000".equals(text(screen, R.id.tv_have_huobi)));
        assertEquals(12000, me(phone).coins);
        waitUntil(() -> records(screen, R.id.recycle_goumai_jilu).size() == 1);
        assertEquals("充值6.00元，获得12000火币", records(screen, R.id.recycle_goumai_jilu).get(0));
    }

    @Test
    public void withdrawCashToTheBoundCardRefusedWithoutACardOrBeyondTheFireValue() throws Exception {
        String phone = newPhone();
        register(phone, "secret");
        me(phone).fire = 50000;
        MyRepairActivity mine = myPage(login(phone, "secret"));
        click(mine, R.id.ll_tixian);
        TiXianActivity screen = next(mine);
        // The balance sits in the list's header row, so it is looked up inside the withdrawal
        // list.
        waitUntil(() -> "50000".equals(text(screen.findViewById(R.id.recycle_tixian_jilu), R.id.tv_have_huozhi)));

        click(screen, R.id.btn_weixintixian);
        PressTiXianActivity press = next(screen);
        waitUntil(() -> "50000".equals(text(press, R.id.text_firevalue_number_)));
        type(press, R.id.edit_money_number, "5");
        click(press, R.id.btn_press_tixian);
        // Without a bound card, the server refuses the 5-yuan withdrawal.
        waitUntil(() -> "请先绑定银行卡".equals(toast()));

        // Binds the card through the server directly instead of through the screens.
        server.call("BankCard", "UserID", me(phone).id, "Bank", "工商银行", "CardID", "6222020200112233445",
                "UserName", "张三");
        // At the rate the 5-yuan withdrawal shows (20000 fire for 5), 20 yuan would cost 80000,
        // more than the 50000 held, so fire stays unchanged.
        type(press, R.id.edit_money_number, "20");
        click(press, R.id.btn_press_tixian);
        waitUntil(() -> "火值不足".equals(toast()));
        assertEquals(50000, me(phone).fire);
        type(press, R.id.edit_money_number, "5");
        click(press, R.id.btn_press_tixian);
        waitUntil(press::isFinishing);
        // 5 yuan takes 20000 fire: 50000 to 30000.
        assertEquals(30000, me(phone).fire);

        click(mine, R.id.ll_tixian);
        TiXianActivity again = next(mine);
        View header = again.findViewById(R.id.recycle_tixian_jilu);
        waitUntil(() -> "5.00".equals(text(header, R.id.tv_all_yu_e)));
        assertEquals("30000", text(header, R.id.tv_have_huozhi));
        assertEquals("5.00", text(header, R.id.tv_today_yu_e));
        // The record names the last four digits of the bound card number, 3445, and the 20000 fire
        // deducted.
        assertEquals("提现5.00元到尾号3445的银行卡，扣除20000火值", records(again, R.id.recycle_tixian_jilu).get(0));
    }
}
