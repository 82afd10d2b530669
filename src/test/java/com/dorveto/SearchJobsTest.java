/*
 * Drives the search screen end to end against the shared test server. Helper methods set up other
 * users' accounts, lives, services and videos through direct server calls. A freshly logged-in
 * user then opens search from the home title bar, types or taps keywords, and the tests read back
 * what the result lists show. Keywords get digits from a new phone number so that older data on
 * the server can't match them. Only on-screen rows are read, which is why the class asks for a
 * tall screen.
 */
package com.dorveto;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.activity.DorveToFunctionSearchActivity;
import com.dorveto.ui.activity.HomeActivity;
import com.dorveto.ui.activity.MyRepairActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import quavilio.six.util.PreferenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search from the title bar (lives, services, videos and users; hot tags), history. A tall
 * screen, so that every row of a short list is on it.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class SearchJobsTest extends AppTestBase {

    /** Another user's device: an account of this name. */
    static String named(String name) throws Exception {
        // Registers a fresh phone and renames its account; the returned id is what the other
        // helpers and the assertions on opened pages use.
        String id = register(newPhone(), "secret");
        // With Type "2" the Text becomes the name that user search results show, which the
        // assertions on tv_seaerch_user_name depend on.
        server.call("UpdateUserInfo", "UserID", id, "Text", name, "Type", "2");
        return id;
    }

    /** Another user's device goes on air with a live of this title and tag. */
    static void goLive(String hostId, String title, String tag) throws Exception {
        // The tag passed here is what a test later finds and taps in the hot-tag list.
        server.call("CreateLive", "UserID", hostId, "LiveTitle", title, "LiveImg", VideoJobsTest.jpegBase64(),
                "LiveTags", tag, "LivePwd", "");
    }

    /** Another user's device applies as a seller, publishes a service and puts it on sale tomorrow. */
    static void sell(String sellerId, String scope) throws Exception {
        server.call("InsertUserWL", "UserID", sellerId, "wl_real_name", "张三", "wl_org", "武馆", "wl_job", "教练",
                "wl_year", "5", "wl_email", "a@b.cn", "wl_province", "四川", "wl_city", "成都", "wl_card", "510100",
                "wl_card_font", "f", "wl_card_back", "b");
        server.call("InsertUserService", "UserID", sellerId, "ServiceMoney", "10", "ServiceName", "陪练",
                "ServiceTitle", "陪练", "ServiceText", scope, "Tags", "105");
        // Takes the first entry of the seller's service list and reads its id from the s_id key;
        // for an account made by named, that list holds only the service just inserted.
        String serviceId = (String) ((Map<?, ?>) ((List<?>) server.call("WlServiceInfo", "UserID", sellerId)).get(0)).get("s_id");
        // Tomorrow is now plus 86400000 ms (one day), formatted as year/month/day without zero
        // padding; the times below are unpadded too, such as 10:0:0.
        String day = new SimpleDateFormat("yyyy/M/d").format(new Date(System.currentTimeMillis() + 86400000L));
        server.call("SellWlService", "UserID", sellerId, "ServiceID", serviceId, "BeginTime", day + " 10:0:0",
                "EndTime", day + " 11:0:0", "ServiceProvince", "四川", "ServiceCity", "成都");
    }

    /** Logs a new user in and opens the search screen from the home screen's title bar. */
    static DorveToFunctionSearchActivity openSearch() throws Exception {
        String phone = newPhone();
        register(phone, "secret");
        HomeActivity home = login(phone, "secret");
        click(home, R.id.library_title_confirm_btn);
        return next(home);
    }

    /** Types the keyword and presses the keyboard's search key. */
    static void search(DorveToFunctionSearchActivity screen, String keyword) {
        TextView box = screen.findViewById(R.id.et_keyword);
        box.setText(keyword);
        // Fires the IME search action a keyboard would send, so the screen's editor-action
        // listener runs the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The texts under this id of a list's on-screen rows, top first. */
    static List<String> rows(DorveToFunctionSearchActivity screen, int listId, int id) {
        // Lets pending work finish first so the list reflects the latest answers; rows scrolled
        // out of view are not children and are never read.
        settle();
        ViewGroup list = screen.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            // Rows without a TextView under this id are skipped, which lets the same list hold hot
            // tags (id_num) and lives (text_live_name).
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** The on-screen row of a list showing this text under this id. */
    static View row(DorveToFunctionSearchActivity screen, int listId, int id, String value) {
        // Unlike rows, this does not settle first; callers use it right after a waitUntil that has
        // already seen the row.
        ViewGroup list = screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (text instanceof TextView && value.equals(((TextView) text).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + value);
    }

    @Test
    public void aHotTagThenAKeywordFindLivesAndUsersAndAUserOpensTheirPage() throws Exception {
        // Dropping the first six characters of a new phone number leaves digits that make the
        // keyword, host name and title unique to this run.
        String word = "擂" + newPhone().substring(6);
        String hostId = named("侠客" + word);
        // Both lives share the tag, but only this title and its host's name contain the word.
        goLive(hostId, word + "的擂台", "聊天");
        goLive(named("路人"), "别的擂台", "聊天");
        DorveToFunctionSearchActivity screen = openSearch();
        waitUntil(() -> rows(screen, R.id.jiang_hu_recycler_view, R.id.id_num).contains("聊天"));

        // Tapping the tag fills the keyword box with it and searches, as the next assertions show.
        row(screen, R.id.jiang_hu_recycler_view, R.id.id_num, "聊天").performClick();
        waitUntil(() -> rows(screen, R.id.jiang_hu_recycler_view, R.id.text_live_name).contains("别的擂台"));
        assertEquals("聊天", text(screen, R.id.et_keyword));
        // The live created later comes first; rows below the top two are not checked, so other
        // lives with the same tag don't matter.
        assertEquals(Arrays.asList("别的擂台", word + "的擂台"),
                rows(screen, R.id.jiang_hu_recycler_view, R.id.text_live_name).subList(0, 2));

        search(screen, word);
        // Waits until the narrower answer has replaced the tag results.
        waitUntil(() -> !rows(screen, R.id.jiang_hu_recycler_view, R.id.text_live_name).contains("别的擂台"));
        assertEquals(Arrays.asList(word + "的擂台"), rows(screen, R.id.jiang_hu_recycler_view, R.id.text_live_name));
        assertEquals(Arrays.asList("侠客" + word), rows(screen, R.id.jiang_hu_search_user_recycler_view, R.id.tv_seaerch_user_name));

        row(screen, R.id.jiang_hu_search_user_recycler_view, R.id.tv_seaerch_user_name, "侠客" + word).performClick();
        // peek leaves the intent queued, so next can still open the page below.
        Intent page = shadowOf(screen).peekNextStartedActivity();
        assertEquals("0", page.getStringExtra(IntentParams.INTO_MYREPAIR_STATE));
        assertEquals(hostId, page.getStringExtra(IntentParams.INTO_MYREPAIR_USERID));
        assertTrue(next(screen) instanceof MyRepairActivity);
    }

    @Test
    @Config(shadows = VideoJobsTest.NumericAddresses.class)
    public void servicesAndVideosAreSearchedOnTheirOwnTabs() throws Exception {
        String word = "艺" + newPhone().substring(6);
        String sellerId = named("师傅" + word);
        sell(sellerId, "教你" + word);
        VideoJobsTest.publish(named("作者"), "看" + word, 0);
        DorveToFunctionSearchActivity screen = openSearch();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);

        // Tab 1 has its own tag list, waited for before searching so that its late answer can't
        // replace the search results.
        tabs.getTabAt(1).select();
        waitUntil(() -> rows(screen, R.id.wu_lin_mi_ji_recycler_view, R.id.id_num).contains("陪练"));
        search(screen, word);
        waitUntil(() -> !rows(screen, R.id.wu_lin_mi_ji_recycler_view, R.id.tv_miji_gongneng_xumei).isEmpty());
        // The service row shows its scope text, which holds the word, and the seller appears in
        // this tab's own user list.
        assertEquals(Arrays.asList("教你" + word), rows(screen, R.id.wu_lin_mi_ji_recycler_view, R.id.tv_miji_gongneng_xumei));
        assertEquals(Arrays.asList("师傅" + word), rows(screen, R.id.wu_lin_mi_ji_search_user_recycler_view, R.id.tv_seaerch_user_name));

        // Tab 2 has separate tag and result lists, so the same keyword is searched again there.
        tabs.getTabAt(2).select();
        waitUntil(() -> rows(screen, R.id.cang_jing_ge_search_recycler_view, R.id.id_num).contains("教学"));
        search(screen, word);
        waitUntil(() -> !rows(screen, R.id.cang_jing_ge_search_recycler_view, R.id.tv_book_libs_item_name).isEmpty());
        assertEquals(Arrays.asList("看" + word), rows(screen, R.id.cang_jing_ge_search_recycler_view, R.id.tv_book_libs_item_name));
    }

    @Test
    public void historyShowsTheTenNewestSearchesWhileTypingAndATapSearchesAgain() throws Exception {
        String word = "史" + newPhone().substring(6);
        // The only live is titled word+5, so tapping that history entry later finds exactly one
        // result.
        goLive(named("说书人"), word + 5, "聊天");
        DorveToFunctionSearchActivity screen = openSearch();
        List<String> expected = new ArrayList<>();
        // Eleven searches, word+0 to word+10; each is put at the front of expected, so it runs
        // newest first.
        for (int i = 0; i <= 10; i++) {
            search(screen, word + i);
            expected.add(0, word + i);
        }
        // a keyword that an older one holds is a new entry all the same
        search(screen, "10");
        expected.add(0, "10");
        settle();
        // History is kept in the search preference as entries joined by commas with a trailing
        // comma, newest first; all twelve are stored.
        assertEquals(String.join(",", expected) + ",", PreferenceUtils.getPreference("search", ""));

        // Any typed text swaps the result pager for the history list.
        type(screen, R.id.et_keyword, "x");
        View history = screen.findViewById(R.id.hbrv_edit_search);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.viewPager).getVisibility());
        // Only the ten newest are shown, which leaves out word+1 and word+0.
        assertEquals(expected.subList(0, 10), rows(screen, R.id.hbrv_edit_search, R.id.id_num));

        // Tapping an entry puts it back in the box, hides history and searches again.
        row(screen, R.id.hbrv_edit_search, R.id.id_num, word + 5).performClick();
        assertEquals(word + 5, text(screen, R.id.et_keyword));
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewPager).getVisibility());
        waitUntil(() -> rows(screen, R.id.jiang_hu_recycler_view, R.id.text_live_name).equals(Arrays.asList(word + 5)));
    }

    @Test
    public void anEmptyKeywordFindsEverythingButIsNotKept() throws Exception {
        goLive(named("空搜"), "空搜的擂台", "游戏");
        DorveToFunctionSearchActivity screen = openSearch();
        // the hot tags first: their answer, coming after the search's, would replace the results
        waitUntil(() -> rows(screen, R.id.jiang_hu_recycler_view, R.id.id_num).contains("游戏"));
        // Typing then clearing checks that an empty box hides history and brings the pager back.
        type(screen, R.id.et_keyword, "x");
        type(screen, R.id.et_keyword, "");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewPager).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.hbrv_edit_search).getVisibility());

        // An empty keyword still searches and matches every live and user.
        search(screen, "");
        waitUntil(() -> rows(screen, R.id.jiang_hu_recycler_view, R.id.text_live_name).contains("空搜的擂台"));
        assertFalse(rows(screen, R.id.jiang_hu_search_user_recycler_view, R.id.tv_seaerch_user_name).isEmpty());
        assertEquals("", PreferenceUtils.getPreference("search", ""));
    }
}
