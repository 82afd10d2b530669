/*
 * Search screen with three result tabs in a ViewPager and a list of earlier searches kept as one
 * comma-joined preference string under "search". setWidgetState builds the fragments, pager,
 * history list and listeners, and fills history through refreshHistory. performSearch sends the
 * input text to the fragment whose index matches currentTab, records it with saveHistory, then
 * shows the tabs, hides the history list and closes the keyboard. The three fragment select
 * callbacks put the chosen text into the input and run performSearch.
 */
package com.dorveto.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import quavilio.six.base.BaseActivity;
import quavilio.six.util.PreferenceUtils;

import com.dorveto.R;
import com.dorveto.ui.adapter.FuncSearFragmentAdapter;
import com.dorveto.ui.adapter.FunctionSearchSceneAdapter;
import com.dorveto.ui.fragment.CangJingGeSearchFragment;
import com.dorveto.ui.fragment.JiangHuSearchFragment;
import com.dorveto.ui.fragment.WuLinMiJiSearchFragment;
import com.dorveto.ui.widget.DorveToRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找界面
 */
public class DorveToFunctionSearchActivity extends BaseActivity implements
		CangJingGeSearchFragment.CangJingGeSelectListener,
		JiangHuSearchFragment.OnJiangHuSelectListener,
		WuLinMiJiSearchFragment.WlSelectListener {

	private int pageNum = 1;
	private int pageSize = 20;

	EditText searchInput;
	TabLayout tabLayout;
	ViewPager viewPager;
	private RelativeLayout searchBar;
	DorveToRecycleView resultList;
	/**
	 * Index of the active tab; performSearch maps 0, 1 and 2 to the JiangHu, WuLinMiJi and
	 * CangJingGe fragments, matching their order in fragments.
	 */
	int currentTab = 0;

	private List<Fragment> fragments;
	private FuncSearFragmentAdapter pagerAdapter;
	private JiangHuSearchFragment jiangHuFragment;
	private WuLinMiJiSearchFragment wuLinMiJiFragment;
	private CangJingGeSearchFragment cangJingGeFragment;
	private FunctionSearchSceneAdapter historyAdapter;

	public String[] jiangHuItems = new String[0];
	public String[] cangJingItems = new String[0];
	public String[] wuLinItems = new String[0];

	/**
	 * Passed to historyAdapter, so refreshHistory refills this same list instead of replacing it.
	 */
	ArrayList<String> historyList = new ArrayList<>();

	@Override
	protected void getIntentData(Intent intent) {

	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_function_search);
	}

	/**
	 * Overrides only the PersistableBundle variant, with an empty body, so that variant stores
	 * nothing.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		// 不调用父类实现，不保存状态
	}

	@Override
	protected void initHeader() {
		// This confirm button is labelled 取消, and onClick finishes the activity when it is
		// pressed.
		titleConfrimBtn(0, "取消", 0, 0);
	}

	@Override
	protected void initWidget() {
		// The search bar and its input are looked up in view rather than in the activity's content
		// layout.
		searchBar = (RelativeLayout) view.findViewById(R.id.library_title_edit_search);
		searchInput = (EditText) view.findViewById(R.id.et_keyword);
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		resultList = (DorveToRecycleView) findViewById(R.id.hbrv_edit_search);
	}

	@Override
	protected void setWidgetState() {
		searchBar.setVisibility(View.VISIBLE);
		fragments = new ArrayList<>();
		// 初始化搜索内容fragment以及其tab
		jiangHuFragment = new JiangHuSearchFragment();
		wuLinMiJiFragment = new WuLinMiJiSearchFragment();
		cangJingGeFragment = new CangJingGeSearchFragment();

		// The add order fixes each fragment's tab index, which performSearch depends on.
		fragments.add(jiangHuFragment);
		fragments.add(wuLinMiJiFragment);
		fragments.add(cangJingGeFragment);

		pagerAdapter = new FuncSearFragmentAdapter(this, getSupportFragmentManager(), fragments);

		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		resultList.setLayoutManager(layoutManager);

		// 填充历史记录
		refreshHistory();
		historyAdapter = new FunctionSearchSceneAdapter(this, historyList);
		resultList.setAdapter(historyAdapter);

		// 为viewpager的翻页事件绑定事件
		viewPager.setOnPageChangeListener(new FunctionSearchPageListener(this));

		// 监听历史记录的点击事件
		resultList.setOnItemClick(new FunctionSearchHistoryItemClickListener(this));

		// 监听输入法的确定键
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

		// 监听输入框文字变化
		searchInput.addTextChangedListener(new SearchTextWatcher(this));

	}

	public void performSearch() {
		// Each fragment gets the raw input text, empty text included; only saving skips empty
		// text.
		if (currentTab == 0) {
			jiangHuFragment.searchUsers(searchInput.getText().toString());
		} else if (currentTab == 1) {
			wuLinMiJiFragment.searchByTag(searchInput.getText().toString());
		} else if (currentTab == 2) {
			cangJingGeFragment.search(searchInput.getText().toString());
		}

		// 保存搜索记录
		saveHistory();

		tabLayout.setVisibility(View.VISIBLE);
		viewPager.setVisibility(View.VISIBLE);
		resultList.setVisibility(View.GONE);
		// Sets the window to keep the keyboard hidden only when no soft input state was set, then
		// hides the current keyboard explicitly.
		if (getWindow().getAttributes().softInputMode
				== WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(Context
				.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
			case R.id.library_title_return_btn:
				finish();
				break;
			case R.id.library_title_confirm_btn:
				finish();
				break;
			default:
				break;
		}
	}

	public void refreshHistory() {
		// Empty entries are skipped; stored "b,,a," splits into b, "" and a, leaving b and a in
		// historyList.
		String[] history = readHistory();
		if (historyList != null) {historyList.clear();}
		for (int i = 0; i < history.length; i++) {
			if (!TextUtils.isEmpty(history[i])) {
				historyList.add(history[i]);
			}
		}
	}

	@Override
	public void select_jh(String content) {
		// The text is set first because performSearch and saveHistory both read it from the input.
		searchInput.setText(content);
		performSearch();
	}

	@Override
	public void select_cjg(String content) {
		searchInput.setText(content);
		performSearch();
	}

	@Override
	public void select_wl(String content) {
		searchInput.setText(content);
		performSearch();
	}

	/**
	 * New entries go in front of the old data, for example "" becomes "a,", and "a," becomes
	 * "b,a,". Empty text, or text already one of the entries, is not saved again.
	 */
	public void saveHistory() {
		String content = searchInput.getText().toString();
		// 原数据
		final String oldData = PreferenceUtils.getPreference(
				"search", "");
		// 在原数据的基础上拼接新数据
		StringBuilder dataBuffer = new StringBuilder(content).append(
				"," + oldData);
		// Prefixing oldData with a comma bounds every entry by commas, so ",b,a," contains ",a,"
		// and "a" is not added again, while "ab" is not taken for "a".
		if (!TextUtils.isEmpty(content) && !("," + oldData).contains("," + content + ",")) {
			PreferenceUtils.putPreference("search",
					dataBuffer.toString());
		}
	}

	public String[] readHistory() {
		final String oldData = PreferenceUtils.getPreference(
				"search", "");
		String[] oldHistoryData = new String[]{};
		// Stored "b,a," splits into b and a, since split drops the trailing empty piece; with
		// nothing stored an empty array is returned.
		if (!TextUtils.isEmpty(oldData)) {
			// 拆分历史记录
			oldHistoryData = oldData.split(",");
		}
		return oldHistoryData;
	}
}
