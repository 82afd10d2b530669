/*
 * Abstract base activity that runs one fixed setup order in onCreate. It caches the stored userId
 * and provence preferences, colours the status bar and hands the launch intent to the subclass. It
 * then calls the abstract setContentView, initHeader, initWidget and setWidgetState hooks in that
 * order. Both setContentView overloads keep the root view in the view field, and the title helpers
 * find fixed title-bar ids inside it and register this activity as their click listener. It also
 * offers a thread-aware toast, an email pattern check and status and navigation bar height
 * lookups, and it hides the soft keyboard when a tap lands outside the focused EditText.
 */
package quavilio.six.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import quavilio.six.R;
import quavilio.six.util.PreferenceUtils;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every title helper registers this activity as the button's listener, and onClick here does
 * nothing, so a subclass overrides onClick and tells the buttons apart by view id.
 */
public abstract class BaseActivity extends AppCompatActivity implements android.view.View.OnClickListener{

	/**
	 * Points at this activity itself; showToast and ToastRunnable use it as the toast context.
	 */
	public BaseActivity mContext;
	/**
	 * Read from preferences with an empty-string default in onCreate, and read again on each
	 * onResume.
	 */
	public String userId;
	/**
	 * Read once in onCreate with an empty-string default; unlike userId, it is not reloaded in
	 * onResume.
	 */
	public String provence;
	/**
	 * Root view of the current content. It is null until one of the setContentView overloads runs,
	 * and every title helper searches it.
	 */
	protected View view;

	/**
	 * Intent data is delivered before any layout exists. The header is built only after
	 * setContentView, because the title helpers need the view field to be set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		mContext = this;
		userId = PreferenceUtils.getPreference("userId", "");
		provence = PreferenceUtils.getPreference("provence", "");
		// Runs before the subclass sets its layout, so it styles the activity's content container
		// rather than any view of the subclass layout.
		setupStatuBar(this);//设置状态栏

		if (getIntent() != null) {
			getIntentData(getIntent());
		}

		// The subclass is expected to call setContentView(int) or setContentView(View) here;
		// either one fills the view field that initHeader and the later steps read.
		setContentView();
		initHeader();
		initWidget();
		setWidgetState();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on each resume, so a userId stored while this activity was in the background is
		// picked up.
		userId = PreferenceUtils.getPreference("userId", "");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
	  	super.onDestroy();
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
	}

	/**
	 * 初始化主layout
	 *
	 */
	protected abstract void setContentView();

	/**
	 * 初始化title栏相关
	 *
	 */
	protected abstract void initHeader();

	/**
	 * 初始化控件，监听等
	 *
	 */
	protected abstract void initWidget();

	/**
	 * 布局填充完成后控件状态变化
	 *
	 */
	protected abstract void setWidgetState();

	/**
	 * 启动本Activity时获取传递过来的值
	 * 
	 * @param intent
	 *
	 */
	protected abstract void getIntentData(Intent intent);


	@Override
	public void setContentView(int layoutResID) {
		// Inflated with no parent so the root can be kept in view and then passed to the View
		// overload of the super method.
		view = LayoutInflater.from(this).inflate(layoutResID, null);

		super.setContentView(view);
	}

	@Override
	public void setContentView(View view) {
		this.view = view;
		super.setContentView(view);
	}

	//======================================[头部布局用户操作方法]=========================================//

	/**
	 * 顶部标题左侧按钮，背景资源Id为0的话使用布局默认的
	 *
	 * @param resId
	 */
	public void titleLeftBtn(int resId) {

		// The current layout must contain this id; otherwise findViewById returns null and the
		// next call throws.
		Button mBtnLibraryTitleReturn = (Button) this.view.findViewById(R.id.library_title_return_btn);
		mBtnLibraryTitleReturn.setVisibility(View.VISIBLE);
		// A resId of 0 keeps the background defined in the layout; the same rule holds in every
		// title helper below.
		if (resId != 0) {
			mBtnLibraryTitleReturn.setBackgroundResource(resId);
		}
		mBtnLibraryTitleReturn.setOnClickListener(this);
	}

