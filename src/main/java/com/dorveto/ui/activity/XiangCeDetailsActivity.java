/*
 * Shows one album photo with its paged comments, and lets the user post a comment and share the
 * photo through ShareSDK. Comments load in pages of pageSize through XiangCeCommentListCallback.
 * onRefresh resets pageIndex to 1 and asks for a cleared list, while onLoading moves to the next
 * page and appends. Posting goes through sendComment, using the text captured in commentText.
 * Sharing starts from the adapter's click callback, which builds a SharePopupWindow. The SDK's
 * cancel, error and complete callbacks become messages 0, 1 and 2 through UIHandler, and
 * handleMessage shows a toast and dismisses the popup.
 */
package com.dorveto.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.PhotoCommentBean;
import com.dorveto.model.bean.PictureAlbumBean;
import com.dorveto.model.constants.IntentParams;
import com.dorveto.ui.adapter.PhotoAlbumAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.sharedabout.ShareContent;
import com.dorveto.ui.sharedabout.SharePopupWindow;
import com.dorveto.ui.widget.DorveToRecycleView;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XiangCeDetailsActivity extends BaseActivity implements Handler.Callback, PlatformActionListener,
        PhotoAlbumAdapter.PhotoClickListener, LoadMoreListener, RefreshListener {

    private PictureAlbumBean pictureBean;

    private String intoState;

    DorveToRecycleView recyclerView;

    PhotoAlbumAdapter adapter;

    private Button smileButton;

    private SharePopupWindow sharePopup;

    private String bigPhotoUrl;

    private String smallPhotoUrl;

    EditText commentInput;

    String commentText;

    public int pageSize = 10;

    /**
     * Page counter that starts at 1. After a refresh it is 1, and two load-more calls make it 3,
     * so the third request asks for page 3 with 10 items.
     */
    public int pageIndex = 1;

    List<PhotoCommentBean> comments = new ArrayList<>();

    /**
     * Fixed text, title and fallback image used for every share built in click(); the photo's
     * small image replaces the fallback when it has one.
     */
    private String shareText = "全球最潮最好玩的视频直播APP，用户在线直播，收礼涨粉秒变人气明星，好玩好看的都在这!";
    private String shareLogoUrl = "http://www.live-app.example/logo.png";
    private String shareTitle = "响火直播APP";
    private String shareUrl = "www.baidu.com";

    boolean commentSent;

    private View.OnKeyListener keyListener = new CommentEnterKeyListener(this);

    @Override
    protected void getIntentData(Intent intent) {
        intoState = intent.getStringExtra(IntentParams.INTO_MYREPAIR_STATE);
        pictureBean = (PictureAlbumBean) intent.getSerializableExtra("picture_bean");
        if (pictureBean == null) {
            // finish() only marks the screen to close and does not stop the code that follows,
            // which is why setWidgetState checks pictureBean before loading.
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activit_xiangce_details);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.my_album_title);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        recyclerView = (DorveToRecycleView) findViewById(R.id.recycle_view);
        commentInput = (EditText) findViewById(R.id.edit_photo_comment);
        smileButton = (Button) findViewById(R.id.btn_smile);
    }

    @Override
    protected void setWidgetState() {
        // Started here and stopped in onDestroy, so the SDK's lifetime matches this screen.
        ShareSDK.initSDK(this);

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);

        // The adapter is given this activity as its PhotoClickListener, so a photo click comes
        // back to click(View).
        adapter = new PhotoAlbumAdapter(mContext, comments, pictureBean, intoState, userId, this);

        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadingEnable(true);
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);

        smileButton.setOnClickListener(this);
        commentInput.setOnKeyListener(keyListener);

        if (pictureBean != null) {
            // The first page is loaded through onRefresh, so it starts at page 1 with a cleared
            // list.
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_smile:
                // commentText is captured before the box is cleared because sendComment reads this
                // field; clearing first would post empty text.
                commentText = commentInput.getText().toString();
                if (TextUtils.isEmpty(commentText)) {
                    showToast("请输入评论内容", Toast.LENGTH_SHORT);
                    break;
                }
                commentInput.getText().clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(commentInput.getApplicationWindowToken(), 0);
                }
                sendComment();
                break;
            case R.id.library_title_return_btn:
                finish();
                break;
            case R.id.library_title_home_btn:
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_confirm_btn:
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.library_title_function_btn:
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoading() {
        // The page number advances before the request, so loadComments sends the next page number.
        pageIndex++;
        loadComments(false);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadComments(true);
    }

    private void loadComments(boolean isClear) {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        // getPhoto_id is read without a null check, so this relies on pictureBean being set.
        ApiClientFactory.subscribe(service.getPhotoComments(pictureBean.getPhoto_id(), pageIndex, pageSize),
                new XiangCeCommentListCallback(this, this, "", false, isClear));
    }

    /**
     * Reads commentText and the photo id, so the caller must set commentText before calling.
     */
    final void sendComment() {
        ApiService service = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(service.insertPhotoComment(userId, pictureBean.getPhoto_id(), commentText),
                new XiangCeCommentCallback(this, this, "", true));
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Each share callback posts a Message to handleMessage through UIHandler instead of
        // showing anything itself; what 0 means the share was cancelled.
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        // handleMessage reads only what; arg1, arg2 and obj carry the action number and the
        // platform but are not read there.
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        msg.what = 2;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.what = 1;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                break;
        }
        // The popup is dismissed for every message, whatever the outcome; sharePopup is null if no
        // share was ever started.
        if (sharePopup != null) {
            sharePopup.dismiss();
        }
        // Returning false lets the dispatching Handler go on to its own handleMessage as well, as
        // Handler.Callback defines.
        return false;
    }

    @Override
    public void click(View view) {
        // With no pictureBean, the two URLs keep their previous values, which are null the first
        // time.
        if (pictureBean != null) {
            bigPhotoUrl = pictureBean.getPhoto_big();
            smallPhotoUrl = pictureBean.getPhoto_small();
        }
        sharePopup = new SharePopupWindow(this);
        sharePopup.setListener(this);
        ShareContent content = new ShareContent();
        // Uses the photo's small image when it has one, otherwise the fixed logo; the share link
        // is the big photo URL.
        content.setImageUrl(TextUtils.isEmpty(smallPhotoUrl) ? shareLogoUrl : smallPhotoUrl);
        content.setText(shareText);
        content.setTitle(shareTitle);
        content.setUrl(bigPhotoUrl);
        sharePopup.setShareContent(content);
        sharePopup.showPanel();
        // The panel is anchored to the bottom centre of the view with id xiangcedetails.
        sharePopup.showAtLocation((View) findViewById(R.id.xiangcedetails), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
