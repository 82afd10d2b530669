/*
 * Shows one uploaded video with its uploader's profile, price and a paged comment list, and plays
 * the video on request. Uploader details arrive as intent extras, while video details and comments
 * come from ApiService, with callback classes that receive this activity. A tap on the play button
 * checks the video's state and price: a paid video with state "0" viewed by someone other than its
 * owner first asks for confirmation, and other cases play straight away in the VideoView. The
 * comment list restarts from page 1 on refresh and loads more by advancing pageIndex. onDestroy
 * releases the MediaPlayer if one was created.
 */
package com.dorveto.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import quavilio.six.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.UserVideoCommitItemBean;
import com.dorveto.model.bean.UserVideoInfoBean;
import com.dorveto.ui.adapter.VideoCommitAdapter;
import com.dorveto.ui.listener.LoadMoreListener;
import com.dorveto.ui.listener.RefreshListener;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.AnchorGradeTextView;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DorvetoBookLibsDetailActivity extends BaseActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback,LoadMoreListener, RefreshListener {
    /**
     * Created empty in initWidget and filled by the detail callback; onClick treats a null price
     * or state as not loaded yet.
     */
    UserVideoInfoBean videoInfo;
    /**
     * Uploader and video fields from the intent extras; bindVideoInfo overwrites videoState with
     * the loaded video's state, and ownerId is compared with userId before charging.
     */
    private String  videoId,headUrl,aboutText,gradeText,fireText,commentText,userName,addTime,videoState,ownerId;
    private SimpleDraweeView headView;
    private TextView nameView;
    private AnchorGradeTextView gradeView;
    private TextView aboutView,huobiView,fansView,costView,descView,addtimeView,commentLabel;
    VideoView videoView;
    EditText commentInput;
    DorveToRecycleView commentList;
    ImageView playButton;
    /**
     * Comment paging: ten comments per request, with pages numbered from 1.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    /**
     * List handed to VideoCommitAdapter in initCommentList.
     */
    List<UserVideoCommitItemBean> comments;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private int videoWidth;
    private int videoHeight;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_dorveto_book_libs_detail);
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Keys must match what the opening screen put in the intent; a missing extra leaves its
        // field null.
        videoId = intent.getStringExtra("VideoID");
        headUrl = intent.getStringExtra("User_head");
        aboutText = intent.getStringExtra("User_about");
        gradeText = intent.getStringExtra("User_gread");
        fireText = intent.getStringExtra("User_fire");
        commentText = intent.getStringExtra("Comment");
        userName = intent.getStringExtra("User_name");
        addTime = intent.getStringExtra("Video_addtime");
        videoState = intent.getStringExtra("State");
        ownerId = intent.getStringExtra("User_id");
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.book_libs_title);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        videoInfo = new UserVideoInfoBean();
        comments = new ArrayList<>();
        commentList = (DorveToRecycleView) findViewById(R.id.hbrv_dorveto_book_libs_detail_recycle_view);
        headView = (SimpleDraweeView) findViewById(R.id.sd_dorveto_book_libs_detail_photo);
        nameView = (TextView) findViewById(R.id.tv_dorveto_book_libs_detail_name);
        gradeView = (AnchorGradeTextView) findViewById(R.id.sd_book_libs_detail_gread);
        aboutView = (TextView) findViewById(R.id.tv_book_libs_detail_userdes);
        huobiView = (TextView) findViewById(R.id.tv_dorveto_libs_detail_huobi);
        fansView = (TextView) findViewById(R.id.tv_dorveto_libs_detail_fans);
        addtimeView = (TextView) findViewById(R.id.tv_dorveto_book_libs_detail_video_addtime);
        costView = (TextView) findViewById(R.id.tv_dorveto_libs_detail_cost);
        descView = (TextView) findViewById(R.id.tv_dorveto_book_libs_detail_des);
        videoView = (VideoView) findViewById(R.id.sv_dorveto_book_libs_videoview);
        commentInput = (EditText) findViewById(R.id.edit_dorveto_book_libs_detail_comment);
        commentLabel = (TextView) findViewById(R.id.tv_dorveto_book_libs_detail_comment);
        playButton = (ImageView) findViewById(R.id.im_dorveto_book_libs_detail_play);

    }



    /**
     * Fills the header from the intent extras plus the loaded videoInfo, so it only makes sense
     * after the details response has filled videoInfo. The fans label shows the "Comment" extra,
     * and a price of "20" shows as "20火币".
     */
    public void bindVideoInfo() {
        videoState = videoInfo.getState();
        headView.setImageURI(headUrl);
        nameView.setText(userName);
        gradeView.setViewMode(gradeText);
        aboutView.setText(aboutText);
        huobiView.setText("火值："+fireText);
        fansView.setText("粉丝："+commentText);
        addtimeView.setText(addTime);
        costView.setText(videoInfo.getVideo_price()+"火币");
        descView.setText(videoInfo.getVideo_text());
    }

    @Override
    protected void setWidgetState() {
        playButton.setOnClickListener(this);
        // Both requests start here; the first comment fetch uses pageIndex 1.
        loadVideoDetail(false);
        loadComments(false);
        initCommentList();
        // Taps on the comment label are handled by BookLibsSearchClickListener, which receives
        // this activity.
        commentLabel.setOnClickListener(new BookLibsSearchClickListener(this));
    }

    @SuppressLint("NewApi")
    public void playVideo(String videoPath) {
        Uri uri = Uri.parse(videoPath);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(uri);
        videoView.start();
        videoView.requestFocus();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.im_dorveto_book_libs_detail_play:
                // Until the details response fills these in, a play tap does nothing.
                if (videoInfo.getVideo_price() == null || videoState == null) {
                    break;
                }
                // A prompt appears only when the state is "0", the price is not "0" and the viewer
                // is not the owner. For example, state "0" with price "5" for another user shows
                // the dialog, while state "0" with price "0" falls through to the last branch and
                // plays.
                if (videoState.equals("0")&& !videoInfo.getVideo_price().equals("0")&&!userId.equals(ownerId))
                {
                    // The dialog's two buttons are handled by BookLibsDismissClickListener and
                    // BookLibsConfirmClickListener.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    /* 设置构建器的主体内容 */
                    alertDialog.setMessage("是否使用"+ videoInfo.getVideo_price()+"火币观看此视频")/* 主体内容 */
                            .setNegativeButton("不看", new BookLibsDismissClickListener(this))
                            .setPositiveButton("观看", new BookLibsConfirmClickListener(this))
                            .show();
                }else if (videoState.equals("1")) {
                    // State "1" plays without a prompt, hiding the play button and revealing the
                    // video view first.
                    playButton.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    playVideo(videoInfo.getVideo_path());
                }else
                {
                    // Every remaining case plays at once, including an owner opening their own
                    // paid video.
                    playButton.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    playVideo(videoInfo.getVideo_path());
                }
                break;
            case R.id.library_title_return_btn://返回键
                finish();
                break;
            case R.id.library_title_home_btn:
                //主页面
                ActivityNavigator.openHomeActivity(this, false);
                break;
            case R.id.library_title_confirm_btn:
                //搜索
                ActivityNavigator.openFunctionSearchActivity(this, false);
                break;
            case R.id.library_title_function_btn:
                //消息
                ActivityNavigator.openPersonalMsgActivity(this, false);
                break;

        }
    }
    /**
     * Builds a player for the video path on surfaceHolder. setDisplay comes before the blocking
     * prepare() so the surface is attached before playback starts. A bad path or state throws out
     * to the caller.
     */
    private void preparePlayer() throws IllegalArgumentException, IllegalStateException, IOException {

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(this, Uri.parse(videoInfo.getVideo_path()));
        mediaPlayer.setDisplay(surfaceHolder);
        mediaPlayer.prepare();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("cat", ">>>surface changed");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Setup errors are logged and swallowed, so a failure leaves the activity running without
        // a MediaPlayer.
        try {
            preparePlayer();
        } catch (Exception e) {
            Log.i("cat", ">>>error", e);
        }
        Log.i("cat", ">>>surface created");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.v("mplayer", ">>>surface destroyed");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only when both dimensions are known: for a 1280x720 video the surface is
        // sized to 1280x720, while a zero width or height skips both steps.
        videoWidth = mediaPlayer.getVideoWidth();
        videoHeight = mediaPlayer.getVideoHeight();
        if (videoHeight != 0 && videoWidth != 0) {
            surfaceHolder.setFixedSize(videoWidth,videoHeight);
            //获取视频资源，进行播放
            mediaPlayer.start();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no player was ever created; nulling it keeps a
        // second call from releasing it twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging at page 1 and passes true as isRefresh to the comment callback.
        pageIndex = 1;
        loadComments(true);
    }

    @Override
    public void onLoading() {
        // The page advances before the request, so after the first page the next call asks for
        // page 2 with size 10.
        pageIndex++;
        loadComments(false);
    }

    void loadVideoDetail(boolean isRefresh) {
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        // Requests the details of videoId for the current user; BookLibsVideoInfoCallback receives
        // the response.
        ApiClientFactory.subscribe(apiService.getUserVideoInfo(userId, videoId),
                new BookLibsVideoInfoCallback(this, this, "", false));
    }

    void loadComments(boolean isRefresh) {
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        // Page number and page size are sent as strings.
        ApiClientFactory.subscribe(apiService.getVideoComments(videoId, pageIndex + "", pageSize + ""),
                new BookLibsCommentListCallback(this, this, "", false,isRefresh));
    }

    /**
     * Vertical list with both pull-to-refresh and load-more turned on, reporting back to this
     * activity through onRefresh and onLoading.
     */
    public void initCommentList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        commentList.setLayoutManager(manager);
        VideoCommitAdapter adapter = new VideoCommitAdapter(this, comments);
        commentList.setAdapter(adapter);
        commentList.setOnItemClick(new BookLibsItemClickListener(this));
        commentList.setLoadingEnable(true);
        commentList.setLoadingListener(this);
        commentList.setRefreshEnable(true);
        commentList.setRefreshListener(this);
    }

    void postComment(String comment) {
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        // Sends the comment text for this video as the current user; the fourth callback argument
        // is true here, whereas the load calls pass false.
        ApiClientFactory.subscribe(apiService.insertVideoComment(userId, videoId, comment),
                new BookLibsCommitCallback(this, this, "", true));
    }

     /**
      * Requests the fee deduction for videoId and userId, with the response going to
      * BookLibsVideoLoadCallback.
      */
     final void loadLikeState() {
        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(apiService.deductVideoFee(videoId, userId),
                new BookLibsVideoLoadCallback(this, this, "", false));
    }
}
