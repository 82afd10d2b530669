/*
 * Callbacks a live-room presenter uses to report entering and leaving a room, and members joining,
 * leaving or already present.
 */
package lannerix.presenters.viewinface;

import lannerix.model.LiveInfoJson;

public interface EnterQuiteRoomView extends MvpView {
    public void enterRoomComplete(int id_status,boolean succ);
    public void quiteRoomComplete(int id_status,boolean isSucc,LiveInfoJson liveInfoJson);
    public void memberJoinLive(String[] member);
    public void memberQuiteLive(String[] member);
    public void alreadyInLive(String[] member);
}
