/*
 * Robolectric tests of the group features: browsing groups on the live channel's group tab,
 * creating a group, a group's page, applying, approving, managing members and publishing a notice.
 * The helpers at the top act for other devices by calling the server directly: creating groups,
 * applying and approving, and reading GroupInfo or the member order as a given user sees it. The
 * screen helpers follow the app's own routes, home to the live channel to the group tab, or home
 * to my page to the group page to the member list. Most tests first build a server state with
 * those calls, log in through the login screen, act on the screens, and then check the server's
 * reply fields (state, group_user, comment) together with the labels and button images on screen.
 */
package com.dorveto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorveto.ui.activity.ApplyGroupActivity;
import com.dorveto.ui.activity.CreateSchoolActivity;
import com.dorveto.ui.activity.DorveToLiveListActivity;
import com.dorveto.ui.activity.EditGroupPublishActivity;
import com.dorveto.ui.activity.GroupApplyListActivity;
import com.dorveto.ui.activity.GroupApplyManagerActivity;
import com.dorveto.ui.activity.GroupMemberListActivity;
import com.dorveto.ui.activity.HomeActivity;
import com.dorveto.ui.activity.MyRepairActivity;
import com.dorveto.ui.activity.MySchoolActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import webservice.WebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Groups (门派): browse, create, a group's page, apply, approve, members, notice. */
public class GroupJobsTest extends AppTestBase {

    // ---- another device's part, through the server ----

    private static String createGroup(String leader, String name) throws Exception {
        // The head image is sent as Base64 of three bytes; the returned group_id is what the other
        // helpers and server calls take.
        Map<?, ?> reply = (Map<?, ?>) server.call("InsertGroupAndroid", "UserID", leader, "GroupName", name,
                "GroupText", name + "的门派", "GroupHead", Base64.getEncoder().encodeToString(new byte[]{1, 2, 3}));
        return (String) reply.get("group_id");
    }

    /**
     * Joining takes two steps: the user applies, then the leader approves with status "1".
     */
    private static void join(String group, String leader, String user) throws Exception {
        server.call("InsertGroupCer", "UserID", user, "GroupID", group, "CerText", "收下我");
        server.call("GroupAuditing", "MUserID", leader, "GroupID", group, "UserID", user, "status", "1");
    }

    /**
     * GroupInfo answers for a given user, so state and comment can differ between the leader's
     * view and a member's view of the same group.
     */
    private static Map<?, ?> info(String group, String user) throws Exception {
        return (Map<?, ?>) server.call("GroupInfo", "UserID", user, "GroupID", group);
    }

    /**
     * The phone counter makes the name unique, so a name found in the shared group list belongs to
     * this test alone.
     */
    private static String uniqueName() {
        return "门派" + newPhone();
    }

    /**
     * Returns the server's refusal message, taken from the exception server.call throws. A call
     * that succeeds fails the test instead.
     */
    private static String refusal(String name, String... pairs) {
        try {
            server.call(name, pairs);
        } catch (Exception e) {
            return e.getMessage();
        }
        throw new AssertionError(name + " was not refused");
    }

