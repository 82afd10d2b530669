/*
 * Lets a user pick a gallery video, capture a cover frame from it, fill in title, description,
 * price and up to three tags, and upload it. setWidgetState creates the VODUploadClient, requests
 * the upload token and the tag list, and derives a UUID-based file name; applyUploadToken and
 * setTagList later receive the server data. onActivityResult takes the picked URI, writes the
 * cover through extractCoverFrame and saveBitmap, and previews the video. The confirm button
 * checks the four inputs before startUpload runs a VideoSourceUploadRunnable on a new thread, and
 * uploadVideo posts the metadata, encoded cover and duration to insertUserVideo.
 */
package com.dorveto.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import quavilio.six.base.BaseActivity;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.model.bean.TagBean;
import com.dorveto.model.bean.TokenBean;
import com.dorveto.ui.adapter.MarkSelectAdapter;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.navigation.ImageEncoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * 书架视频添加界面
 */
public class DorveToBookLibsVideoActivity extends BaseActivity {

    /**
     * Placeholder credentials; applyUploadToken overwrites all four token fields with server
     * values before uploadClient.init is called.
     */
    // OSS 地址默认为正式地址，可由系统属性 dorveto.oss 指定
    String ossEndpoint = System.getProperty("dorveto.oss", "http://oss-cn-hangzhou.aliyuncs.com");
    private String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    private String securityToken = "YOUR_SECURITY_TOKEN";
    private String tokenExpiration = "2016/7/25 18:31:08";
    private Button btn_book_libs_sure;
    private LinearLayout ll_book_libs_btn;

    private EditText et_book_libs_des;

    private EditText et_bool_libs_title_name;

    private EditText et_book_libs_price_num;

    private TextView tv_book_libs_video_huobi;

    GridView gv_book_libs_mark;

    private TextView tv_book_libs_mark_num;

    VODUploadClient uploadClient = null;

    /**
     * Copied from the inputs by the confirm button and read later by uploadVideo; selectedTags
     * holds the comma-joined values of the chosen tags.
     */
    private String videoTitle;
    private String videoDescription;
    private String videoPrice;
    private String selectedTags;

    String fileName = "1.mp4";
    private String defaultFileName = "1.mp4";
    private String androidFileName = "5.android.mp4";

    /**
     * Empty until setWidgetState assigns a random UUID; the same value names the local file and is
     * sent as video_id in uploadVideo.
     */
    private String videoId = "";
    private File videoFile = null;

    private VODUploadCallback callback;
    private VideoView vv_videoview;
    private ImageView iv_dorveto_book_libs_up_video_add;
    /**
     * Same path that extractCoverFrame writes to, so uploadVideo encodes the most recently
     * captured frame.
     */
    private File coverFile = new File(DorveTo.appDir + "/schoolhead.jpg");
    ProgressDialog progressDialog;

