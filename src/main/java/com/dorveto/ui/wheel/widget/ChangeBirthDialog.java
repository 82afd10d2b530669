/*
 * Dialog with five wheels. One lists the days from today to the end of the current month; the
 * other four choose a start hour and minute and an end hour and minute. All five values are
 * reported as strings through OnBirthSelectListener when the top bar is tapped. onCreate reads the
 * current month, day, hour and minute from calendar and takes either those or the values passed to
 * setPresetTime as the selected strings. It then fills the item lists and positions each wheel.
 * Listener classes in this package update selectedDate and the hour and minute strings as the
 * wheels change, and onClick splits selectedDate back into month and day.
 */
package com.dorveto.ui.wheel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorveto.R;
import com.dorveto.ui.wheel.widget.adapters.AbstractWheelAdapter;
import com.dorveto.ui.wheel.widget.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * @TODO 设置生日弹框
 */
public class ChangeBirthDialog extends Dialog implements android.view.View.OnClickListener {

	private WheelView yearWheel;// 日期选择器
	private WheelView startHourWheel;//开始时间小时选择器
	private WheelView startMinuteWheel;//开始时间分钟选择器
	private WheelView endHourWheel;//结束时间小时选择器
	private WheelView endMinuteWheel;//结束时间分钟选择器
	
	private View dialogLayout;// 布局
	private View childLayout;// 布局
	private RelativeLayout topLayout;
	
	private OnBirthSelectListener listener;// 操作接口
	BirthWheelAdapter yearAdapter;// 日期适配器
	BirthWheelAdapter startHourAdapter;//启动时间小时选择器
	BirthWheelAdapter startMinuteAdapter;//启动时间分钟选择器
	BirthWheelAdapter endHourAdapter; //结束时间小时选择器
	BirthWheelAdapter endMinuteAdapter; //结束时间分钟选择器


	/**
	 * Shared by onCreate, which reads the current time from it first, and daysInMonth, which
	 * overwrites its year, month and date.
	 */
	private Calendar calendar = Calendar.getInstance();//日历对象

	/**
	 * Computed once, when the dialog is constructed.
	 */
	private int currentYear = getCurrentYear();// 当前年
	private int maxMonth;// 最大月份

	private ArrayList<String> yearItems = new ArrayList<String>();// 年列表
	private ArrayList<String> hourItems = new ArrayList<String>();//小时列表
	private ArrayList<String> minuteItems = new ArrayList<String>();//分钟列表
	private ArrayList<String> dayItems = new ArrayList<String>();//日期列表
	private ArrayList<String> hourOptions = new ArrayList<String>();//小时列表
	private ArrayList<String> minuteOptions = new ArrayList<String>();//分钟列表
	
	/**
	 * Label of the chosen date item, such as 3月29日 for March 29; onClick parses month and day back
	 * out of it.
	 */
	String selectedDate;// 选中的日期
	/**
	 * Hours and minutes are stored as unpadded decimal strings, such as 7 rather than 07, and must
	 * parse as integers when onCreate runs.
	 */
	String startHour;//选中的开始时间小时
	String startMinute;//选中的开始时间分钟
	String endHour;//选中的结束时间小时
	String endMinute;//选中的结束时间分钟
	
	int month;//选中的月份
	int day;//选中的天数
	private int hour;//选中的小时
	private int minute;//选中的分钟

	private int bigTextSize = 24;// 选中的字号
	private int smallTextSize = 14;// 默认字号

	/**
	 * Set by setPresetTime. When true, onCreate keeps the preset strings. The date wheel position
	 * still comes from the current date.
	 */
	private boolean hasPresetTime = false;
	private Context context;// 上下文

