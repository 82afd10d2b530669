package webservice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import webservice.Store.User;

/**
 * The web service stand-in's groups (门派): create, browse, apply, approve, members and their
 * roles, notice, leave and dissolve. A user belongs to one group at most (as its leader or a
 * member); a group holds CAPACITY people, its leader included, and then refuses applications.
 * Only the leader approves applications, promotes / demotes and publishes from the app's screens;
 * a manager (长老) may remove or pin ordinary members.
 */
class Groups {
    static final int CAPACITY = 50;

    /** GroupBean.state, as the asking user sees a group. */
    static final int CAN_APPLY = 0, HAVE_OTHER = 1, MEMBER = 2, LEADER = 3, LEADER_FULL = 4,
            FULL = 5, MEMBER_FULL = 6, APPLIED = 7;

    static class Application {
        final String userId;
        final String text;
        final String date = Store.now();

        Application(String userId, String text) {
            this.userId = userId;
            this.text = text;
        }
    }

    static class Group {
        final String id;
        String name;
        String text;
        String head;
        final String leader;
        final String date = Store.now().substring(0, 10);
        /** Everyone in the group, the leader included, in the order the lists show them. */
        final List<String> members = new ArrayList<>();
        final Set<String> managers = new LinkedHashSet<>();
        final Map<String, Application> applications = new LinkedHashMap<>();

        Group(String id, String leader) {
            this.id = id;
            this.leader = leader;
            members.add(leader);
        }

        boolean full() {
            return members.size() >= CAPACITY;
        }
    }

    private final WebService service;
    private final Store store;
    /** Newest first. */
    private final List<Group> groups = new ArrayList<>();

    Groups(WebService service) {
        this.service = service;
        store = service.store;

        service.on("GroupList", form -> {
            User me = store.user(form.get("UserID"));
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Group group : Store.page(groups, form.number("PageNum", 1), form.number("PageSize", 10))) {
                beans.add(bean(group, me));
            }
            return beans;
        });

        service.on("InsertGroupAndroid", form -> {
            User me = store.user(form.get("UserID"));
            if (groupOf(me.id) != null) {
                throw Store.refuse("已经有门派了");
            }
            String name = form.get("GroupName").trim();
            if (name.isEmpty()) {
                throw Store.refuse("请输入门派名称");
            }
            for (Group other : groups) {
                if (other.name.equals(name)) {
                    throw Store.refuse("门派名称已存在");
                }
            }
            if (form.get("GroupText").trim().isEmpty()) {
                throw Store.refuse("请输入门派描述");
            }
            Group group = new Group(store.nextId(), me.id);
            group.name = name;
            group.text = form.get("GroupText");
            group.head = store.saveImage(form.get("GroupHead"));
            groups.add(0, group);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("group_id", group.id);
            return bean;
        });

        service.on("GroupInfo", form -> bean(group(form.get("GroupID")), store.user(form.get("UserID"))));

        service.on("InsertGroupCer", form -> {
            User me = store.user(form.get("UserID"));
            Group group = group(form.get("GroupID"));
            Group mine = groupOf(me.id);
            if (mine == group) {
                throw Store.refuse("已经是门派成员了");
            }
            if (mine != null) {
                throw Store.refuse("已经有门派了");
            }
            if (group.applications.containsKey(me.id)) {
                throw Store.refuse("等待审核中不可再次申请");
            }
            if (group.full()) {
                throw Store.refuse("门派已满");
            }
            group.applications.put(me.id, new Application(me.id, form.get("CerText")));
            return null;
        });