    /** Member ids in the order the member list shows them. */
    private static String order(String group, String asker) {
        // Checked exceptions are wrapped in AssertionError because this helper runs inside
        // waitUntil lambdas, which cannot throw them.
        Map<?, ?> members;
        try {
            members = (Map<?, ?>) server.call("GroupUserList", "UserID", asker, "GroupID", group,
                    "PageNum", "1", "PageSize", "10");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        StringBuilder ids = new StringBuilder();
        // Managers are listed before ordinary users, each in server order, from the first page of
        // ten. A leader L with members C and B gives "manage:L user:C user:B".
        for (String part : new String[]{"manage", "user"}) {
            for (Object member : (List<?>) members.get(part)) {
                ids.append(part).append(':').append(((Map<?, ?>) member).get("user_id")).append(' ');
            }
        }
        return ids.toString().trim();
    }

    // ---- the screens ----

    /** The 门派 tab of the live channel, from the home screen. */
    private static RecyclerView groupTab(HomeActivity home) {
        // The live channel's group button opens the group tab inside the first list fragment. The
        // group list is a child fragment of that fragment.
        click(home, R.id.btn_dorveto_live);
        DorveToLiveListActivity live = next(home);
        click(live, R.id.btn_school);
        Fragment homeFragment = live.getSupportFragmentManager().findFragmentById(R.id.fragment_livelist_01);
        // the list is the fragment's whole view (it takes the <fragment> tag's id)
        return (RecyclerView) homeFragment.getChildFragmentManager().findFragmentById(R.id.fragment_group_list).getView();
    }

    /** The on-screen row showing this group name, or null. */
    private static View row(RecyclerView list, int nameId, String name) {
        // Only rows attached to the list are searched, so a group scrolled out of view gives null.
        // Rows without the name view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            View label = child.findViewById(nameId);
            if (label != null && name.equals(text(child, nameId))) {
                return child;
            }
        }
        return null;
    }

    private static View waitForRow(RecyclerView list, int nameId, String name) {
        // The row is looked up again after the wait, since the one seen inside the wait may have
        // been rebound by then.
        waitUntil(() -> row(list, nameId, name) != null);
        return row(list, nameId, name);
    }

    /** My page (我的修行), its profile loaded. */
    private static MyRepairActivity myPage(HomeActivity home, String myId) {
        click(home, R.id.btn_my_repair);
        MyRepairActivity page = next(home);
        // The user_id text containing the id shows the profile reply has been bound.
        waitUntil(() -> text(page, R.id.user_id).contains(myId));
        return page;
    }

    /** My group's page, from my page. */
    private static MySchoolActivity myGroupPage(HomeActivity home, String myId) {
        MyRepairActivity page = myPage(home, myId);
        // ll_my_school opens the group page only for a user who has a group; a user without one
        // gets the create screen, as the create test shows.
        click(page, R.id.ll_my_school);
        return loaded(next(page));
    }

    private static GroupMemberListActivity members(MySchoolActivity school) {
        click(school, R.id.rl_school_member);
        return next(school);
    }

    private static MySchoolActivity loaded(MySchoolActivity school) {
        // A leader name on screen shows the GroupInfo reply has been bound.
        waitUntil(() -> !text(school, R.id.tv_group_leader_name).isEmpty());
        return school;
    }

    private static void click(View view) {
        // Unlike the base click, this settles for a while afterwards, so replies started by taps
        // on list rows can arrive.
        view.performClick();
        settle();
    }

