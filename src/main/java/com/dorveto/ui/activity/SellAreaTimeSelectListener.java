/*
 * Checks a month, day and start/end time picked in ChangeBirthDialog against the activity's
 * calendar. If the choice is valid, it stores the range as beginTime and endTime and shows it.
 * Each rejection shows a toast and returns before anything except hour and minute is changed.
 */
package com.dorveto.ui.activity;

import android.widget.Toast;

import com.dorveto.ui.wheel.widget.ChangeBirthDialog;

import java.io.File;
import java.util.Calendar;

/**
 * 精准时间选择后回调
 *
 */
class SellAreaTimeSelectListener implements ChangeBirthDialog.OnBirthSelectListener {
	/** 拥有该回调的Activity */
	final MySellAreaListActivity activity;

	SellAreaTimeSelectListener(MySellAreaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(String bMonth, String bDay, String bHour, String bMinute, String eHour, String eMinute) {
		activity.hour=activity.calendar.get(Calendar.HOUR_OF_DAY);
		activity.minute=activity.calendar.get(Calendar.MINUTE);
		// A day before today is in the past and a later day is not; on today the hours and minutes
		// are compared with now's.
		int chosenDay=Integer.parseInt(bMonth)*100+Integer.parseInt(bDay);
		// Month and day are packed as month*100+day, with +1 because Calendar.MONTH counts from 0.
		// For example, March 3 becomes 303; it is below 315 for March 15, so it is rejected.
		int today=(activity.calendar.get(Calendar.MONTH)+1)*100+activity.calendar.get(Calendar.DAY_OF_MONTH);
		if(chosenDay<today){
			activity.showToast("不能选择过去的时间", Toast.LENGTH_SHORT);
			return;
		}
		if(chosenDay==today){
			// On today's date, an end hour before the current hour is rejected as well as a start
			// hour.
			if(Integer.parseInt(bHour)<activity.hour||Integer.parseInt(eHour)<activity.hour){
				activity.showToast("不能选择过去的时间", Toast.LENGTH_SHORT);
				return;
			}
			if(Integer.parseInt(bHour)==activity.hour&&Integer.parseInt(bMinute)<activity.minute){
				activity.showToast("不能选择过去的时间",Toast.LENGTH_SHORT);
				return;
			}
			if(Integer.parseInt(eHour)==activity.hour&&Integer.parseInt(eMinute)<activity.minute){
				activity.showToast("不能选择过去的时间",Toast.LENGTH_SHORT);
				return;
			}
		}
		// For example, 14:30 to 14:20 passes this hour check but fails the minute check below.
		if(Integer.parseInt(bHour)>Integer.parseInt(eHour)){
			activity.showToast("选择的时间段不正确", Toast.LENGTH_SHORT);
			return;
		}
		if(Integer.parseInt(bHour)==Integer.parseInt(eHour)&&Integer.parseInt(bMinute)>Integer.parseInt(eMinute)){
			activity.showToast("选择的时间段不正确", Toast.LENGTH_SHORT);
			return;
		}
		// Minutes below 10 get a leading zero, so 5 becomes "05"; hours are left unpadded.
		if(Integer.parseInt(bMinute)<10){
			bMinute="0"+bMinute;
		}
		if(Integer.parseInt(eMinute)<10){
			eMinute="0"+eMinute;
		}
		activity.beginTime=""+activity.year+ File.separatorChar +bMonth+File.separatorChar+bDay+" "+bHour+":"+bMinute+":00";
		activity.endTime=""+activity.year+ File.separatorChar +bMonth+File.separatorChar+bDay+" "+eHour+":"+eMinute+":00";
		activity.timeText.setText(String.valueOf(bMonth+"-"+bDay+" "+bHour+":"+bMinute+"-"+eHour+":"+eMinute));
		activity.showToast(bMonth+"-"+bDay+" "+bHour+":"+bMinute+"-"+eHour+":"+eMinute,Toast.LENGTH_SHORT);
	}
}
