/*
 * Shows a vertical RecyclerView whose items come entirely from TestAdapter. That adapter is built
 * with only the activity and no data list, so this fragment loads nothing and has no refresh,
 * paging or click handling of its own.
 */
package com.dorveto.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.base.BaseFragment;

import com.dorveto.R;
import com.dorveto.ui.adapter.TestAdapter;

public class FunctionSearchFragment extends BaseFragment {
	private RecyclerView recyclerView;

	@Override
	protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return layoutInflater.inflate(R.layout.layout_recycleview, viewGroup,
				false);
	}

	@Override
	protected void getArgumentsData(Bundle bundle) {

	}

	@Override
	protected void setWidgetState() {

	}

	@Override
	protected void initWidget() {
		// This is cast to RecyclerView, so none of the DorveToRecycleView refresh or loading
		// switches apply here.
		recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
	}

	@Override
	protected void initData() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		// No reference to the adapter is kept, so nothing here can change its contents afterwards.
		recyclerView.setAdapter(new TestAdapter(getActivity()));
	}


}
