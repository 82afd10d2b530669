/*
 * Title bar container that inflates a title layout into itself when constructed. The shorter
 * constructors delegate to the three-argument one with null attributes and style 0, so inflation
 * runs exactly once for any constructor.
 */
package com.dorveto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dorveto.R;

public class DorvetoTitleLayout extends RelativeLayout {

    public DorvetoTitleLayout(Context context) {
        this(context, null);
    }

    public DorvetoTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DorvetoTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateTitle(context);
    }

    private void inflateTitle(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view adds the inflated layout's content as its children.
        inflater.inflate(R.layout.sixlibrary_title, this, true);
    }
}
