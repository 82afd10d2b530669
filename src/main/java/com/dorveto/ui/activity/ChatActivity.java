/*
 * Shows a one-to-one text chat with the user whose id arrives in the intent, listing recent and
 * incoming messages and sending new ones. Setup runs through the BaseActivity hooks: getIntentData
 * reads the target and the current user's profile, initWidget finds the views, and setWidgetState,
 * which needs those views, wires the list, the send click, the receive listener and the history
 * load. Incoming messages pass through MessageReceiveListener and then ChatScrollTick on the UI
 * thread. History goes to ChatHistoryCallback, and sends go through ChatHelper with two callbacks;
 * each of these callbacks is given this activity.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.ChatHelper;
import com.dorveto.R;
import com.dorveto.model.bean.ChatBean;
import com.dorveto.ui.adapter.ChatAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity {

    String userHead;

    private String userName;

    private String userGrade;

    public String targetId;

    public String targetHead;

    private int unreadCount;

    RecyclerView recyclerView;

    ChatAdapter adapter;

    /**
     * The same list instance is handed to ChatAdapter in setWidgetState.
     */
    List<ChatBean> messages = new ArrayList<>();

    EditText chatInput;

    private TextView sendButton;

    private String content;
    
    @Override
    protected void getIntentData(Intent intent) {
        targetId = intent.getStringExtra("chat_target_id");
        targetHead = intent.getStringExtra("chat_target_head");
        unreadCount = intent.getIntExtra("chat_unread_msgcount", 0);
        // finish() only schedules the close and does not return, so the lines below still run with
        // an empty targetId.
        if (TextUtils.isEmpty(targetId)) {
            finish();
        }
        // A missing avatar becomes "" so every received ChatBean gets a non-null header string.
        if (TextUtils.isEmpty(targetHead)) {
            targetHead = "";
        }

        // The current user's avatar, name and grade come from preferences and default to "" when
        // unset; they travel with each sent message.
        userHead = PreferenceUtils.getPreference("user_head", "");

        userName = PreferenceUtils.getPreference("user_name", "");

        userGrade = PreferenceUtils.getPreference("user_grade", "");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_chat);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);

        titleCentterIamgeShow(R.mipmap.chat_title);

    }

    @Override
    protected void initWidget() {
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        chatInput = (EditText) findViewById(R.id.edit_chat_content);
        sendButton = (TextView) findViewById(R.id.btn_send);
    }

    @Override
    protected void setWidgetState() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is created before the receive listener is registered and before history is
        // requested below, so both find an adapter already in place.
        adapter = new ChatAdapter(mContext, messages);
        recyclerView.setAdapter(adapter);

        sendButton.setOnClickListener(this);

        RongIMClient.setOnReceiveMessageListener(new MessageReceiveListener());

        loadLatestMessages();
    }

    class MessageReceiveListener implements RongIMClient.OnReceiveMessageListener {
        final ChatActivity outer = ChatActivity.this;
        private MessageReceiveListener() {}

        @Override
        public boolean onReceived(Message message, int nLeft) {

            // Only text messages from this chat's target are shown here.
            if (!TextUtils.equals(message.getTargetId(), targetId)
                    || !(message.getContent() instanceof TextMessage)) {
                return false;
            }
            TextMessage textMessage = (TextMessage) message.getContent();
            textMessage.getUserInfo();

            ChatBean chatBean = new ChatBean();
            chatBean.setMessageId(message.getMessageId());
            chatBean.setTargetHeader(targetHead);
            chatBean.setChatContent(textMessage.getContent());
            // Received messages carry chatType "2" and the target's avatar, with the text taken
            // from the TextMessage.
            chatBean.setChatType("2");

            // The listener may run off the UI thread, so the bean is added to the adapter's list
            // on the UI thread, with the view refresh.
            runOnUiThread(new ChatScrollTick(this, chatBean));

            return true;
        }
    }

    private void loadLatestMessages() {
        // Asks for up to 100 of the newest private messages with targetId; the answer goes to
        // ChatHistoryCallback.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE,
                targetId, 100, new ChatHistoryCallback(this));

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.library_title_return_btn:
                // back
                finish();
                break;

            case R.id.btn_send:
                // send
                content = chatInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入发送内容", Toast.LENGTH_SHORT);
                } else {
                    // userId is not declared here and comes from BaseActivity; name, avatar and
                    // grade are the preference values read in getIntentData.
                    ChatHelper.sendMessage(targetId, content, userId,userName,userHead,
                            userGrade, new SendSuccessCallback(this), new ChatSendCallback(this));
                }
                break;

            default:
                break;
        }
    }

}
