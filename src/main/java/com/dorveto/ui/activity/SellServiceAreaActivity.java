/*
 * Form for offering a manual as a service: name, price, short and detailed service scope, and one
 * tag. setWidgetState requests the tag list from the server, and ServiceAreaTagsCallback gets this
 * activity. showTags turns a list of TagBean into sized text views inside the FlowLayout. Each
 * view gets a ServiceTagClickListener holding the same list. submitApply checks the fields in
 * order and only sends the request once tagId is non-empty. Nothing in this class sets tagId, so
 * it must be set from outside through the package-visible field.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.MathUtils;

import com.dorveto.DorveTo;
import com.dorveto.R;
import com.dorveto.model.bean.TagBean;
import com.dorveto.api.service.ApiService;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.ui.navigation.ActivityNavigator;
import com.dorveto.ui.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SellServiceAreaActivity extends BaseActivity {

    private Button applyButton;
    private EditText nameInput;
    private EditText priceInput;
    private EditText simpleScopeInput;
    private EditText detailScopeInput;
    private EditText talkInput;
    private int pageNumber = 1;
    private List<TagBean> tagList = new ArrayList<>();
    FlowLayout tagLayout;
    /**
     * Checked and sent by submitApply; an empty or null value blocks submission.
     */
    String tagId;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_sell_service_area);
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.sell_service_position);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        applyButton = (Button) findViewById(R.id.btn_real_to_apply);
        nameInput = (EditText) findViewById(R.id.et_wulinmiji_name);
        priceInput = (EditText) findViewById(R.id.et_wulinmiji_huobi);
        simpleScopeInput = (EditText) findViewById(R.id.et_service_area_jiandan);
        detailScopeInput = (EditText) findViewById(R.id.et_service_area_xiangxi);
        talkInput = (EditText) findViewById(R.id.et_personal_talk);
        tagLayout = (FlowLayout) findViewById(R.id.flowlayout_miji_tag);
    }

    @Override
    protected void setWidgetState() {
        applyButton.setOnClickListener(this);
        loadTags();
    }

    private void loadTags() {

        ApiClientFactory.subscribe(ApiClientFactory.createService(ApiService.class)
                .getWlTags("1"), new ServiceAreaTagsCallback(this, this, "", false));
    }

    /**
     * Views are only appended and the layout is never cleared, so calling this twice shows every
     * tag twice.
     */
    final void showTags(List<TagBean> data) {
        // A null list fails here, before any view is built.
        Log.e("DORVETO", "data==========i =    "+ data.toString());

        for (int i = 0; i < data.size(); i++) {
            TextView textView = new TextView(this);
            textView.setSingleLine();
            // The view's tag is its position in data, the same list given to the click listener,
            // so a tapped view can be matched to its TagBean.
            textView.setTag(i);

            textView.setGravity(Gravity.CENTER);
            Log.e("DORVETO", "textView==========i = " + i + "   " + textView);
            textView.setBackgroundResource(R.drawable.shape_huise);
            textView.setTextColor(ContextCompat.getColor(this, R.color.apply_data_hint));
            // Sizes are design pixels scaled by DorveTo.widthScale or heightScale, then rounded.
            // With both scales at 2.0, text is 60 px and each tag is 370 by 84 px. COMPLEX_UNIT_PX
            // stops the text size from being scaled again by density or font settings.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MathUtils.roundToInt(DorveTo.widthScale * 30.0F));

            ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(MathUtils.roundToInt(DorveTo.widthScale * 185.0F),
                    MathUtils.roundToInt(DorveTo.heightScale * 42.0F));
            textView.setLayoutParams(layoutParams);
            textView.setText(data.get(i).getTag_value());
            tagLayout.addView(textView);
            // Each view gets its own listener instance, and each one holds the whole list rather
            // than a single tag.
            textView.setOnClickListener(new ServiceTagClickListener(this, data));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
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
            case R.id.btn_real_to_apply:
                submitApply();
                break;
        }
    }

    /**
     * 提交申请
     */
    private void submitApply() {
        String nameText = nameInput.getText().toString().trim();
        String priceText = priceInput.getText().toString().trim();
        String simpleScopeText = simpleScopeInput.getText().toString().trim();
        String detailScopeText = detailScopeInput.getText().toString().trim();
        // Stops at the first empty field and toasts its message; the personal talk field is never
        // read or checked.
        if (TextUtils.isEmpty(nameText)) {
            showToast("请填写您武林秘籍的名称", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(priceText)) {
            showToast("请填写您武林秘籍的火币价格", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(simpleScopeText)) {
            showToast("请填写您的服务范围", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(detailScopeText)) {
            showToast("请详细描述您的服务范围", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(tagId)) {
            Log.e("DORVETO", "isEmpty(tag_id==========点击 " + tagId);
            showToast("请选择武林秘籍的标签", Toast.LENGTH_SHORT);
        } else {

            // The price goes out as trimmed text without parsing, and String.valueOf leaves the
            // already-String tagId unchanged.
            ApiClientFactory.subscribe(
                ApiClientFactory.createService(ApiService.class).insertUserService(userId, priceText,
                    nameText, simpleScopeText, detailScopeText, String.valueOf(tagId)),
                new ServiceAreaFinishCallback(this, this, "", true));
        }
    }
}