	/**
	 * @TODO 构造方法
	 * @param context
	 *            ：上下文
	 */
	public ChangeBirthDialog(Context context) {
		super(context, R.style.ShareDialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_myinfo_changebirth);
		// Calendar.MONTH is 0-based: March gives 2, stored as 3.
		month=calendar.get(Calendar.MONTH)+1;
		// These reads must come before fillDayItems, because daysInMonth moves calendar to the
		// last day of the month it is given.
		day=calendar.get(Calendar.DATE);
		hour=calendar.get(Calendar.HOUR_OF_DAY);
		minute=calendar.get(Calendar.MINUTE);
		Log.e("rili", "hour======"+hour);
		yearWheel = (WheelView) findViewById(R.id.wv_birth_year);
		startHourWheel=(WheelView) findViewById(R.id.wv_hour_1);
		startMinuteWheel=(WheelView) findViewById(R.id.wv_minute_1);
		endHourWheel=(WheelView) findViewById(R.id.wv_hour_2);
		endMinuteWheel=(WheelView) findViewById(R.id.wv_minute_2);

		topLayout = (RelativeLayout) findViewById(R.id.rl_abave);
		dialogLayout = findViewById(R.id.ly_myinfo_changebirth);
		childLayout = findViewById(R.id.ly_myinfo_changebirth_child);

		topLayout.setOnClickListener(this);
		dialogLayout.setOnClickListener(this);
		childLayout.setOnClickListener(this);

		// Without a preset, resetToDefault copies the month, day, hour and minute just read into
		// the selected strings.
		if (!hasPresetTime) {
			resetToDefault();
			
		}
		
		// Lists the days from today to the month's last day; for example, month 3, day 29 and 31
		// days give 3月29日, 3月30日 and 3月31日.
		fillDayItems(month,day,daysInMonth(month));//填充日期 并赋予适配器

		Log.e("rili", "arry_months_days======"+dayItems.toString());
		// 初始化日期适配器
		yearAdapter = new BirthWheelAdapter(context, dayItems, remainingDays(month,day), bigTextSize, smallTextSize);
		// remainingDays gives 0, the first item, which is today; yearIndex(currentYear) also gives
		// 0, because the current year is the first value its loop checks.
		yearWheel.setVisibleItems(5);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearIndex(currentYear));
		
		//填充小时 并赋予适配器
		fillHourItems();
		//初始化小时选择适配器
		startHourAdapter=new BirthWheelAdapter(context, hourOptions, startHourIndex(Integer.parseInt(startHour)), bigTextSize, smallTextSize);
		// startHourIndex maps an hour h from 0 to 23 to index h, which matches hourOptions, where
		// label h sits at position h.
		startHourWheel.setVisibleItems(5);
		startHourWheel.setViewAdapter(startHourAdapter);
		startHourWheel.setCurrentItem(startHourIndex(Integer.parseInt(startHour)));
		
		// The end wheels share hourOptions and minuteOptions with the start wheels but have their
		// own adapters, so restyling one wheel's item views leaves the other's alone.
		endHourAdapter=new BirthWheelAdapter(context, hourOptions, endHourIndex(Integer.parseInt(endHour)), bigTextSize, smallTextSize);
		endHourWheel.setVisibleItems(5);
		endHourWheel.setViewAdapter(endHourAdapter);
		endHourWheel.setCurrentItem(endHourIndex(Integer.parseInt(endHour)));
		
		//填充分钟 并赋予适配器
		fillMinuteItems();
		//初始化分钟适配
		startMinuteAdapter=new BirthWheelAdapter(context, minuteOptions, startMinuteIndex(Integer.parseInt(startMinute)), bigTextSize, smallTextSize);
		startMinuteWheel.setVisibleItems(5);
		startMinuteWheel.setViewAdapter(startMinuteAdapter);
		startMinuteWheel.setCurrentItem(startMinuteIndex(Integer.parseInt(startMinute)));
		
		endMinuteAdapter=new BirthWheelAdapter(context, minuteOptions, endMinuteIndex(Integer.parseInt(endMinute)), bigTextSize, smallTextSize);
		endMinuteWheel.setVisibleItems(5);
		endMinuteWheel.setViewAdapter(endMinuteAdapter);
		endMinuteWheel.setCurrentItem(endMinuteIndex(Integer.parseInt(endMinute)));
		
		// 添加滚轮事件监听器
		yearWheel.addChangingListener(new YearChangedListener(this));
		yearWheel.addScrollingListener(new YearScrollListener(this));

		startHourWheel.addChangingListener(new Hour1ChangedListener(this));
		startHourWheel.addScrollingListener(new Hour1ScrollListener(this));
		
		endHourWheel.addChangingListener(new Hour2ChangedListener(this));
		endHourWheel.addScrollingListener(new Hour2ScrollListener(this));
		
		startMinuteWheel.addChangingListener(new Minute1ChangedListener(this));
		startMinuteWheel.addScrollingListener(new Minute1ScrollListener(this));
		
