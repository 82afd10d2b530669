/*
 * Inflates the live host's header view into this layout, keeps its child views, and fills them
 * from the static live-session data in CurLiveInfo. Each constructor calls initView, so the child
 * views are found before any setter can run. setHostData reads CurLiveInfo, may raise its stored
 * member count, then hands each value to the setters. The string setters ignore null or empty
 * input, so a view keeps its previous text when data is missing.
 */
package lannerix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavilio.six.util.TimeUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorveto.R;
import com.dorveto.ui.widget.AnchorGradeTextView;

import lannerix.model.CurLiveInfo;
import lannerix.model.MySelfInfo;

public class HostInfoLayout extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    private View mHostInfoView;
    private SimpleDraweeView mHostIcon;
    private TextView mHostName;
    private TextView mHostId;
    private AnchorGradeTextView mHostLevel;
    private TextView mHostHuoZhi;
    private TextView mMemberCount ;
    private TextView mLiveDate;

    public HostInfoLayout(Context context) {
        super(context);
        initView(context);
    }

    public HostInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HostInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        // With a root and attachToRoot true, inflate adds the header as children of this layout
        // and returns this layout. That is why findViewById on the returned view finds the
        // header's children.
        mHostInfoView = inflater.inflate(R.layout.head_up_layout,this,true);
        mHostIcon = (SimpleDraweeView) mHostInfoView.findViewById(R.id.head_icon);
        mHostName = (TextView)mHostInfoView.findViewById(R.id.host_name);
        mHostId = (TextView) mHostInfoView.findViewById(R.id.host_id);
        mHostLevel = (AnchorGradeTextView) mHostInfoView.findViewById(R.id.host_level);
        mHostHuoZhi = (TextView) mHostInfoView.findViewById(R.id.host_huozhi);
        mMemberCount = (TextView) mHostInfoView.findViewById(R.id.member_counts);
        mLiveDate = (TextView) mHostInfoView.findViewById(R.id.live_date);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The member count is raised in CurLiveInfo itself, not only in the label, so each call made
     * by a non-host adds one more. For example, if the stored count is 10, a viewer's call stores
     * 11 and shows "当前11人", and a second call shows 12. A null host ID would throw at the equals
     * check.
     */
    public void setHostData(){
        setHostIcon(CurLiveInfo.getHostAvator());
        setHostName(CurLiveInfo.getHostName());
        setHostId("响火ID:"+ CurLiveInfo.getHostID());
        // a viewer who is not the host adds one to the member count
        if (!CurLiveInfo.getHostID().equals(MySelfInfo.getInstance().getId())){
            CurLiveInfo.setMembers(CurLiveInfo.getMembers()+1);
        }
        setMemberCount("当前"+ CurLiveInfo.getMembers()+"人");
        setHostHuoZhi(CurLiveInfo.getFireValue());
        // The date shown is the moment this method runs, not a start time read from CurLiveInfo.
        setLiveDate(System.currentTimeMillis());
        // Appending "" turns the grade into the String that setViewMode takes.
        mHostLevel.setViewMode(CurLiveInfo.getUser_gread()+"");
    }

    public void setHostIcon(String iconURL) {
        // TextUtils.isEmpty is true for both null and "", so a missing URL leaves the current
        // image in place instead of clearing it.
        if (!TextUtils.isEmpty(iconURL)){
            mHostIcon.setImageURI(iconURL);
        }
    }

    public void setHostName(String name) {

        if (!TextUtils.isEmpty(name)){
            this.mHostName.setText(name);
        }
    }

    public void setHostId(String id) {
        if (!TextUtils.isEmpty(id)){
            mHostId.setText(id);
        }
    }

    public void setHostHuoZhi(String huoZhi) {
        if (!TextUtils.isEmpty(huoZhi)){
            mHostHuoZhi.setText(huoZhi);
        }
    }

    public void setMemberCount(String memberCounts) {
        if (!TextUtils.isEmpty(memberCounts)){
            mMemberCount.setText(memberCounts);
        }
    }

    /**
     * Unlike the string setters, this one always overwrites the view, using whatever text
     * TimeUtils.formatDate returns for the millisecond timestamp.
     */
    public void setLiveDate(long liveDate) {
        String dateStr = TimeUtils.formatDate(liveDate);
        mLiveDate.setText(dateStr);
    }
}
