/*
 * Inflates one message row, made of a sender avatar and a text line, and keeps both views so that
 * setSendText and setSendIcon can update them later. Every constructor routes through initView.
 */
package lannerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;

public class MessageItemLayout extends LinearLayout {
    private Context mContext;
    private LayoutInflater inflater;
    private SimpleDraweeView mIvIcon;
    private TextView mTvsendText;

    public MessageItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public MessageItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.msg_item_layout, this, true);
        // These lookups search this layout's own children, so they only work because the inflate
        // above has already attached the row.
        mIvIcon = (SimpleDraweeView) findViewById(R.id.iv_member_icon);
        mTvsendText = (TextView) findViewById(R.id.tv_member_send_text);
    }

    public void setSendText(String msgText) {
        // The text setter skips the update when the text view was not found.
        if (null != mTvsendText) {
            mTvsendText.setText(msgText);
        }

    }

    public void setSendIcon(String userHead) {
       // The URI goes straight to Fresco with no empty check, unlike HostInfoLayout.setHostIcon,
       // which skips empty URLs.
       mIvIcon.setImageURI(userHead);
    }
}
