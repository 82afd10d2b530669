/*
 * Takes a live-room id through to LiveActivity. getCurrentLiveInfo fetches the room and checks
 * that it is live. If a password applies, it opens a dialog whose OK button calls
 * checkLivePassword; otherwise, or once the password passes, enterLiveRoom sets host or member
 * status and starts the activity. The fetched bean and the open dialog live in static fields
 * shared by these steps, so checkLivePassword depends on an earlier getCurrentLiveInfo.
 * insertPlayback separately records a video name for a room.
 */
package lannerix.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.net.BaseDataCallback;
import com.dorveto.api.net.RequestSubscriber;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.LiveBaseBean;

import lannerix.model.CurLiveInfo;
import lannerix.model.MySelfInfo;
import lannerix.views.LiveActivity;

public class EnterLiveRoomUtils {

    /**
     * The dialog shown by showInputDialog, or null once it is dismissed; checkLivePassword
     * dismisses it after a correct password.
     */
    static Dialog mDialog;

    public static void enterLiveRoom(Context context, LiveBaseBean liveInfoJson) {
        // Status is 1 when the room's live_id equals the user's own id, so opening your own room
        // enters as host; the status goes both into the intent and into MySelfInfo.
        Intent intent = new Intent(context, LiveActivity.class);
        // 1 = host, 0 = member
        if (liveInfoJson.getLive_id().equals(MySelfInfo.getInstance().getId())) {
            intent.putExtra("id_status", 1);
            MySelfInfo.getInstance().setIdStatus(1);
        } else {
            intent.putExtra("id_status", 0);
            MySelfInfo.getInstance().setIdStatus(0);
        }
        // The intent carries only id_status; the room's details reach LiveActivity through
        // CurLiveInfo, set before startActivity.
        CurLiveInfo.setCurrentLiveInfo(liveInfoJson);
        context.startActivity(intent);
    }

    /**
     * 获取当前房间信息
     *
     * @param liveId
     */
    public static void getCurrentLiveInfo(final Context context, String liveId) {

        // The context is cast to BaseActivity, so passing any other Context throws
        // ClassCastException; the result is handled asynchronously in the callback below.
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).getLiveInfo(liveId),
                new BaseDataCallback<LiveBaseBean>((BaseActivity) context, "", false) {
                    @Override
                    public void onBindData(LiveBaseBean bean) {
                        if (bean != null) {
                            // This is kept even when the room is not live, so checkLivePassword
                            // later enters the most recently fetched room, not the id passed to
                            // it.
                            mLiveBaseBean = bean;
                            // Live state "0" only shows a toast and "1" proceeds; any other state,
                            // or a null bean, does nothing.
                            if ("0".equals(bean.getLive_state())) {
                                Toast.makeText(context, "直播还未开始", Toast.LENGTH_SHORT).show();
                            } else if ("1".equals(bean.getLive_state())) {
                                Log.e("livePassword", "" + bean.getLive_isPwd());
                                // A password is asked for only when live_isPwd is 1 and the room
                                // is not the user's own.
                                if (bean.getLive_isPwd() == 1 && !bean.getLive_id().equals(MySelfInfo.getInstance().getId())) {
                                    showInputDialog(context, bean.getLive_id());
                                    Log.e("livePassword", "弹出对话框");
                                } else {
                                    EnterLiveRoomUtils.enterLiveRoom(context, bean);
                                    Log.e("livePassword", "直接进入");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailture(Throwable e) {
                        Toast.makeText(context, "请检查网络连接!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onErrorStatus(int status) {

                    }

                    @Override
                    public void onLoadingCompleted() {

                    }
                });
    }


    static LiveBaseBean mLiveBaseBean;

    /**
     * Builds a new dialog on each call and replaces mDialog. OK rejects empty input, otherwise
     * sends the trimmed text to checkLivePassword, and the dialog stays open until that check
     * succeeds.
     */
    static void showInputDialog(final Context context, final String liveId) {
        View view = View.inflate(context, R.layout.input_dialog, null);
        mDialog = new Dialog(context, R.style.dialog_default);
        mDialog.setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.input_title);
        tv_title.setText("请输入密码");
        final EditText passwordInput = (EditText) view.findViewById(R.id.input);
        LinearLayout ll_ok = (LinearLayout) view.findViewById(R.id.btn_ok);
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                    Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    checkLivePassword(context, liveId, passwordInput.getText().toString().trim());
                }
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cleared only if the dismissed dialog is still the current one, so closing an
                // older dialog never drops a newer one.
                if (mDialog == dialog) {
                    mDialog = null;
                }
            }
        });
        mDialog.show();

    }

    /**
     * Sends the room id and video name to the server; success is only logged and failures are
     * ignored.
     */
    public static void insertPlayback(final Context context, String liveId, final String videoName) {

        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).insertPlayback(liveId, videoName),
                new RequestSubscriber((BaseActivity) context, false) {
                    @Override
                    public void onNextOption() {
                        Log.e("上传视频名称", "" + videoName);
                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onErrorStatus(int status) {

                    }

                    @Override
                    public void onLoadingCompleted() {

                    }
                });
    }

    /**
     * onNextOption means the password matched: it enters the room held in mLiveBaseBean, then
     * dismisses the dialog. An error status is shown as a wrong password and an exception as a
     * network problem.
     */
    public static void checkLivePassword(final Context context, String liveId, String password) {
        Log.e("输入密码开始", "");
        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class).checkLivePassword(liveId, password),
                new RequestSubscriber((BaseActivity) context, false) {
                    @Override
                    public void onNextOption() {
                        Log.e("输入密码成功", "");
                        EnterLiveRoomUtils.enterLiveRoom(context, mLiveBaseBean);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        Toast.makeText(context, "请检查网络连接!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onErrorStatus(int status) {
                        Toast.makeText(context, "输入密码错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoadingCompleted() {

                    }
                }
        );
    }
}
