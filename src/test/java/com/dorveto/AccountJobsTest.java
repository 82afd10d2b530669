/*
 * Robolectric tests that drive the account screens against the web service the base class starts:
 * splash, login, registration with an SMS code and a city, password recovery, recommended users,
 * the home screen and its web pages. Accounts are set up through server.call, as another device
 * would make them, and then used through the real screens. Each test takes fresh numbers from
 * newPhone, so accounts left on the server by other tests never clash with its own. Assertions
 * read both sides: toasts, view text and the next started activity on the app side, and the
 * server's store or the saved preferences on the other.
 */
package com.dorveto;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorveto.ui.activity.FindPwdActivity;
import com.dorveto.ui.activity.HomeActivity;
import com.dorveto.ui.activity.Html5Activity;
import com.dorveto.ui.activity.LoginActivity;
import com.dorveto.ui.activity.RegisterActivity;
import com.dorveto.ui.activity.SplashActivity;
import com.dorveto.ui.activity.UserRecommendActivity;
import com.dorveto.ui.widget.LoopViewPager;
import com.dorveto.ui.wheel.widget.ChangeAddressDialog;
import com.dorveto.ui.wheel.widget.views.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import quavilio.six.util.PreferenceUtils;
import webservice.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, log in, register, find password, recommended users, home, web pages. */
public class AccountJobsTest extends AppTestBase {

    /**
     * The completion listener is fired by hand with a null player, so the splash moves on without
     * any playback; callers then read where it went with next().
     */
    private static Activity finishSplash() {
        SplashActivity splash = start(SplashActivity.class);
        VideoView video = splash.findViewById(R.id.video_splash);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        return splash;
    }

    @Test
    public void startOpensLoginThenSavedCredentialsLogInByThemselves() throws Exception {
        // With nothing saved yet, the splash has to send the user to the login screen.
        Activity splash = finishSplash();
        assertTrue(next(splash) instanceof LoginActivity);

        String phone = newPhone();
        register(phone, "secret");
        login(phone, "secret");
        // A second splash, started after a successful login, has to log in with the saved
        // credentials by itself. It is told apart from the first by waiting until it actually
        // starts a screen, which happens only once the login reply is back.
        Activity again = finishSplash();
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertTrue(next(again) instanceof HomeActivity);
    }

    @Test
    public void loginSavesTheAccountAndAWrongPasswordShowsTheServerMessage() throws Exception {
        String phone = newPhone();
        String userId = register(phone, "secret");

        // The account exists, so only the password is wrong; the toast must carry the server's own
        // message.
        LoginActivity wrong = start(LoginActivity.class);
        type(wrong, R.id.et_login_phone, phone);
        type(wrong, R.id.et_login_password, "guess");
        click(wrong, R.id.btn_login);
        waitUntil(() -> "手机号或密码错误".equals(toast()));
        // The failed login must start no screen and must leave userId unset. The empty default
        // passed to getPreference is what comes back when nothing was saved.
        assertNull(shadowOf(wrong).peekNextStartedActivity());
        assertEquals("", PreferenceUtils.getPreference("userId", ""));

        // The same phone with the right password must store the id that register returned, and
        // must set the auto-login flag the splash relies on.
        login(phone, "secret");
        assertEquals(userId, PreferenceUtils.getPreference("userId", ""));
        assertEquals("yes", PreferenceUtils.getPreference("is_auto_login", ""));
    }

