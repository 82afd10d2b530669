/*
 * Lets the user write a comment on an order after payment and submits it with
 * insertServiceComment, using the order id from the "s_id" intent extra and the user's id. The
 * title buttons navigate to the return, home, search and letter screens.
 */
package com.dorveto.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import quavilio.six.base.BaseActivity;

import com.dorveto.R;
import com.dorveto.api.net.ApiClientFactory;
import com.dorveto.api.service.ApiService;
import com.dorveto.ui.navigation.ActivityNavigator;

public class WordAfterPayActivity extends BaseActivity {
    private EditText questionInput;
    private Button commitButton;

    private String orderId;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_word_after_pay);
        // Read here, not in the empty getIntentData. orderId is null when the extra is missing,
        // and that null is what gets submitted.
        orderId = getIntent().getStringExtra("s_id");
    }

    @Override
    protected void initHeader() {
        titleLeftBtn(R.mipmap.back);
        titleHomeBtn(R.mipmap.group);
        titleCentterIamgeShow(R.mipmap.word_after_pay);
        titleConfrimBtn(R.mipmap.serch);
        titleFunctionBtn(R.mipmap.letter);
    }

    @Override
    protected void initWidget() {
        commitButton = (Button) findViewById(R.id.btn_commit);
        questionInput = (EditText) findViewById(R.id.et_describe_question);
    }

    @Override
    protected void setWidgetState() {
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit:
                String evaluateTx = questionInput.getText().toString().trim();
                // Trimmed text that is empty, such as input of only spaces, shows a toast and
                // sends nothing.
                if (TextUtils.isEmpty(evaluateTx)) {
                    showToast("还没有填写评价内容哦", Toast.LENGTH_SHORT);
                    break;
                }
                ApiService service = ApiClientFactory.createService(ApiService.class);
                // Each press with non-empty text sends a new request.
                ApiClientFactory.subscribe(service.insertServiceComment(orderId, userId, evaluateTx), new WordAfterPayCallback(this, mContext, "", true));
                break;
            case R.id.library_title_return_btn:
                // Return only closes this screen, while the other title buttons open a screen and
                // leave this one in place.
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
}
