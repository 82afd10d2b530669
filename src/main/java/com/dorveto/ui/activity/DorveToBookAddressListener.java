/*
 * Applies a province chosen in the address dialog. It shows the province, stores it in preferences
 * under "provence" and reloads both service tabs of DorveToBookActivity from the activity's
 * pageNum.
 */
package com.dorveto.ui.activity;

import quavilio.six.util.PreferenceUtils;

import com.dorveto.ui.wheel.widget.ChangeAddressDialog;

class DorveToBookAddressListener implements ChangeAddressDialog.OnAddressSelectListener {
    final DorveToBookActivity bookActivity;

    DorveToBookAddressListener(DorveToBookActivity bookActivity) {
        this.bookActivity = bookActivity;
    }

    @Override
    public void onClick(String province, String city) {
        bookActivity.provenceText.setText(province);
        // The stored value is read back from the view and trimmed, so surrounding spaces do not
        // reach the preference or the jingGuo tab's request.
        bookActivity.provence = bookActivity.provenceText.getText().toString().trim();
        PreferenceUtils.putPreference("provence", bookActivity.provence);
        // A new province lists again from the first page, in both tabs.
        bookActivity.jingGuoFragment.page = bookActivity.xuMeiFragment.page = bookActivity.pageNum;
        bookActivity.jingGuoFragment.loadServices(true, bookActivity.provence, bookActivity.pageNum);
        bookActivity.xuMeiFragment.loadServices(true, province, bookActivity.pageNum);
    }
}
