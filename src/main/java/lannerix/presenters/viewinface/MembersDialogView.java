/*
 * Callback that receives the member list to show in a dialog.
 */
package lannerix.presenters.viewinface;

import java.util.ArrayList;

import lannerix.model.MemberInfo;

public interface MembersDialogView extends MvpView {
    public void showMembersList(ArrayList<MemberInfo> members);
}
