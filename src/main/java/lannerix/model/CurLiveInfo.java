package lannerix.model;

import com.dorveto.model.bean.LiveBaseBean;

/**
 * The room being entered: its host and counters, taken from the room's LiveBaseBean. A room is
 * keyed by its host's user id, so the live id is the host id.
 */
public class CurLiveInfo {

    private static String hostID;
    private static String hostName;
    private static String hostAvator;
    private static String fireValue;
    private static String user_gread;
    private static int members;

    public static void setCurrentLiveInfo(LiveBaseBean bean) {
        hostID = bean.getLive_id();
        hostName = bean.getUser_name();
        hostAvator = bean.getUser_head();
        fireValue = bean.getUser_fire();
        user_gread = bean.getUser_gread();
        try {
            members = Integer.parseInt(bean.getLive_see());
        } catch (NumberFormatException e) {
            members = 0;
        }
    }

    public static String getHostID() {
        return hostID;
    }

    public static String getHostName() {
        return hostName;
    }

    public static String getHostAvator() {
        return hostAvator;
    }

    public static String getFireValue() {
        return fireValue;
    }

    public static String getUser_gread() {
        return user_gread;
    }

    public static int getMembers() {
        return members;
    }

    public static void setMembers(int members) {
        CurLiveInfo.members = members;
    }
}
