package webservice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import webservice.Store.User;

/**
 * The web service stand-in's social endpoints: friends (users who follow each other), the
 * follow lists of the follows and fans screens, and albums (photos, their comments and reports).
 * Follows themselves live in Store.User.follows (InsertFocus / OutFocus in Accounts).
 */
class Social {

    /** One album photo, with its comments (newest first) and who reported it. */
    static class Photo {
        final String id;
        final String userId;
        final String url;
        final List<Map<String, Object>> comments = new ArrayList<>();
        final Set<String> reportedBy = new LinkedHashSet<>();

        Photo(String id, String userId, String url) {
            this.id = id;
            this.userId = userId;
            this.url = url;
        }
    }

    private final Store store;
    /** Every photo by id, oldest first. */
    final Map<String, Photo> photos = new LinkedHashMap<>();

    Social(WebService service) {
        store = service.store;

        // IsFriend: success when the two follow each other; otherwise a status without message
        // (the message screens take the error status as "stranger" and would toast a message)
        service.on("IsFriend", form -> {
            User one = store.user(form.get("UserID1"));
            User two = store.user(form.get("UserID2"));
            if (!friends(one, two)) {
                throw Store.refuse("");
            }
            return null;
        });

        // UserFocus: the users I follow who follow me back (shown on both the follows and the
        // fans screen); UserMyFocus: the others I follow; UserMyFans: the others who follow me
        service.on("UserFocus", form -> {
            User me = store.user(form.get("UserID"));
            List<User> mutual = new ArrayList<>();
            for (String id : me.follows) {
                User other = store.users.get(id);
                if (other != null && friends(me, other)) {
                    mutual.add(other);
                }
            }
            return list(me, mutual, form);
        });

        service.on("UserMyFocus", form -> {
            User me = store.user(form.get("UserID"));
            List<User> followed = new ArrayList<>();
            for (String id : me.follows) {
                User other = store.users.get(id);
                if (other != null && !friends(me, other)) {
                    followed.add(other);
                }
            }
            return list(me, followed, form);
        });

        service.on("UserMyFans", form -> {
            User me = store.user(form.get("UserID"));
            List<User> fans = new ArrayList<>();
            for (User other : store.users.values()) {
                if (other.follows.contains(me.id) && !me.follows.contains(other.id)) {
                    fans.add(other);
                }
            }
            return list(me, fans, form);
        });

        // UserPhoto: a user's album, oldest first (an upload is appended at the end of the grid)
        service.on("UserPhoto", form -> {
            User owner = store.user(form.get("UserID"));
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Photo photo : photos.values()) {
                if (photo.userId.equals(owner.id)) {
                    beans.add(bean(photo));
                }
            }
            return beans;
        });

        service.on("InsertUserPhoto", form -> {
            User owner = store.user(form.get("UserID"));
            String url = store.saveImage(form.get("Pic"));
            Photo photo = new Photo(store.nextId(), owner.id, url);
            photos.put(photo.id, photo);
            return bean(photo);
        });

        // PhotoCommentsList: newest first, PageNum counting from 1
        service.on("PhotoCommentsList", form -> {
            Photo photo = photo(form.get("PhotoID"));
            return Store.page(photo.comments, form.number("PageNum", 1), form.number("PageSize", 10));
        });

        service.on("PhotoComments", form -> {
            User user = store.user(form.get("UserID"));
            Photo photo = photo(form.get("PhotoID"));
            String text = form.get("Text");
            if (text.trim().isEmpty()) {
                throw Store.refuse("请输入评论内容");
            }
            Map<String, Object> comment = store.base(user);
            comment.put("comment_content", text);
            comment.put("comment_time", Store.now());
            photo.comments.add(0, comment);
            return comment;
        });

        service.on("PhotoReport", form -> {
            User user = store.user(form.get("UserID"));
            Photo photo = photo(form.get("PhotoID"));
            if (photo.userId.equals(user.id)) {
                throw Store.refuse("不能举报自己的图片");
            }
            if (!photo.reportedBy.add(user.id)) {
                throw Store.refuse("您已举报过该图片");
            }
            return null;
        });

        service.on("DelPhoto", form -> {
            Photo photo = photo(form.get("PhotoID"));
            photos.remove(photo.id);
            return null;
        });
    }

    /** Friends: each follows the other. */
    boolean friends(User one, User two) {
        return one != two && one.follows.contains(two.id) && two.follows.contains(one.id);
    }

    private Photo photo(String id) throws WebService.Refused {
        Photo photo = photos.get(id);
        if (photo == null) {
            throw Store.refuse("图片不存在");
        }
        return photo;
    }

    private static Map<String, Object> bean(Photo photo) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("photo_id", photo.id);
        bean.put("photo_small", photo.url);
        bean.put("photo_big", photo.url);
        bean.put("user_id", photo.userId);
        return bean;
    }

    /** {count, data}: the whole list's size and one page of it; status 1 marks a friend. */
    private Map<String, Object> list(User me, List<User> users, WebService.Form form) {
        List<Map<String, Object>> beans = new ArrayList<>();
        for (User user : Store.page(users, form.number("PageNum", 1), form.number("PageSize", 10))) {
            Map<String, Object> bean = store.base(user);
            bean.put("status", friends(me, user) ? 1 : 0);
            beans.add(bean);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", String.valueOf(users.size()));
        answer.put("data", beans);
        return answer;
    }
}
