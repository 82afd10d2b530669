package lannerix.model;

import com.dorveto.model.bean.LoginBean;

/**
 * The signed-in user as the live room sees them: id, nickname, avatar, IM sig and whether they
 * are the host (1) or a viewer (0) of the room being entered.
 */
public class MySelfInfo {

    private static final MySelfInfo instance = new MySelfInfo();

    private String id;
    private String nickName;
    private String avatar;
    private String sig;
    private int idStatus;

    private MySelfInfo() {
    }

    public static MySelfInfo getInstance() {
        return instance;
    }

    /**
     * Keeps the user from a login answer.
     */
    public static void saveMySelfInfo(LoginBean bean) {
        instance.id = bean.getUser_id();
        instance.nickName = bean.getUser_name();
        instance.avatar = bean.getUser_head();
        instance.sig = bean.getSig();
    }

    public String getId() {
        return id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIdStatus(int idStatus) {
        this.idStatus = idStatus;
    }
}