		endMinuteWheel.addChangingListener(new Minute2ChangedListener(this));
		endMinuteWheel.addScrollingListener(new Minute2ScrollListener(this));
	}

	
	/**
	 * @TODO 填充日期列表
	 * @param month 
	 * 当前月份
	 * @param day
	 * 当前日
	 * @param days
	 * 当前月分天数
	 */
	private void fillDayItems(int month,int day,int days) {
		// Clears first, so each call replaces the list; a day past days yields an empty list.
		dayItems.clear();
		for (int i = day; i <= days; i++) {
			String date=month+"月"+i+"日";
			dayItems.add(date);
		}
	}

	/**
	 * @TODO 初始化小时列表
	 */
	
	public void fillHourItems() {
	hourItems.clear();
	// Labels are 0 to 23 as plain strings, so each hour's label sits at the index equal to that
	// hour.
	for (int i = 0; i <= 23; i++) {
		String hour=i+"";
		hourOptions.add(hour);
	}
	}
	/**
	 * @TODO 初始化分钟列表
	 */
	
	public void fillMinuteItems() {
	minuteItems.clear();
	// Labels are "0"–"59", so the index equals the minute.
	for (int i = 0; i <= 59; i++) {
		String minute=i+"";
		minuteOptions.add(minute);
	}
		
	}
	
	/**
	 * @TODO 设置生日选择动作接口
	 * @param listener
	 *            ：监听接口
	 */
	public void setListener(OnBirthSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, a top bar tap only dismisses.
		if (v == topLayout) {
			if (listener != null) {
				try{
					// For example, 3月29日 splits on 月 into 3 and 29日, and splitting the second part
					// on 日 gives 29; a part that fails to parse leaves that field, and any field
					// after it, at its earlier value.
					String[] dates=selectedDate.split("月");
					month=Integer.parseInt(dates[0]);
					day=Integer.parseInt(dates[1].split("日")[0]);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// Month and day are sent as numbers converted to strings, and the hour and minute
				// strings are sent as stored.
				listener.onClick(String.valueOf(month),String.valueOf(day),startHour,startMinute,endHour,endMinute);
			}
			dismiss();
		} else if (v == childLayout) {
			// 点击内容区域不关闭弹框
		} else {
			dismiss();
		}
	}

	/**
	 * @TODO 更改选中项的文字大小
	 * @param text
	 *            ：选项文字
	 * @param adapter
	 *            ：选项适配器
	 */
	public void updateTextSizes(String text, BirthWheelAdapter adapter) {

		// The label equal to text is drawn at bigTextSize and every other held item view at
		// smallTextSize.
		ArrayList<View> views = adapter.getItemViews();

		int listCount = views.size();

		for (int i = 0; i < listCount; i++) {
			TextView tv = (TextView) views.get(i);
			if (text.equals(tv.getText().toString())) {
				tv.setTextSize(bigTextSize);
			} else {
				tv.setTextSize(smallTextSize);
			}
		}

	}

	/**
	 * @TODO 生日选择接口
	 */
	public interface OnBirthSelectListener {

		public void onClick(String monthSelector,String daySelector,String startHourSelector,String startMinuteSelector,String endHourSelector,String endMinuteSelector);
	}

	/**
	 * List-backed wheel adapter like the one in ChangeAddressDialog; the list is held by
	 * reference, so its current contents are read on each call.
	 */
	class BirthWheelAdapter extends AbstractWheelAdapter {

		ArrayList<String> items;

		protected BirthWheelAdapter(Context context, ArrayList<String> items, int currentItem, int bigTextSize,
				int smallTextSize) {

			super(context, R.layout.item_birth_year, 0, currentItem, bigTextSize,
					smallTextSize);
			this.items = items;
			setItemTextResource(R.id.tempValue);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return "" + items.get(index);
		}
	}

	/**
	 * @TODO 获取当前年
	 */
	public int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * @TODO 获取当前月
	 */
	public int getCurrentMonth() {
		// Calendar months start at 0, so 1 is added to give a value from 1 to 12.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	/**
	 * @TODO 重置为当前日期和时间
	 */
	public void resetToDefault() {

		// Passes the month, day, hour and minute fields, so it yields the current time only after
		// onCreate has read them; start and end are set to the same values.
		setPresetTime(month, day, hour, minute);
		// These assign the int fields yearIndex and monthIndex, not the methods of the same names.
		yearIndex = 1;
		monthIndex = 1;
	}

	/**
	 * @TODO 设置默认选择
	 * @param month
	 *            ：月份
	 * @param day
	 *            ：天数
	 * @param hour
	 *            ：小时
	 * @param minute
	 *            ：分钟
	 */
	public void setPresetTime(int month, int day, int hour, int minute) {
		// Start and end both get the same hour and minute.
		selectedDate = month + "月" + day + "日";
		startHour=""+hour;
		startMinute=""+minute;
		endHour=""+hour;
		endMinute=""+minute;
		hasPresetTime = true;
	}

	private int yearIndex = 1;// 年份序号

	/**
	 * @TODO 返回年份的滚轮序号
	 * @param year
	 *            ：年份
	 */
	public int yearIndex(int year) {

		// Also records maxMonth: 12 for any other year, and the current month for the current
		// year.
		if (year != getCurrentYear()) {
			maxMonth = 12;
		} else {
			maxMonth = getCurrentMonth();
		}

		int index = 0;
		int proNub = getCurrentYear();
		// Walks down from the current year to 1951; for example, a year two below the current one
		// gives 2, and a year outside that range gives the count of years walked.
		for (int i = proNub; i > 1950; i--) {

			if (i == year) {
				return index;
			}
			index++;
		}
		return index;
	}

	private int monthIndex = 1;// 月份序号

	/**
	 * @TODO 根据月份计算此月总天数
	 */
	public int daysInMonth(int month) {

		// Changes the shared calendar: year to now, month to the 0-based month, date to 1. roll
		// then moves the date back one within that month, wrapping to its last day; for example,
		// month 4 gives 30.
		calendar.set(Calendar.YEAR, getCurrentYear());
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DATE, 1);
		calendar.roll(Calendar.DATE, -1);
		int max = calendar.get(Calendar.DATE);
		return max;
	}
	
	
	
	/**
	 * @TODO 返回当天在日期列表中的序号
	 */
	public int remainingDays(int month,int day) {
		// The loop starts at day, so its first check matches whenever day lies within the month;
		// the result is therefore 0 for every input, the index of today at the head of dayItems.
		int remainingDayNum=0;
		int remainingDaysNum=daysInMonth(month);
		for (int i = day; i <=remainingDaysNum; i++) {
			if (i==day) {
				return remainingDayNum;
			}
			remainingDayNum++;
		}
		return 0;
	}
	
	/**
	 * @TODO 返回开始小时序号
	 * @param hour
	 *            ：小时
	 */
	public int startHourIndex(int hour) {
		// An hour h from 0 to 23 maps to h; any other value gives 24.
		int startHourIndex=0;
		for (int i = 0; i <=23; i++) {
			if (hour==i) {
				return startHourIndex;
			}
			startHourIndex++;
		}
		return startHourIndex;
	}
	
	/**
	 * @TODO 返回结束小时序号
	 * @param hour
	 *            ：小时
	 */
	public int endHourIndex(int hour) {
		int endHourIndex=0;
		for (int i = 0; i <=23; i++) {
			if (hour==i) {
				return endHourIndex;
			}
			endHourIndex++;
		}
		return endHourIndex;
	}
	
	/**
	 * @TODO 返回开始分钟序号
	 * @param minute
	 *            ：分钟
	 */
	public int startMinuteIndex(int minute) {
		// Minute m maps to m for 0–59. Anything else gives 60, one past the last index of the 60
		// labels.
		int startMinuteIndex=0;
		for (int i = 0; i <=59; i++) {
			if (minute==i) {
				return startMinuteIndex;
			}
			startMinuteIndex++;
		}
		return startMinuteIndex;
	}
	
	/**
	 * @TODO 返回结束分钟序号
	 * @param minute
	 *            ：分钟
	 */
	public int endMinuteIndex(int minute) {
		// Same mapping as startMinuteIndex: 0 to 59 map to themselves and anything else to 60.
		int endMinuteIndex=0;
		for (int i = 0; i <=59; i++) {
			if (minute==i) {
				return endMinuteIndex;
			}
			endMinuteIndex++;
		}
		return endMinuteIndex;
	}
	

}