    @Test
    public void registerWithSmsCodeAndCityThenRecommendedUsers() throws Exception {
        RegisterActivity screen = start(RegisterActivity.class);
        String phone = newPhone();
        type(screen, R.id.et_input_number, phone);
        click(screen, R.id.tv_get_vcode);
        // Asking for a code has to fill the code field from the reply, so the test waits for that
        // field to be filled instead of typing a code itself.
        waitUntil(() -> !text(screen, R.id.et_code).isEmpty());

        click(screen, R.id.ll_select_city);
        // The city picker is the latest dialog shown. Item 22 of the province wheel is chosen, and
        // confirming must write the asserted province and city into tv_city.
        ChangeAddressDialog picker = (ChangeAddressDialog) ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wv_address_province)).setCurrentItem(22);
        picker.findViewById(R.id.rl_position_abave).performClick();
        assertEquals("四川 成都", text(screen, R.id.tv_city));

        type(screen, R.id.et_input_password, "secret");
        click(screen, R.id.btn_register);
        // Registering has to open the recommended-users screen. The server must then hold the user
        // with the chosen city, and the saved userId must be that user's id.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(next(screen) instanceof UserRecommendActivity);
        Store.User user = server.store.byPhone(phone);
        assertEquals(user.id, PreferenceUtils.getPreference("userId", ""));
        assertEquals("成都", user.city);
    }

    @Test
    public void registerRefusesAUsedPhoneAndAWrongCode() throws Exception {
        String used = newPhone();
        register(used, "secret");
        RegisterActivity screen = start(RegisterActivity.class);
        type(screen, R.id.et_input_number, used);
        click(screen, R.id.tv_get_vcode);
        // A phone that is already registered is refused as early as the code request, with the
        // server's toast.
        waitUntil(() -> "该手机号已注册".equals(toast()));

        String phone = newPhone();
        type(screen, R.id.et_input_number, phone);
        type(screen, R.id.et_input_password, "secret");
        // The new phone never asked for a code, so a typed code is refused. No user may be stored
        // for that phone afterwards.
        type(screen, R.id.et_code, "000000");
        click(screen, R.id.btn_register);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertNull(server.store.byPhone(phone));
    }

    @Test
    public void findPasswordBySmsCodeThenTheNewPasswordLogsIn() throws Exception {
        String phone = newPhone();
        register(phone, "old");
        FindPwdActivity screen = start(FindPwdActivity.class);
        // With the phone field empty, the toast appears at once, with no reply to wait for, and
        // the code button must stay clickable.
        click(screen, R.id.tv_find_vcode);
        assertEquals("用户名不能为空", toast());
        assertTrue(screen.findViewById(R.id.tv_find_vcode).isClickable());
        type(screen, R.id.et_find_number, phone);
        click(screen, R.id.tv_find_vcode);
        waitUntil(() -> !text(screen, R.id.et_find_vcode).isEmpty());
        type(screen, R.id.et_find_password, "new");
        click(screen, R.id.btn_findpwd);
        // The test waits until the server holds the new password; the login that follows then
        // proves that password works.
        waitUntil(() -> "new".equals(server.store.byPhone(phone).password));
        login(phone, "new");
    }

    @Test
    public void followRecommendedUsersThenEnterHome() throws Exception {
        // Three other accounts follow `famous` before `me` is registered, so `famous` already has
        // followers when the recommendations are asked for.
        String famous = register(newPhone(), "secret");
        for (int i = 0; i < 3; i++) {
            server.call("InsertFocus", "UserID", register(newPhone(), "secret"), "FocusID", famous);
        }
        String me = register(newPhone(), "secret");
        PreferenceUtils.putPreference("userId", me);
        UserRecommendActivity screen = start(UserRecommendActivity.class);
        RecyclerView list = screen.findViewById(R.id.recommend_recycler_view);
        // The server is asked for the same recommendation list the screen shows, to find the index
        // of `famous`. If `famous` is missing from it, the loop runs past the end and the test
        // fails with an exception.
        List<?> answer = (List<?>) server.call("recommendUser", "UserID", me);
        int index = 0;
        while (!famous.equals(((Map<?, ?>) answer.get(index)).get("user_id"))) {
            index++;
        }
        waitUntil(() -> list.getChildCount() > 2);
        // The adapter position used for `famous` is taken as one more than its index in the
        // server's list.
        list.scrollToPosition(index + 1);
        waitUntil(() -> rowOf(list, famous) != null);

        // The follow button's text colour before following is the baseline. Following must change
        // it, and unfollowing must restore it. Each step also waits for the server's follow set to
        // change, and each looks the row up again, because the list may rebind its rows.
        int unfollowed = ((TextView) rowOf(list, famous).findViewById(R.id.tv_focus)).getCurrentTextColor();
        rowOf(list, famous).findViewById(R.id.tv_focus).performClick();
        waitUntil(() -> server.store.users.get(me).follows.contains(famous));
        assertNotEquals(unfollowed, ((TextView) rowOf(list, famous).findViewById(R.id.tv_focus)).getCurrentTextColor());
        rowOf(list, famous).findViewById(R.id.tv_focus).performClick();
        waitUntil(() -> !server.store.users.get(me).follows.contains(famous));
        assertEquals(unfollowed, ((TextView) rowOf(list, famous).findViewById(R.id.tv_focus)).getCurrentTextColor());

        // Leaving the recommendations must lead to the home screen.
        click(screen, R.id.btn_enter_home);
        assertTrue(next(screen) instanceof HomeActivity);
    }

    /** The list row showing the user's name, if it is on screen. */
    private static View rowOf(ViewGroup list, String userId) {
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            Object name = row.findViewById(R.id.tv_recommend_nickname) == null ? null
                    : text(row, R.id.tv_recommend_nickname);
            if (("用户" + userId).equals(name)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheServersNoticesAndActivitiesTheGuideAndItsButtons() throws Exception {
        String phone = newPhone();
        register(phone, "secret");
        HomeActivity home = login(phone, "secret");

        // The guide overlay shows on the first home visit, and that visit has to clear isFirstHome
        // straight away.
        View guide = home.findViewById(R.id.fl_activity_home_splash);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertFalse(PreferenceUtils.getPreference("isFirstHome", true));

        // The notice banner has to show the first notice title from the server. After three
        // seconds of looper time it has to move on to the second title.
        List<?> notices = (List<?>) server.call("noticeList", "UserID", "");
        waitUntil(() -> text(home, R.id.notice_title).equals(((Map<?, ?>) notices.get(0)).get("news_title")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(((Map<?, ?>) notices.get(1)).get("news_title"), text(home, R.id.notice_title));
        // One carousel dot for each activity seeded on the server.
        ViewGroup dots = home.findViewById(R.id.borderCarouselView).findViewById(R.id.viewGroup);
        waitUntil(() -> dots.getChildCount() == server.store.seed("activities").size());

        // buttons and screens are parallel arrays. getNextStartedActivity takes each intent off
        // the queue, so each loop pass reads only the intent its own click started. The regex
        // drops everything up to the last dot, for example "x.ui.activity.Html5Activity" gives
        // "Html5Activity".
        int[] buttons = {R.id.btn_dorveto_live, R.id.btn_dorveto_book, R.id.btn_dorveto_booklibs,
                R.id.btn_my_repair, R.id.btn_dorveto_about, R.id.btn_dorveto_notice,
                R.id.library_title_confirm_btn, R.id.library_title_function_btn};
        String[] screens = {"DorveToLiveListActivity", "DorveToBookActivity", "DorveToBookLibsActivity",
                "MyRepairActivity", "Html5Activity", "Html5Activity", "DorveToFunctionSearchActivity",
                "PersonalMsgActivity"};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i], opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    @Test
    public void webPagesOpenWithTheirTitles() throws Exception {
        String phone = newPhone();
        register(phone, "secret");
        HomeActivity home = login(phone, "secret");
        // The about page opens with its centre title image visible.
        click(home, R.id.btn_dorveto_about);
        Html5Activity about = next(home);
        assertEquals(View.VISIBLE, about.findViewById(R.id.library_title_center_image).getVisibility());

        // Notices have to be loaded before the pager is turned. Item 1 is set without animation,
        // and child 0 is clicked. The intent it starts must carry the banner's current title as
        // html5_title, and the page must load the second notice's news_url under the title the
        // test asserts.
        waitUntil(() -> !text(home, R.id.notice_title).isEmpty());
        LoopViewPager pager = home.findViewById(R.id.carouselView).findViewById(R.id.adv_pager);
        pager.setCurrentItem(1, false);
        pager.getChildAt(0).performClick();
        assertEquals(text(home, R.id.notice_title), shadowOf(home).peekNextStartedActivity().getStringExtra("html5_title"));
        Html5Activity notice = next(home);
        Map<?, ?> second = (Map<?, ?>) ((List<?>) server.call("noticeList", "UserID", "")).get(1);
        assertEquals(second.get("news_url"), shadowOf((android.webkit.WebView) notice.findViewById(R.id.wv_html5)).getLastLoadedUrl());
        assertEquals("活动页面", text(notice, R.id.library_title_text));

        // The agreement link on the registration screen opens the same web page screen, with the
        // centre title image showing.
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.text_user_webssl);
        Html5Activity agreement = next(register);
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.library_title_center_image).getVisibility());
    }
}