	/**
	 * title左侧按钮，带文本，文本为null时不显示
	 *
	 * @param resId
	 * @param btnTxt
	 */
	public void titleLeftBtn(int resId, String btnTxt, int textSizeResId) {

		// With null text the method does nothing, so the button keeps its layout visibility and
		// has no listener set here.
		if (btnTxt != null) {
			Button mBtnLibraryTitleReturn = (Button) this.view.findViewById(R.id.library_title_return_btn);
			mBtnLibraryTitleReturn.setVisibility(View.VISIBLE);
			if (resId != 0) {
				mBtnLibraryTitleReturn.setBackgroundResource(resId);
			}
			mBtnLibraryTitleReturn.setText(btnTxt);
			if (textSizeResId != 0) {
				// getDimension already returns pixels, so the size is applied as PX without a
				// second scale; for example, a 16dp dimension at density 2.0 becomes 32 pixels.
				mBtnLibraryTitleReturn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeResId));
			}
			mBtnLibraryTitleReturn.setOnClickListener(this);
		}

	}

	public boolean isEmail(String email) {
		String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	/**
	 * 设置顶部标题左侧按钮，返回主页
	 * @param resId
	 */
	public void titleHomeBtn(int resId) {
		// Same rules as titleLeftBtn(int), applied to the home button id; clicks also reach this
		// activity's onClick.
		Button mBtnLibraryTitleReturn = (Button) this.view.findViewById(R.id.library_title_home_btn);
		mBtnLibraryTitleReturn.setVisibility(View.VISIBLE);
		if(resId != 0){
			mBtnLibraryTitleReturn.setBackgroundResource(resId);
		}
		mBtnLibraryTitleReturn.setOnClickListener(this);
	}

	/**
	 * 设置顶部标题左侧按钮，返回主页，带文本
	 *
	 * @param resId
	 * @param btnTxt
	 */
	public void titleHomeBtn(int resId, String btnTxt, int textSizeResId) {

		if (btnTxt != null) {
			Button mBtnLibraryTitleReturn = (Button) this.view.findViewById(R.id.library_title_home_btn);
			mBtnLibraryTitleReturn.setVisibility(View.VISIBLE);
			if (resId != 0) {
				mBtnLibraryTitleReturn.setBackgroundResource(resId);
			}
			mBtnLibraryTitleReturn.setText(btnTxt);
			if (textSizeResId != 0) {
				mBtnLibraryTitleReturn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeResId));
			}
			mBtnLibraryTitleReturn.setOnClickListener(this);
		}
	}


	/**
	 * A null title leaves the title text view untouched, including its visibility.
	 */
	public void titleTextShow(String btnTxt) {

		if (btnTxt != null) {
			TextView mTvTitleText = (TextView) this.view.findViewById(R.id.library_title_text);
			mTvTitleText.setVisibility(View.VISIBLE);
			mTvTitleText.setText(btnTxt);
		}
	}

	/**
	 * 主页标题文本，包括文本属性信息等
	 * 
	 * @param title
	 * @param textSizeResId
	 * @param textColorResId
	 */
	public void titleTextShow(String title, int textSizeResId, int textColorResId) {

		if (title != null) {
			TextView mTvTitleText = (TextView) this.view.findViewById(R.id.library_title_text);
			mTvTitleText.setVisibility(View.VISIBLE);
			mTvTitleText.setText(title);

			if (textColorResId != 0) {
				// The colour resource id is resolved through ContextCompat, and 0 keeps the layout
				// colour; the size follows the same pixel rule as the buttons.
				mTvTitleText.setTextColor(ContextCompat.getColor(this, textColorResId));
			}
			if (textSizeResId != 0) {
				mTvTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeResId));
			}
		}
	}

	/**
	 * The image is set as the view background rather than its source, and 0 only makes the view
	 * visible with its layout image.
	 */
	public void titleCentterIamgeShow(int resId) {
		ImageView titleImage = (ImageView) this.view.findViewById(R.id.library_title_center_image);
		titleImage.setVisibility(View.VISIBLE);
		if (resId != 0) {
			titleImage.setBackgroundResource(resId);
		}
	}

	/**
	 * 标题右侧按钮配置
	 *
	 * @param resId
	 */
	public void titleConfrimBtn(int resId) {

		Button mBtnLibraryTitleReturn = (Button) this.view.findViewById(R.id.library_title_confirm_btn);
		mBtnLibraryTitleReturn.setVisibility(View.VISIBLE);
		if (resId != 0) {
			mBtnLibraryTitleReturn.setBackgroundResource(resId);
		}
		mBtnLibraryTitleReturn.setOnClickListener(this);
	}
	

	/**
	 * Unlike the left and home text variants, this one always shows the button; a null btnTxt only
	 * leaves the layout text in place.
	 */
	public void titleConfrimBtn(int resId, String btnTxt, int textSizeResId, int textColorResId) {
		Button mBtnLibraryTitleReturn = (Button) this.view.findViewById(R.id.library_title_confirm_btn);
		mBtnLibraryTitleReturn.setVisibility(View.VISIBLE);
		if (resId != 0) {
			mBtnLibraryTitleReturn.setBackgroundResource(resId);
		}
		if (btnTxt != null) {
			mBtnLibraryTitleReturn.setText(btnTxt);
		}
		if (textSizeResId != 0) {
			mBtnLibraryTitleReturn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeResId));
		}
		if (textColorResId != 0) {
			mBtnLibraryTitleReturn.setTextColor(ContextCompat.getColor(this, textColorResId));
		}
		mBtnLibraryTitleReturn.setOnClickListener(this);
	}

	/**
	 * 标题右侧功能按钮配置
	 *
	 * @param resId
	 */
	public void titleFunctionBtn(int resId) {

		Button mBtnLibraryTitleReturn = (Button) this.view.findViewById(R.id.library_title_function_btn);
		mBtnLibraryTitleReturn.setVisibility(View.VISIBLE);
		if (resId != 0) {
			mBtnLibraryTitleReturn.setBackgroundResource(resId);
		}
		mBtnLibraryTitleReturn.setOnClickListener(this);
	}

	/**
	 * 标题右侧功能按钮配置，带文本
	 * 
	 * @param resId
	 */
	public void titleFunctionBtn(int resId, String btnTxt,int textSizeResId,int textColorResId) {
		// Same rules as the text variant of titleConfrimBtn, applied to the function button id.
		Button mBtnLibraryTitleReturn = (Button) this.view.findViewById(R.id.library_title_function_btn);
		mBtnLibraryTitleReturn.setVisibility(View.VISIBLE);
		if (resId != 0) {
			mBtnLibraryTitleReturn.setBackgroundResource(resId);
		}
		if (btnTxt != null){
			mBtnLibraryTitleReturn.setText(btnTxt);
		}
		if (textSizeResId != 0) {
			mBtnLibraryTitleReturn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeResId));
		}
		if (textColorResId != 0) {
			mBtnLibraryTitleReturn.setTextColor(ContextCompat.getColor(this, textColorResId));
		}
		mBtnLibraryTitleReturn.setOnClickListener(this);
	}

	//=============================================[分发点击事件]===================================================//

	@Override
	public void onClick(View v) {

	}

	/**
	 * The SuppressLint covers setStatusBarColor, which exists only from API 21, and the SDK check
	 * keeps older systems from reaching that call. The content container gets the title background
	 * drawable on every version.
	 */
	@SuppressLint("NewApi")
	protected void setupStatuBar(Activity activity){

		ViewGroup view = (ViewGroup) activity.findViewById(android.R.id.content);
		view.setBackgroundResource(R.drawable.title_background);
		// 5.0以上系统设置状态栏颜色
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().setStatusBarColor(Color.parseColor("#1F1C1B"));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
		}
	}

	/**
	 * 获取状态栏高度
	 * @param context
	 * @return
     */
	protected  int getStatusbarHeight(Context context) {
		// Reads the status_bar_height field of the platform's internal dimen class by reflection
		// to get a resource id, then resolves that id to pixels. Any failure along the way falls
		// back to 20 density-independent pixels.
		int statusBarHeight = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
			// Adding 0.5 before the cast rounds to the nearest pixel: density 1.33 gives 26.6,
			// plus 0.5 is 27.1, stored as 27.
			statusBarHeight = (int) (context.getResources().getDisplayMetrics().density * 20 + 0.5);
		}
		return statusBarHeight;
	}

	/**
	 * Looks the dimension up by name in the android package, so the pixel size comes from the
	 * framework resources of the running system.
	 */
	private int getNavigationBarHeight() {
		Resources resources = getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height",
												"dimen", "android");
		//获取NavigationBar的高度
		int height = resources.getDimensionPixelSize(resourceId);
		Log.v("dbw", "Navi height:" + height);
		return  height;
	}

	/**
	 * Shows the toast at once on the main thread. From any other thread it posts a ToastRunnable
	 * through mContext, so onCreate must already have set mContext.
	 */
	public void showToast(final String msg, final int time) {
		String threadName = Thread.currentThread().getName();
		// The check goes by thread name only: a thread named main is treated as the UI thread.
		if ("main".equals(threadName)) {
			toast(mContext, msg,time);
		} else {
			mContext.runOnUiThread(new ToastRunnable(this, msg,time));
		}
	}

	/**
	 * The toast is built with LENGTH_LONG and then given the caller's duration, so times decides
	 * how long it stays and is expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
	 */
	final void toast(Activity context, String msg, int times) {

	    Toast toast = Toast.makeText(context, msg,Toast.LENGTH_LONG);
		toast.setDuration(times);
		toast.show();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Only the finger-down that starts a gesture is checked; moves and lifts pass straight
		// through.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideKeyboard(v, ev)) {
				hideKeyboard(v.getWindowToken());
			}
		}
		// The event is always passed on, so the tapped view still receives it after the keyboard
		// is hidden.
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Returns true only when the focused view is an EditText and the touch lies outside its window
	 * bounds. For an EditText at window position (100, 200) sized 300 by 80, a touch at (250, 240)
	 * is inside and returns false, while a touch at (50, 240) returns true. The comparisons are
	 * strict, so a touch exactly on an edge counts as outside.
	 */
	private boolean isShouldHideKeyboard(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				// 点击EditText的事件，忽略它。
				return false;
			} else {
				return true;
			}
		}
		// 如果焦点不是EditText则忽略
		return false;
	}

	/**
	 * 获取InputMethodManager，隐藏软键盘
	 * 
	 * @param token
	 */
	private void hideKeyboard(IBinder token) {
		// A view that is not attached to a window has no token, and then nothing is hidden.
		// HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
