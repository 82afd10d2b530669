/*
 * Inflates the bottom bar of the live screen into this RelativeLayout. Every constructor goes
 * through initView, and no references to the inflated children are kept.
 */
package lannerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorveto.R;

public class LiveBottomLayout extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;

    public LiveBottomLayout(Context context) {
        super(context);
        initView(context);
    }

    public LiveBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        // Attaching to this makes the layout's views direct children of the bar, so the return
        // value is not needed.
        inflater.inflate(R.layout.live_bottom_layout, this, true);
    }

    @Override
    public void onClick(View v) {
    }
}