    /**
     * Multiplied by 30000 to give the capture time in microseconds; with 1 the frame comes from
     * 0.03 seconds into the video.
     */
    private int frameIndex = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_dorveto_book_libs_up_video);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.book_libs_upvideo_title);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initWidget() {
        ll_book_libs_btn = (LinearLayout) findViewById(R.id.ll_book_libs_btn);
        btn_book_libs_sure = (Button) findViewById(R.id.btn_book_libs_sure);
        et_bool_libs_title_name = (EditText) findViewById(R.id.et_bool_libs_title_name);
        et_book_libs_des = (EditText) findViewById(R.id.et_book_libs_des);
        tv_book_libs_video_huobi = (TextView) findViewById(R.id.tv_book_libs_video_huobi);
        et_book_libs_price_num = (EditText) findViewById(R.id.et_book_libs_price_num);
        tv_book_libs_mark_num = (TextView) findViewById(R.id.tv_book_libs_mark_num);
        gv_book_libs_mark = (GridView) findViewById(R.id.gv_book_libs_mark);
        iv_dorveto_book_libs_up_video_add = (ImageView) findViewById(R.id.iv_dorveto_book_libs_up_video_add);
        vv_videoview = (VideoView) findViewById(R.id.vv_videoview);
    }

    @Override
    protected void setWidgetState() {
        // Must exist before fetchUploadToken runs, because applyUploadToken calls init on this
        // client and would throw on null.
        uploadClient = new VODUploadClient(getApplicationContext());
        //获取Token
        fetchUploadToken();
        //为上传创建唯一ID
        videoId = "" + UUID.randomUUID();
        // Gives a name of the form <uuid>.mp4, so each opening of the screen gets its own file
        // name under /sdcard.
        fileName = videoId + ".mp4";
        //本地视频默认存放路径
        videoPath = "/sdcard/" + fileName;
        // The URI of this file is handed to the video picker as its output extra.
        videoFile = new File(videoPath);
        //上传监听
        callback = new LibsVideoUploadCallback(DorveToBookLibsVideoActivity.this);
        //获取服务器端的视频标签列表
        fetchTags();

        // The preview stays hidden until a video is picked; onActivityResult then swaps it in for
        // the add icon.
        vv_videoview.setVisibility(View.GONE);
        iv_dorveto_book_libs_up_video_add.setOnClickListener(this);
        btn_book_libs_sure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.library_title_return_btn:
                finish();
                break;

            case R.id.library_title_home_btn:
                ActivityNavigator.openHomeActivity(DorveToBookLibsVideoActivity.this, false);
                break;

            case R.id.library_title_confirm_btn://搜索
                ActivityNavigator.openFunctionSearchActivity(DorveToBookLibsVideoActivity.this, false);
                break;

            case R.id.library_title_function_btn://私信
                ActivityNavigator.openPersonalMsgActivity(DorveToBookLibsVideoActivity.this, false);
                break;

            case R.id.btn_book_libs_sure://上传视频按钮
                // All four values are stored before checking; the first empty one, in the order
                // title, description, price, tags, gets a toast and no upload starts.
                videoTitle = et_bool_libs_title_name.getText().toString();
                videoDescription = et_book_libs_des.getText().toString();
                videoPrice = et_book_libs_price_num.getText().toString();
                selectedTags = getSelectedTags();
                if (TextUtils.isEmpty(videoTitle)) {
                    showToast("视频标题不能为空", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(videoDescription)) {
                    showToast("视频描述不能为空", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(videoPrice)) {
                    showToast("视频价格不能为空", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(selectedTags)) {
                    // Tags are also empty when none were loaded, since getSelectedTags then has no
                    // flags to read.
                    showToast("视频标签不能为空", Toast.LENGTH_SHORT);
                } else {
                    startUpload();
                }

                break;

            case R.id.iv_dorveto_book_libs_up_video_add://上传视频的图标
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                intent.putExtra("output", Uri.fromFile(videoFile));
                // Request code 7 is the one onActivityResult matches to handle the picked video.
                startActivityForResult(intent, 7);
                break;

            default:
                break;
        }
    }

    /**
     * 开始上传
     */
    public void startUpload() {
        // The dialog is not cancelable, so the back key does not close it while the upload thread
        // runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("视频上传中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The upload work runs off the UI thread; the runnable receives this activity.
        new Thread(new VideoSourceUploadRunnable(this)).start();
    }

    /**
     * Set to /sdcard/ plus fileName in setWidgetState.
     */
    private String videoPath = null; //视频路径

    /**
     * 获取视频的时长
     *
     * @param path 视频的Uri
     */
    public String getVideoDuration(Uri path) {
        String duration;
        // Reads the DURATION column, in milliseconds, from the first row of the query and formats
        // it; a null cursor or no row gives "00:00", and getColumnIndexOrThrow throws if the
        // provider has no such column.
        Cursor cursor = getContentResolver().query(path, null, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            int duration2 = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
            duration = formatDuration(duration2);
        } else {
            duration = "00:00";
        }
        if (cursor != null) {
            cursor.close();
        }
        return duration;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and pads each to two digits, showing
     * hours only when non-zero. Example: 3725000 gives h=1, m=62-60=2, s=3725-3720=5, so
     * "01:02:05"; 65000 gives "01:05"; 5000 gives "00:05"; anything under 1000, including 0, gives
     * "00:00".
     */
    public String formatDuration(long time) {
        StringBuffer sb = new StringBuffer();
        String hourText = "";
        String minuteText = "";
        String secondText = "";

        //小时数 1秒=1毫秒*1000，1小时=60分钟=60*60秒
        long h = time / 1000 / 60 / 60;
        //分钟数 1秒=1毫秒*1000,1分钟=60秒
        long m = time / 1000 / 60 - 60 * h;
        //秒数 1秒=1毫秒*1000
        long s = time / 1000 - (60 * h + m) * 60;

        // When time is 0 all three parts are 0, so the last branch below appends "00:00" without
        // using the empty texts.
        if (time != 0) {
            hourText = h >= 10 ? h + "" : 0 + "" + h;
            minuteText = m >= 10 ? m + "" : 0 + "" + m;
            secondText = s >= 10 ? s + "" : 0 + "" + s;
        }
        if (h != 0) {
            sb.append(hourText).append(":").append(minuteText).append(":").append(secondText);
        } else if (m != 0) {
            sb.append(minuteText).append(":").append(secondText);
        } else if (s != 0) {
            sb.append("00:").append(secondText);
        } else sb.append("00:00");
        return sb.toString();
    }

    /**
     * Set from the picker result and reset to null if preview setup throws; uploadVideo queries it
     * for the duration.
     */
    Uri videoUri; //视频的URI

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 7: {
                // Only the presence of data decides the branch, not resultCode; this path returns
                // before super.onActivityResult runs.
                if (data == null) { // 点击取消
                    showToast("视频发生错误!", Toast.LENGTH_SHORT);
                    return;
                } else {
                    videoUri = data.getData();
                    if (videoUri != null) {
                        try {
                            // The cover is written first so the decodeFile below reads the new
                            // frame; any exception, including the IllegalArgumentException
                            // rethrown by extractCoverFrame, reaches the catch and clears
                            // videoUri.
                            extractCoverFrame();
                            iv_dorveto_book_libs_up_video_add.setVisibility(View.GONE);
                            vv_videoview.setVisibility(View.VISIBLE);
                            vv_videoview.setVideoURI(videoUri);
                            Bitmap initBitmap = BitmapFactory.decodeFile(DorveTo.appDir + "/schoolhead.jpg");
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(initBitmap);
                            vv_videoview.setBackground(bitmapDrawable);
                            vv_videoview.requestFocus();
                            // Starting and then pausing at once leaves the preview stopped instead
                            // of playing.
                            vv_videoview.start();
                            vv_videoview.pause();
                        } catch (Exception e) {
                            videoUri = null;
                            showToast("图片裁剪发生错误!", Toast.LENGTH_SHORT);
                        }
                    } else {
                        showToast("图片发生错误!", Toast.LENGTH_SHORT);
                    }
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 截取视频在 【frameIndex*30000】 微秒处的画面作为封面
     */
    public void extractCoverFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // An IllegalArgumentException from setting the source is logged and rethrown to the
        // caller, while release in finally frees the retriever on success and on failure alike.
        try {
            retriever.setDataSource(DorveToBookLibsVideoActivity.this, videoUri);
            Bitmap bitmap = retriever.getFrameAtTime(frameIndex * 30000);
            saveBitmap(bitmap, DorveTo.appDir + "/schoolhead.jpg");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes PNG-encoded bytes whatever the file extension, and returns the file's URI, or null if
     * opening or writing fails; the quality value 100 has no effect on PNG.
     */
    private Uri saveBitmap(Bitmap bitmap, String bitName) {
        Uri uri = null;
        File file = new File(bitName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            uri = Uri.fromFile(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * 上传视频信息到视频库
     */
    final void uploadVideo() {
        //videoCoverImg 对应的视频封面路径
        String videoCoverImg = coverFile.getAbsolutePath();
        // Encodes the cover found at coverFile's path; the result is sent as video_avatar.
        String avtarBase64 = ImageEncoder.encode(videoCoverImg, "");
        String user_id = userId;
        String video_money = videoPrice;
        String video_title = videoTitle;
        String video_desc = videoDescription;
        String video_id = videoId;
        String video_avatar = avtarBase64;
        String video_tags = selectedTags;
        // The duration comes from querying videoUri, so a video has to have been picked before
        // this runs.
        String duration = getVideoDuration(videoUri);

        ApiService apiService = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(apiService.insertUserVideo(user_id,
                video_money,
                video_title,
                video_desc,
                video_id,
                video_avatar,
                video_tags,
                duration), new UpVideoCallback(this, this));
    }

    private void fetchTags() {
        // 标签类型 3 传入后台接口
        ApiService apiManager = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(apiManager.getWlTags("3"), new VideoTagCallback(this, this, "", false));
    }

    /**
     * 获取选择的标签，以逗号分隔
     */
    private String getSelectedTags() {
        // Walks tagValues and selectedFlags with the same index and joins the chosen values;
        // values a, b, c with flags true, false, true build "a,c," and the trailing comma is
        // removed to give "a,c". With nothing chosen the result is "", which onClick rejects.
        StringBuffer selectedTags = new StringBuffer();
        for (int i = 0; i < selectedFlags.length; i++) {
            if (selectedFlags[i]) { selectedTags.append(tagValues[i] + ",");}
        }
        if (!TextUtils.isEmpty(selectedTags)) {
            // 去掉末尾的逗号
            selectedTags.deleteCharAt(selectedTags.length() - 1);
        }
        return selectedTags.toString();
    }

    private void fetchUploadToken() {
        ApiService apiManager = ApiClientFactory.createService(ApiService.class);
        ApiClientFactory.subscribe(apiManager.getToken(), new VideoTokenCallback(this, this, "", false));
    }

    public void setTagList(List<TagBean> dataBeanList) {
        // Both arrays get the list's size, so index i in each refers to tag i; any earlier
        // selection flags are dropped.
        int size = dataBeanList.size();
        tagValues = new String[size];
        selectedFlags = new boolean[size];
        for (int i = 0; i < dataBeanList.size(); i++) {
            tagValues[i] = dataBeanList.get(i).getTag_value();   //  标签值
            selectedFlags[i] = false;//  未选中
        }
    }

    /**
     * Copies the four server values into the token fields, then passes them with callback to
     * uploadClient.init, so the client is initialised only once a token response arrives.
     */
    public void applyUploadToken(TokenBean uploadToken) {
        accessKeyId = uploadToken.getAccessKeyId();
        accessKeySecret = uploadToken.getAccessKeySecret();
        securityToken = uploadToken.getSecurityToken();
        tokenExpiration = uploadToken.getExpiration();
        uploadClient.init(accessKeyId, accessKeySecret, securityToken, tokenExpiration, callback);
    }

    public class TagItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Toggles the tag at position while keeping selectedCount equal to the number of true
            // flags and at most 3: a chosen tag is always cleared, an unchosen one is set only
            // below 3. With 3 chosen, tapping a fourth changes nothing but still refreshes the
            // label to 上限3/3.
            if (selectedFlags[position]) {
                selectedFlags[position] = false;
                selectedCount--;
            } else if (!selectedFlags[position] && selectedCount < 3) {
                selectedFlags[position] = true;
                selectedCount++;
            }
            tv_book_libs_mark_num.setText("上限" + selectedCount + "/3");
            // markAdapter must already be assigned when a click arrives, or this call throws.
            markAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts at 0 and is changed only by TagItemClickListener.
     */
    private int selectedCount = 0;
    /**
     * Both start empty so getSelectedTags returns "" until setTagList supplies tags.
     */
    boolean[] selectedFlags = new boolean[0]; //选中的标签
    String[] tagValues = new String[0]; //可选的标签

    MarkSelectAdapter markAdapter;
}
