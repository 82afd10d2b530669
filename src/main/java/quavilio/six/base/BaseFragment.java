/*
 * Abstract support fragment that builds its view through createView, initWidget and setWidgetState
 * in onCreateView, then passes arguments and loads data in onActivityCreated. onCreate caches the
 * host activity and sets created, and the static userId is reloaded from preferences on create and
 * resume. showToast goes through the cached activity and posts a FragmentToastRunnable when it is
 * called off the main thread.
 */
package quavilio.six.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import quavilio.six.Library;
import quavilio.six.util.PreferenceUtils;

public abstract class BaseFragment extends Fragment implements View.OnClickListener{

	public FragmentActivity activity;
	/**
	 * Static and separate from the field of the same name in BaseDialogFragment; all instances of
	 * this class share it.
	 */
	public static String userId;
	/**
	 * Set to true in onCreate; nothing in this class sets it back.
	 */
	public boolean created;
	protected View view;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Cached here, so the activity field and showToast are usable only after onCreate.
		activity = getActivity();
		userId = PreferenceUtils.getPreference("userId", "");
		created = true;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = createView(inflater, container, savedInstanceState);
		initWidget();
		setWidgetState();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		if (getArguments() != null) {
			getArgumentsData(getArguments());
		}
		initData();
	}

	/**
	 * Empty; subclasses that register this fragment as a click listener override it.
	 */
	@Override
	public void onClick(View v) {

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

	public void showToast(String msg, int time) {
		String threadName = Thread.currentThread().getName();
		if ("main".equals(threadName)) {
			toast(activity, msg,time);
		} else {
			// Off the main thread, the toast is wrapped in a FragmentToastRunnable and posted to
			// the activity's UI thread.
			activity.runOnUiThread(new FragmentToastRunnable(this, msg,time));
		}
	}

	void toast(Activity context, String msg, int times) {
		// Built as LENGTH_LONG, after which the caller's times replaces that duration.
		Toast toast = Toast.makeText(context, msg,Toast.LENGTH_LONG);
		toast.setDuration(times);
		toast.show();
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
