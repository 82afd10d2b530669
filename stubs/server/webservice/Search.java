package webservice;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webservice.Store.User;

/**
 * The web service stand-in's search (the title bar's search screen, three tabs): a keyword finds
 * what the other endpoints stored, as a substring of what the list rows show, and the users
 * whose name holds it. SearchLive: rooms (Live) by title or tag, on air first, the latest started
 * first; SearchWL: services on sale (Market) by name, scope, text or tag, the latest put on sale
 * first; SearchVideo: users' videos (Videos) by title, text or tags, newest first. Each reply is
 * {search: one page of those rows, user: one page of the matching users}; an empty keyword holds
 * in everything, as a LIKE '%%' would.
 */
class Search {
    private final WebService service;
    private final Store store;

    Search(WebService service) {
        this.service = service;
        this.store = service.store;

        service.on("SearchLive", form -> {
            String keyword = form.get("KeyWord");
            List<Live.Room> rooms = new ArrayList<>();
            for (Live.Room room : service.live.rooms.values()) {
                if ((room.title + "\n" + room.tags).contains(keyword)) {
                    rooms.add(room);
                }
            }
            rooms.sort(Comparator.comparing((Live.Room room) -> !room.live).thenComparing(room -> -room.serial));
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Live.Room room : page(rooms, form)) {
                beans.add(service.live.bean(room));
            }
            return reply(beans, keyword, form);
        });

        service.on("SearchWL", form -> {
            String keyword = form.get("KeyWord");
            List<Market.Offer> offers = new ArrayList<>();
            for (Market.Offer offer : service.market.offers.values()) {
                if (offer.listed() && String.join("\n", offer.name, offer.title, offer.text, offer.tag).contains(keyword)) {
                    offers.add(offer);
                }
            }
            offers.sort((a, b) -> Long.compare(b.listedAt, a.listedAt));
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Market.Offer offer : page(offers, form)) {
                beans.add(service.market.row(offer));
            }
            return reply(beans, keyword, form);
        });

        service.on("SearchVideo", form -> {
            String keyword = form.get("KeyWord");
            return reply(page(service.videos.matching(keyword, ""), form), keyword, form);
        });
    }

    private static <T> List<T> page(List<T> all, WebService.Form form) {
        return Store.page(all, form.number("PageNum", 1), form.number("PageSize", 20));
    }

    /** The reply: the found rows and the users whose name holds the keyword (most fans first). */
    private Map<String, Object> reply(List<Map<String, Object>> found, String keyword, WebService.Form form) {
        List<User> users = new ArrayList<>();
        for (User user : store.users.values()) {
            if (user.name.contains(keyword)) {
                users.add(user);
            }
        }
        users.sort(Comparator.comparing((User user) -> -store.fans(user)));
        List<Map<String, Object>> beans = new ArrayList<>();
        for (User user : page(users, form)) {
            Map<String, Object> bean = store.base(user);
            bean.put("user_attestation", String.valueOf(service.wallet.attestation(user.id)));
            bean.put("status", service.live.onAir(user.id) ? "1" : "0");
            beans.add(bean);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("search", found);
        reply.put("user", beans);
        return reply;
    }
}