    /** Confirms the dialog the screen showed. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int background(View view) {
        // The resource the background was inflated from tells which option image the page chose:
        // exit, dissolve or apply.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void groupTabListsGroupsLabelledByMyStateRefreshesAndLoadsMore() throws Exception {
        // Eight ordinary groups plus a full one, an applied-to one and an open one fill more than
        // the first page of the tab. The oldest group is made first, so it is the one expected
        // only after loading more.
        String oldest = uniqueName();
        createGroup(register(newPhone(), "secret"), oldest);
        for (int i = 1; i < 8; i++) {
            createGroup(register(newPhone(), "secret"), uniqueName());
        }
        String fullLeader = register(newPhone(), "secret");
        String full = uniqueName();
        String fullId = createGroup(fullLeader, full);
        // The leader plus 49 approved members make 50, which the tab has to show as the member
        // count and label as full.
        for (int i = 1; i < 50; i++) {
            join(fullId, fullLeader, register(newPhone(), "secret"));
        }
        String phone = newPhone();
        String me = register(phone, "secret");
        String applied = uniqueName();
        String appliedLeader = register(newPhone(), "secret");
        String appliedId = createGroup(appliedLeader, applied);
        // Only an application, no approval, so the tab must label this group as already applied.
        server.call("InsertGroupCer", "UserID", me, "GroupID", appliedId, "CerText", "收下我");
        String open = uniqueName();
        createGroup(register(newPhone(), "secret"), open);

        RecyclerView list = groupTab(login(phone, "secret"));
        assertEquals("申请加入", text(waitForRow(list, R.id.text_group_name, open), R.id.btn_group_status));
        assertEquals("已申请", text(row(list, R.id.text_group_name, applied), R.id.btn_group_status));
        assertEquals("门派已满", text(row(list, R.id.text_group_name, full), R.id.btn_group_status));
        assertEquals("50", text(row(list, R.id.text_group_name, full), R.id.text_group_member_number));
        // The first page holds ten groups; the adapter counts two items more.
        assertEquals(10 + 2, list.getAdapter().getItemCount());

        // Scrolling to the last item and then reporting an idle scroll state by hand triggers
        // loading more. After that, the adapter has to hold more than its first-page count.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> list.getAdapter().getItemCount() > 10 + 2);
        list.scrollToPosition(10 + 1);
        waitForRow(list, R.id.text_group_name, oldest);

        // Approval happens on the server behind the screen's back. Tapping the group tab button
        // again has to refresh the list, show the group as joined, and reset the list to its first
        // page.
        server.call("GroupAuditing", "MUserID", appliedLeader, "GroupID", appliedId, "UserID", me, "status", "1");
        list.scrollToPosition(0);
        click(list.getRootView().findViewById(R.id.btn_school));
        waitUntil(() -> row(list, R.id.text_group_name, applied) != null
                && "已经加入".equals(text(row(list, R.id.text_group_name, applied), R.id.btn_group_status)));
        assertEquals(10 + 2, list.getAdapter().getItemCount());
    }

    @Test
    public void createAGroupFromMyPageLandsOnItsPageAndMyPageLinksToIt() throws Exception {
        String phone = newPhone();
        String me = register(phone, "secret");
        HomeActivity home = login(phone, "secret");
        MyRepairActivity page = myPage(home, me);
        // A user with no group is sent from my page to the create screen.
        click(page, R.id.ll_my_school);
        CreateSchoolActivity create = next(page);

        String name = uniqueName();
        type(create, R.id.et_school_name, name);
        type(create, R.id.et_school_describe, "以武会友");
        // The album button starts a picker for a result, and the test answers it with a content
        // URI. The app then starts a crop for a result with an EXTRA_OUTPUT file. The test writes
        // an 8x8 JPEG to that file and answers OK, so a head image exists when the group is
        // created.
        click(create, R.id.iv_upload_head_view);
        click(create, R.id.btn_account_photo_album);
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(create).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Creating must open the new group's page and finish the create screen.
        click(create, R.id.btn_real_to_create);
        waitUntil(() -> shadowOf(create).peekNextStartedActivity() != null);
        MySchoolActivity school = loaded(next(create));
        assertTrue(create.isFinishing());

        String groupId = school.getIntent().getStringExtra("groupId");
        Map<?, ?> group = info(groupId, me);
        assertEquals(name, group.get("group_name"));
        assertEquals("以武会友", text(school, R.id.text_school_gonggao));
        assertEquals("用户" + me, text(school, R.id.tv_group_leader_name));
        // On a group page, the leader sees the dissolve image on the option button.
        assertEquals(R.mipmap.group_dissolve_img, background(school.findViewById(R.id.btn_group_option)));
        // The uploaded head is stored as a URL under the server's own /files/ path.
        assertTrue(((String) group.get("group_head")).startsWith(server.host() + "/files/"));
        // Without a head image, the create screen refuses locally with a toast, before anything is
        // sent.
        CreateSchoolActivity second = start(CreateSchoolActivity.class);
        type(second, R.id.et_school_name, uniqueName());
        type(second, R.id.et_school_describe, "以武会友");
        click(second, R.id.btn_real_to_create);
        assertEquals("请选择门派头像", toast());

        MyRepairActivity again = myPage(home, me);
        // Once my page has loaded the group name, the same entry opens the group page with the
        // created group's id.
        waitUntil(() -> name.equals(text(again, R.id.tv_school_name)));
        click(again, R.id.ll_my_school);
        MySchoolActivity mine = next(again);
        assertEquals(groupId, mine.getIntent().getStringExtra("groupId"));
    }

    @Test
    public void aMemberLeavesFromTheGroupsPageAndTheLeaderDissolvesIt() throws Exception {
        String leaderPhone = newPhone();
        String leader = register(leaderPhone, "secret");
        String group = createGroup(leader, uniqueName());
        String memberPhone = newPhone();
        String member = register(memberPhone, "secret");
        join(group, leader, member);

        HomeActivity home = login(memberPhone, "secret");
        MySchoolActivity school = myGroupPage(home, member);
        // A member sees the exit image, and no application list.
        assertEquals(R.mipmap.group_exit_img, background(school.findViewById(R.id.btn_group_option)));
        assertEquals(View.GONE, school.findViewById(R.id.layout_group_apply_list).getVisibility());
        assertEquals("用户" + leader + "、用户" + member, text(school, R.id.text_group_names));
        // Leaving needs the confirmation dialog. Afterwards the member's state must be 0, and the
        // leader must see one member left.
        click(school, R.id.btn_group_option);
        confirm();
        waitUntil(school::isFinishing);
        assertEquals(0, info(group, member).get("state"));
        assertEquals("1", info(group, leader).get("group_user"));

        home = login(leaderPhone, "secret");
        MySchoolActivity own = myGroupPage(home, leader);
        // After dissolving, my page has to send the leader to the create screen again.
        assertEquals(R.mipmap.group_dissolve_img, background(own.findViewById(R.id.btn_group_option)));
        click(own, R.id.btn_group_option);
        confirm();
        waitUntil(own::isFinishing);
        MyRepairActivity after = myPage(home, leader);
        click(after, R.id.ll_my_school);
        assertTrue(next(after) instanceof CreateSchoolActivity);
    }

    @Test
    public void applyToJoinFromTheGroupTabWithAMessageThenTheRowSaysApplied() throws Exception {
        String leader = register(newPhone(), "secret");
        String name = uniqueName();
        String group = createGroup(leader, name);
        String phone = newPhone();
        String me = register(phone, "secret");

        RecyclerView list = groupTab(login(phone, "secret"));
        View row = waitForRow(list, R.id.text_group_name, name);
        assertEquals("申请加入", text(row, R.id.btn_group_status));
        // Tapping a group row opens that group's page, where a user who has not applied sees the
        // apply image.
        click(row);
        MySchoolActivity school = loaded(next((Activity) list.getContext()));
        assertEquals(R.mipmap.group_apply_img, background(school.findViewById(R.id.btn_group_option)));
        click(school, R.id.btn_group_option);
        ApplyGroupActivity apply = next(school);
        type(apply, R.id.edit_apply_group_desc, "久仰大名");
        // The send button is tapped twice. Only one application may be sent, so no refusal toast
        // may appear.
        click(apply, R.id.btn_send_apply_group);
        click(apply, R.id.btn_send_apply_group);
        waitUntil(apply::isFinishing);
        settle();
        assertNull("a repeated tap sends nothing (else: already applied)", toast());
        // After applying, the applicant's state reads 7, and the leader's comment field names the
        // applicant. The stored application carries the typed message.
        assertEquals(7, info(group, me).get("state"));
        assertEquals("用户" + me, info(group, leader).get("comment"));
        Map<?, ?> application = (Map<?, ?>) ((List<?>) server.call("GroupCerList", "GroupID", group,
                "PageNum", "1", "PageSize", "10")).get(0);
        assertEquals("久仰大名", application.get("comment"));

        // Refreshing the tab must relabel the group as applied.
        click(list.getRootView().findViewById(R.id.btn_school));
        waitUntil(() -> "已申请".equals(text(row(list, R.id.text_group_name, name), R.id.btn_group_status)));
    }

    @Test
    public void theLeaderApprovesOneApplicationAndRefusesAnother() throws Exception {
        String phone = newPhone();
        String leader = register(phone, "secret");
        String group = createGroup(leader, uniqueName());
        String first = register(newPhone(), "secret");
        String second = register(newPhone(), "secret");
        server.call("InsertGroupCer", "UserID", first, "GroupID", group, "CerText", "一心向武");
        server.call("InsertGroupCer", "UserID", second, "GroupID", group, "CerText", "路过");

        MySchoolActivity school = myGroupPage(login(phone, "secret"), leader);
        // Pending applicants are listed on the leader's page in the order they applied.
        assertEquals("用户" + first + "、用户" + second, text(school, R.id.text_group_apply_person_list));
        click(school, R.id.layout_group_apply_list);
        GroupApplyListActivity applications = next(school);
        RecyclerView list = applications.findViewById(R.id.recycle_view);

        // Approving the first application must close the decision screen and set that user's state
        // to 2.
        click(waitForRow(list, R.id.text_applyer_name, "用户" + first));
        GroupApplyManagerActivity decide = next(applications);
        assertEquals("一心向武", text(decide, R.id.text_group_apply_reason));
        click(decide, R.id.btn_agree_group_apply);
        waitUntil(decide::isFinishing);
        assertEquals(2, info(group, first).get("state"));

        // Refusing the second must set its state to 0. The group is left with two members and an
        // empty comment.
        click(row(list, R.id.text_applyer_name, "用户" + second));
        GroupApplyManagerActivity refuse = next(applications);
        assertEquals("路过", text(refuse, R.id.text_group_apply_reason));
        click(refuse, R.id.btn_refuse_group_apply);
        waitUntil(refuse::isFinishing);
        assertEquals(0, info(group, second).get("state"));
        assertEquals("2", info(group, leader).get("group_user"));
        assertEquals("", info(group, leader).get("comment"));
    }

    @Test
    public void theLeaderPinsPromotesAndRemovesTheChosenMembersAndOpensAMembersPage() throws Exception {
        String phone = newPhone();
        String leader = register(phone, "secret");
        String group = createGroup(leader, uniqueName());
        String b = register(newPhone(), "secret");
        String c = register(newPhone(), "secret");
        join(group, leader, b);
        join(group, leader, c);

        GroupMemberListActivity members = members(myGroupPage(login(phone, "secret"), leader));
        RecyclerView list = members.findViewById(R.id.recycle_view);
        waitForRow(list, R.id.text_member_name, "用户" + c);
        assertEquals("掌门", text(row(list, R.id.text_member_name, "用户" + leader), R.id.text_member_groupjob));
        assertEquals(View.VISIBLE, members.findViewById(R.id.layout_manager_group_member).getVisibility());
        // The management switch reveals the per-row controls.
        click(members, R.id.layout_manager_group_member);
        assertEquals(View.VISIBLE, row(list, R.id.text_member_name, "用户" + c).findViewById(R.id.linear_member_manager_layout).getVisibility());

        // Pinning c must move c before b, both in the server's member order and in the on-screen
        // row order.
        click(row(list, R.id.text_member_name, "用户" + c).findViewById(R.id.text_top_member));
        waitUntil(() -> ("manage:" + leader + " user:" + c + " user:" + b).equals(order(group, leader)));
        waitUntil(() -> list.indexOfChild(row(list, R.id.text_member_name, "用户" + c))
                < list.indexOfChild(row(list, R.id.text_member_name, "用户" + b)));

        View bRow = row(list, R.id.text_member_name, "用户" + b);
        assertEquals("升职", text(bRow, R.id.text_advance_member));
        // Promoting b must move b into the managers section. b's row must then show the promoted
        // title and offer demotion.
        click(bRow.findViewById(R.id.text_advance_member));
        waitUntil(() -> ("manage:" + leader + " manage:" + b + " user:" + c).equals(order(group, leader)));
        waitUntil(() -> row(list, R.id.text_member_name, "用户" + b) != null
                && "长老".equals(text(row(list, R.id.text_member_name, "用户" + b), R.id.text_member_groupjob)));
        assertEquals("降职", text(row(list, R.id.text_member_name, "用户" + b), R.id.text_advance_member));

        // Removing c must drop c's row and set c's state to 0, leaving only managers in the order.
        click(row(list, R.id.text_member_name, "用户" + c).findViewById(R.id.text_clear_member));
        waitUntil(() -> row(list, R.id.text_member_name, "用户" + c) == null);
        assertEquals(0, info(group, c).get("state"));
        assertEquals("manage:" + leader + " manage:" + b, order(group, leader));

        // Tapping a member's row opens that member's own page.
        click(row(list, R.id.text_member_name, "用户" + b));
        MyRepairActivity theirs = next(members);
        waitUntil(() -> text(theirs, R.id.user_id).contains(b));
    }

    @Test
    public void theLeaderPublishesANoticeAndTheGroupsPageShowsIt() throws Exception {
        String phone = newPhone();
        String leader = register(phone, "secret");
        String group = createGroup(leader, uniqueName());
        HomeActivity home = login(phone, "secret");
        MyRepairActivity page = myPage(home, leader);
        click(page, R.id.ll_my_school);
        MySchoolActivity school = loaded(next(page));
        // The notice typed by the leader must be stored as group_text, and the group page must
        // show it when opened again.
        click(school, R.id.layout_group_publish);
        EditGroupPublishActivity edit = next(school);
        type(edit, R.id.et_gonggao_content, "明日午时比武");
        click(edit, R.id.btn_real_to_push);
        waitUntil(edit::isFinishing);
        assertEquals("明日午时比武", info(group, leader).get("group_text"));

        click(page, R.id.ll_my_school);
        MySchoolActivity again = loaded(next(page));
        assertEquals("明日午时比武", text(again, R.id.text_school_gonggao));
    }

    @Test
    public void onlyTheLeaderApprovesAndPromotesAManagerRemovesOrdinaryMembersOthersNothing() throws Exception {
        String leader = register(newPhone(), "secret");
        String group = createGroup(leader, uniqueName());
        String managerPhone = newPhone();
        String manager = register(managerPhone, "secret");
        String memberPhone = newPhone();
        String member = register(memberPhone, "secret");
        join(group, leader, manager);
        join(group, leader, member);
        // Action "1" promotes the manager, as the promotion test showed.
        server.call("PositionAdjustment", "MUserID", leader, "UserID", manager, "GroupID", group, "Action", "1");
        String applicant = register(newPhone(), "secret");
        server.call("InsertGroupCer", "UserID", applicant, "GroupID", group, "CerText", "收下我");

        // Each refusal checks one permission rule on the server: only the leader may approve,
        // change positions or dissolve. Removal is refused for a member removing a manager and for
        // a manager removing the leader, and the leader cannot leave. The applicant is left in
        // state 7.
        assertEquals("只有掌门可以审核", refusal("GroupAuditing", "MUserID", manager, "GroupID", group, "UserID", applicant, "status", "1"));
        assertEquals("只有掌门可以调整职位", refusal("PositionAdjustment", "MUserID", manager, "UserID", member, "GroupID", group, "Action", "1"));
        assertEquals("没有权限剔除该成员", refusal("PleaseOutGroup", "MUserID", member, "UserID", manager, "GroupID", group));
        assertEquals("没有权限剔除该成员", refusal("PleaseOutGroup", "MUserID", manager, "UserID", leader, "GroupID", group));
        assertEquals("只有掌门可以解散门派", refusal("CloseGroup", "MUserID", manager, "GroupID", group));
        assertEquals("掌门不能退出门派", refusal("OutGroup", "UserID", leader, "GroupID", group));
        assertEquals(7, info(group, applicant).get("state"));

        GroupMemberListActivity seen = members(myGroupPage(login(memberPhone, "secret"), member));
        waitForRow(seen.findViewById(R.id.recycle_view), R.id.text_member_name, "用户" + member);
        // An ordinary member gets no management switch.
        assertEquals(View.GONE, seen.findViewById(R.id.layout_manager_group_member).getVisibility());

        MySchoolActivity school = myGroupPage(login(managerPhone, "secret"), manager);
        // A manager sees no application list but can manage members. A manager cannot remove the
        // leader or promote anyone, but can remove an ordinary member.
        assertEquals(View.GONE, school.findViewById(R.id.layout_group_apply_list).getVisibility());
        GroupMemberListActivity managing = members(school);
        RecyclerView list = managing.findViewById(R.id.recycle_view);
        View memberRow = waitForRow(list, R.id.text_member_name, "用户" + member);
        assertEquals(View.VISIBLE, managing.findViewById(R.id.layout_manager_group_member).getVisibility());
        click(managing, R.id.layout_manager_group_member);
        assertEquals(View.GONE, row(list, R.id.text_member_name, "用户" + leader).findViewById(R.id.text_clear_member).getVisibility());
        assertEquals(View.GONE, memberRow.findViewById(R.id.text_advance_member).getVisibility());
        click(memberRow.findViewById(R.id.text_clear_member));
        waitUntil(() -> row(list, R.id.text_member_name, "用户" + member) == null);
        assertEquals(0, info(group, member).get("state"));
    }

    @Test
    public void aFullGroupRefusesApplicationsAndTheLeadersApproval() throws Exception {
        String leaderPhone = newPhone();
        String leader = register(leaderPhone, "secret");
        String name = uniqueName();
        String group = createGroup(leader, name);
        String early = register(newPhone(), "secret");
        // This user applies before the group fills, so an application is still pending once the
        // group is full.
        server.call("InsertGroupCer", "UserID", early, "GroupID", group, "CerText", "收下我");
        String member = null;
        for (int i = 1; i < 50; i++) {
            member = register(newPhone(), "secret");
            join(group, leader, member);
        }
        // With the leader plus 49 joined users, the last one reads state 6.
        assertEquals(6, info(group, member).get("state"));

        String phone = newPhone();
        String late = register(phone, "secret");
        RecyclerView list = groupTab(login(phone, "secret"));
        click(waitForRow(list, R.id.text_group_name, name));
        MySchoolActivity school = loaded(next((Activity) list.getContext()));
        // On a full group's page, an outsider gets no option button, and the server refuses a new
        // application.
        assertEquals(View.GONE, school.findViewById(R.id.btn_group_option).getVisibility());
        assertEquals("门派已满", refusal("InsertGroupCer", "UserID", late, "GroupID", group, "CerText", "收下我"));

        MySchoolActivity own = myGroupPage(login(leaderPhone, "secret"), leader);
        assertEquals(R.mipmap.group_dissolve_img, background(own.findViewById(R.id.btn_group_option)));
        click(own, R.id.layout_group_apply_list);
        GroupApplyListActivity applications = next(own);
        click(waitForRow(applications.findViewById(R.id.recycle_view), R.id.text_applyer_name, "用户" + early));
        GroupApplyManagerActivity decide = next(applications);
        // Approving the early application must be refused because the group is full. The decision
        // screen stays open, and the applicant stays in state 7.
        click(decide, R.id.btn_agree_group_apply);
        waitUntil(() -> "门派已满".equals(toast()));
        assertFalse(decide.isFinishing());
        assertEquals(7, info(group, early).get("state"));
    }

    @Test
    public void anAppliedUserIsToldToWaitAndAUserWithAGroupCannotApplyOrCreate() throws Exception {
        String leader = register(newPhone(), "secret");
        String name = uniqueName();
        String group = createGroup(leader, name);
        String phone = newPhone();
        String me = register(phone, "secret");
        server.call("InsertGroupCer", "UserID", me, "GroupID", group, "CerText", "收下我");
        // A second application while the first is pending is refused by the server.
        assertEquals("等待审核中不可再次申请", refusal("InsertGroupCer", "UserID", me, "GroupID", group, "CerText", "再来"));

        HomeActivity home = login(phone, "secret");
        RecyclerView list = groupTab(home);
        Activity live = (Activity) list.getContext();
        click(waitForRow(list, R.id.text_group_name, name));
        MySchoolActivity school = loaded(next(live));
        // The same rule is checked in the app: tapping apply shows the refusal toast and starts no
        // screen.
        click(school, R.id.btn_group_option);
        assertEquals("等待审核中不可再次申请", toast());
        assertNull(shadowOf(school).getNextStartedActivity());

        String other = register(newPhone(), "secret");
        // After joining another group, this user reads state 1 for the first group. Applying to
        // any group and creating one are both refused.
        join(createGroup(other, uniqueName()), other, me);
        assertEquals(1, info(group, me).get("state"));
        assertEquals("已经有门派了", refusal("InsertGroupCer", "UserID", me, "GroupID", group, "CerText", "收下我"));
        assertEquals("已经有门派了", refusal("InsertGroupAndroid", "UserID", me, "GroupName", uniqueName(),
                "GroupText", "又一个", "GroupHead", Base64.getEncoder().encodeToString(new byte[]{1})));
    }

    /** Loads more once while the method answers what the app cannot read, then again. */
    private static void loadMoreFailingOnce(String method, Runnable loadMore) {
        // The real endpoint is kept so it can be put back. The replacement answers "down" and
        // records that it was asked.
        WebService.Endpoint real = endpoint(method);
        AtomicBoolean asked = new AtomicBoolean();
        server.on(method, form -> {
            asked.set(true);
            return "down";
        });
        try {
            loadMore.run();
            waitUntil(asked::get);
            settle();
        } finally {
            server.on(method, real);
        }
        loadMore.run();
    }

