/*
 * Implements each BaseFragment hook as an empty method and returns null from createView, so it
 * inflates no layout and sets up no widgets or data.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;

public class HomeFragment extends BaseFragment {

    @Override
    protected void getArgumentsData(Bundle bundle) {

    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {

    }

}
