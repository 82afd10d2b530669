/*
 * Holds the string keys that screens use to put and read extras when passing values to each other.
 * The values cover dialogs, captured pictures, video, groups, chat, repair records, HTML5 pages
 * and live sessions. Sender and receiver must use the same constant, because only the stored key
 * text has to match, not the field name.
 */
package com.dorveto.model.constants;

public class IntentParams {
    public static final String DIALOG_PROMP_TEXT = "dialog_promp_text";
    public static String DIALOG_LOADDATA_TEXT = "dialog_loaddata_text";

        public static final String CAPTURE_PIC_FILE_PATH = "capture_pic_file_path";
        public static final String PICTURE_BEAN = "picture_bean";
        /**
         * The key text is "video_path", not "video_url", so readers must use this constant rather
         * than a literal.
         */
        public static final String VIDEO_URL = "video_path";

        public static final String GROUP_ID = "groupId";
        public static final String APPLYER_INFO = "applyerInfo";
        public static final String GROUP_BEAN = "groupBean";


        public static final String CHAT_TARGET_ID = "chat_target_id";
        public static final String CHAT_TARGET_HEAD = "chat_target_head";
        public static final String CHAT_UNREAD_MSGCOUNT = "chat_unread_msgcount";


        public static String INTO_MYREPAIR_USERID = "UserID";
        public static String INTO_MYREPAIR_STATE = "state";
        public static final String HTML5_URL = "html5_url";
        public static final String HTML5_TITLE = "html5_title";
        public static final String IS_HUODONG = "is_invate";//是不是活动
        public static final String IS_HIED_TITLE = "is_hide_title";

        public static final String LIVE_ID = "live_id";
        public static final String SERVICE_ID = "ServiceID";

}
