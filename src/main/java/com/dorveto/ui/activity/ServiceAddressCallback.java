/*
 * Receives the two values picked in the ChangeAddressDialog on the SellMyWulinMijiActivity. It
 * toasts them joined by a hyphen and shows them separated by a space in positionText.
 */
package com.dorveto.ui.activity;

import android.widget.Toast;

import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

class ServiceAddressCallback implements ChangeAddressDialog.OnAddressSelectListener {

  final SellMyWulinMijiActivity activity;

  ServiceAddressCallback(SellMyWulinMijiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(String string1, String string2) {
    activity.showToast(string1 + "-" + string2, Toast.LENGTH_SHORT);
    activity.positionText.setText(String.valueOf(string1+" "+string2));
  }
}
