/*
 * Validates a date and time range chosen in the ChangeBirthDialog for the SellMyWulinMijiActivity,
 * then either toasts a rejection or shows the range in timeText. The four trailing strings are
 * start hour, start minute, end hour and end minute, and each is parsed as an integer, so
 * non-numeric input throws NumberFormatException. Times earlier than now are rejected only when
 * the chosen month and day are today. On any date, the start must not come after the end.
 */
package com.dorveto.ui.activity;

import android.widget.Toast;

import com.dorveto.ui.wheel.widget.ChangeBirthDialog;

import java.util.Calendar;

class ServiceTimeSelectCallback implements ChangeBirthDialog.OnBirthSelectListener {

  final SellMyWulinMijiActivity activity;

  ServiceTimeSelectCallback(SellMyWulinMijiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(String startDate, String endDate, String string1,
      String string2, String string3, String string4) {

    // The current hour and minute come from the activity's calendar field, not from a Calendar
    // created here.
    activity.birthHour = activity.calendar.get(Calendar.HOUR_OF_DAY);
    activity.birthMinute = activity.calendar.get(Calendar.MINUTE);
    // startDate and endDate are the chosen month and day; only on today are the hours and minutes
    // compared with now's.
    boolean today = Integer.parseInt(startDate) == activity.calendar.get(Calendar.MONTH) + 1
        && Integer.parseInt(endDate) == activity.calendar.get(Calendar.DAY_OF_MONTH);
    // For example, at 14:30 today, a start hour of 13 or an end hour of 10 fails here. A start of
    // 14:20 fails on the next branch.
    if(today && (Integer.parseInt(string1)<activity.birthHour || Integer.parseInt(string3)<activity.birthHour)){
      activity.showToast("不能选择过去的时间", Toast.LENGTH_SHORT);
    }else if(today && Integer.parseInt(string1)==activity.birthHour && Integer.parseInt(string2)<activity.birthMinute){
      activity.showToast("不能选择过去的时间", Toast.LENGTH_SHORT);
    }else if(today && Integer.parseInt(string3)==activity.birthHour && Integer.parseInt(string4)<activity.birthMinute){
      activity.showToast("不能选择过去的时间", Toast.LENGTH_SHORT);
    }else if(Integer.parseInt(string1)>Integer.parseInt(string3)){
      activity.showToast("选择的时间段不正确",Toast.LENGTH_SHORT);
    }else if(Integer.parseInt(string1)==Integer.parseInt(string3) &&
        Integer.parseInt(string2)>Integer.parseInt(string4)){
      activity.showToast("选择的时间段不正确",Toast.LENGTH_SHORT);
    }else {
      // The accepted text is built from the raw strings, so no zero padding is added to any part.
      activity.timeText.setText(String.valueOf(startDate+"-"+endDate+" "+string1+":"+string2+"-"+
          string3+":"+string4));
      activity.showToast(startDate+"-"+endDate+" "+string1+":"+string2+"-"+
          string3+":"+string4, Toast.LENGTH_SHORT);
    }

  }
}