    @Test
    public void aPageOfMembersOrApplicationsThatFailedToLoadIsAskedForAgain() throws Exception {
        String phone = newPhone();
        String leader = register(phone, "secret");
        String group = createGroup(leader, uniqueName());
        String firstApplicant = null;
        // Eleven joined members plus the leader, and eleven pending applicants. firstApplicant
        // keeps the one made on the first pass.
        for (int i = 0; i < 11; i++) {
            join(group, leader, register(newPhone(), "secret"));
            String applicant = register(newPhone(), "secret");
            server.call("InsertGroupCer", "UserID", applicant, "GroupID", group, "CerText", "收下我");
            firstApplicant = i == 0 ? applicant : firstApplicant;
        }
        MySchoolActivity school = myGroupPage(login(phone, "secret"), leader);
        GroupMemberListActivity members = members(school);
        RecyclerView memberList = members.findViewById(R.id.recycle_view);
        waitForRow(memberList, R.id.text_member_name, "用户" + leader);
        int firstPage = memberList.getAdapter().getItemCount();
        // After one failed attempt and one retry, the member list has to grow by two and the
        // application list by one, which is what a second page should bring for 12 members and 11
        // applicants.
        loadMoreFailingOnce("GroupUserList", members::onLoading);
        waitUntil(() -> memberList.getAdapter().getItemCount() == firstPage + 2);

        click(school, R.id.layout_group_apply_list);
        GroupApplyListActivity applications = next(school);
        RecyclerView applyList = applications.findViewById(R.id.recycle_view);
        waitForRow(applyList, R.id.text_applyer_name, "用户" + firstApplicant);
        int firstApplications = applyList.getAdapter().getItemCount();
        loadMoreFailingOnce("GroupCerList", applications::onLoading);
        waitUntil(() -> applyList.getAdapter().getItemCount() == firstApplications + 1);
    }


}
