/*
 * Abstract dialog fragment that builds its view through createView, initWidget and setWidgetState,
 * then passes arguments and calls initData once the activity is created. userId is static, so
 * every instance shares one preference value and overwrites it.
 */
package quavilio.six.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavilio.six.Library;
import quavilio.six.util.PreferenceUtils;

public abstract class BaseDialogFragment extends DialogFragment {

	public FragmentActivity activity;
	/**
	 * Static, so all instances of this class share one value; each onCreate and onResume reloads
	 * it with an empty-string default.
	 */
	public static String userId;
	protected View view;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		activity = getActivity();
		userId = PreferenceUtils.getPreference("userId", "");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = createView(inflater, container, savedInstanceState);
		// Both hooks run before the view is returned, so the widgets exist before getArgumentsData
		// and initData run in onActivityCreated.
		initWidget();
		setWidgetState();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// When there are no arguments, getArgumentsData is skipped, but initData still runs.
		if (getArguments() != null) {
			getArgumentsData(getArguments());
		}
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		userId = PreferenceUtils.getPreference("userId", "");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After the super call, hands this fragment to watch on the object that Library.getConfig
		// returns for the hosting activity.
		Library.getConfig(getActivity()).watch(this);
	}


	/**
	 * 创建view
	 * 
	 * 
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return
	 */
	protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	/**
	 * 初始化控件
	 * 
	 * 
	 */
	protected abstract void initWidget();
	
	/**
	 * 获取fragment参数，启动本fragment时获取的数据是有上一个Fragment和Activity传过来的值
	 * 
	 * 
	 * @param bundle
	 */
	protected abstract void getArgumentsData(Bundle bundle);

	/**
	 * 控件状态变化，初始化后，自动加载的数据的改变赋值等
	 * 
	 * 
	 */
	protected abstract void setWidgetState();

	/**
	 * 初始化数据
	 * 
	 * 
	 */
	protected abstract void initData();

}