        // GroupCerList: the pending applications, oldest first; group_job carries the time of
        // the application (the screens show it as 申请时间), comment its text
        service.on("GroupCerList", form -> {
            Group group = group(form.get("GroupID"));
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Application application : Store.page(new ArrayList<>(group.applications.values()),
                    form.number("PageNum", 1), form.number("PageSize", 10))) {
                Map<String, Object> bean = store.base(store.user(application.userId));
                bean.put("group_job", application.date);
                bean.put("comment", application.text);
                bean.put("user_attestation", 0);
                bean.put("status", service.live.onAir(application.userId) ? 1 : 0);
                beans.add(bean);
            }
            return beans;
        });

        // GroupAuditing status "1" agrees, "2" refuses
        service.on("GroupAuditing", form -> {
            Group group = group(form.get("GroupID"));
            if (!group.leader.equals(form.get("MUserID"))) {
                throw Store.refuse("只有掌门可以审核");
            }
            Application application = group.applications.get(form.get("UserID"));
            if (application == null) {
                throw Store.refuse("申请不存在");
            }
            if ("1".equals(form.get("status"))) {
                if (groupOf(application.userId) != null) {
                    throw Store.refuse("该用户已有门派");
                }
                if (group.full()) {
                    throw Store.refuse("门派已满");
                }
                group.members.add(application.userId);
            } else if (!"2".equals(form.get("status"))) {
                throw Store.refuse("审核状态错误");
            }
            group.applications.remove(application.userId);
            return null;
        });

        // GroupUserList: {state: the asker's role (1 leader, 2 manager, 0 other), manage: the
        // leader and the managers, user: the other members}; a page is taken over both lists in
        // that order. Each row's comment tells the asker's actions on it: promote / demote (0 none,
        // 1 promote, 2 demote), remove (0/1), pin (0/1); status 1: live now (正在直播).
        service.on("GroupUserList", form -> {
            String me = form.get("UserID");
            Group group = group(form.get("GroupID"));
            List<String> ordered = new ArrayList<>();
            ordered.add(group.leader);
            for (String id : group.members) {
                if (group.managers.contains(id)) {
                    ordered.add(id);
                }
            }
            for (String id : group.members) {
                if (!id.equals(group.leader) && !group.managers.contains(id)) {
                    ordered.add(id);
                }
            }
            List<Map<String, Object>> manage = new ArrayList<>();
            List<Map<String, Object>> users = new ArrayList<>();
            for (String id : Store.page(ordered, form.number("PageNum", 1), form.number("PageSize", 10))) {
                Map<String, Object> bean = store.base(store.user(id));
                bean.put("group_job", job(group, id));
                bean.put("comment", (canAdjust(group, me, id) ? group.managers.contains(id) ? "2" : "1" : "0")
                        + "," + (canManage(group, me, id) ? "1" : "0") + "," + (canManage(group, me, id) ? "1" : "0"));
                bean.put("user_attestation", 0);
                bean.put("status", service.live.onAir(id) ? 1 : 0);
                (id.equals(group.leader) || group.managers.contains(id) ? manage : users).add(bean);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("state", me.equals(group.leader) ? 1 : group.managers.contains(me) ? 2 : 0);
            bean.put("manage", manage);
            bean.put("user", users);
            return bean;
        });

        // PositionAdjustment Action "1" makes a member a manager, "2" makes a manager a member again
        service.on("PositionAdjustment", form -> {
            Group group = group(form.get("GroupID"));
            String target = member(group, form.get("UserID"));
            if (!canAdjust(group, form.get("MUserID"), target)) {
                throw Store.refuse("只有掌门可以调整职位");
            }
            if ("1".equals(form.get("Action"))) {
                if (!group.managers.add(target)) {
                    throw Store.refuse("已经是长老了");
                }
            } else if ("2".equals(form.get("Action"))) {
                if (!group.managers.remove(target)) {
                    throw Store.refuse("不是长老");
                }
            } else {
                throw Store.refuse("职位调整错误");
            }
            return null;
        });

        service.on("PleaseOutGroup", form -> {
            Group group = group(form.get("GroupID"));
            String target = member(group, form.get("UserID"));
            if (!canManage(group, form.get("MUserID"), target)) {
                throw Store.refuse("没有权限剔除该成员");
            }
            group.members.remove(target);
            group.managers.remove(target);
            return null;
        });

        // GroupUserStick: the member moves to the top of their list
        service.on("GroupUserStick", form -> {
            Group group = group(form.get("GroupID"));
            String target = member(group, form.get("UserID"));
            if (!canManage(group, form.get("MUserID"), target)) {
                throw Store.refuse("没有权限置顶该成员");
            }
            group.members.remove(target);
            group.members.add(0, target);
            return null;
        });

        service.on("GroupText", form -> {
            Group group = group(form.get("GroupID"));
            if (form.get("GroupText").isEmpty()) {
                throw Store.refuse("请填写公告信息");
            }
            group.text = form.get("GroupText");
            return null;
        });

        service.on("OutGroup", form -> {
            Group group = group(form.get("GroupID"));
            String me = member(group, form.get("UserID"));
            if (me.equals(group.leader)) {
                throw Store.refuse("掌门不能退出门派");
            }
            group.members.remove(me);
            group.managers.remove(me);
            return null;
        });

        service.on("CloseGroup", form -> {
            Group group = group(form.get("GroupID"));
            if (!group.leader.equals(form.get("MUserID"))) {
                throw Store.refuse("只有掌门可以解散门派");
            }
            groups.remove(group);
            return null;
        });
    }

    /** The group the user leads or belongs to, or null. */
    Group groupOf(String userId) {
        for (Group group : groups) {
            if (group.members.contains(userId)) {
                return group;
            }
        }
        return null;
    }

    private Group group(String id) throws WebService.Refused {
        for (Group group : groups) {
            if (group.id.equals(id)) {
                return group;
            }
        }
        throw Store.refuse("门派不存在");
    }

    private static String member(Group group, String userId) throws WebService.Refused {
        if (!group.members.contains(userId)) {
            throw Store.refuse("不是门派成员");
        }
        return userId;
    }

    private static String job(Group group, String userId) {
        return userId.equals(group.leader) ? "掌门" : group.managers.contains(userId) ? "长老" : "弟子";
    }

    /** Only the leader promotes or demotes, and never themself. */
    private static boolean canAdjust(Group group, String asker, String target) {
        return asker.equals(group.leader) && !target.equals(group.leader);
    }

    /** The leader removes / pins anyone but themself; a manager, the ordinary members. */
    private static boolean canManage(Group group, String asker, String target) {
        if (asker.equals(group.leader)) {
            return !target.equals(group.leader);
        }
        return group.managers.contains(asker) && !target.equals(group.leader) && !group.managers.contains(target);
    }

    private int state(Group group, User me) {
        if (group.leader.equals(me.id)) {
            return group.full() ? LEADER_FULL : LEADER;
        }
        if (group.members.contains(me.id)) {
            return group.full() ? MEMBER_FULL : MEMBER;
        }
        if (groupOf(me.id) != null) {
            return HAVE_OTHER;
        }
        if (group.applications.containsKey(me.id)) {
            return APPLIED;
        }
        return group.full() ? FULL : CAN_APPLY;
    }

    /** GroupBean as the asking user sees the group. */
    private Map<String, Object> bean(Group group, User me) throws WebService.Refused {
        User leader = store.user(group.leader);
        long fire = 0;
        List<String> names = new ArrayList<>();
        for (String id : group.members) {
            User member = store.user(id);
            fire += member.fire;
            names.add(member.name);
        }
        List<String> applicants = new ArrayList<>();
        for (String id : group.applications.keySet()) {
            applicants.add(store.user(id).name);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("group_id", group.id);
        bean.put("group_name", group.name);
        bean.put("group_head", group.head);
        bean.put("group_text", group.text);
        bean.put("group_fire", String.valueOf(fire));
        bean.put("group_user", String.valueOf(group.members.size()));
        bean.put("group_date", group.date);
        bean.put("group_user_list", String.join("、", names));
        bean.put("user_head", leader.head);
        bean.put("user_name", leader.name);
        bean.put("user_grade", String.valueOf(leader.grade));
        bean.put("comment", String.join("、", applicants));
        bean.put("state", state(group, me));
        return bean;
    }
}
