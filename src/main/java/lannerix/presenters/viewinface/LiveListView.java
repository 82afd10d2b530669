/*
 * Callback that receives the first page of live rooms.
 */
package lannerix.presenters.viewinface;

import java.util.ArrayList;

import lannerix.model.LiveInfoJson;

public interface LiveListView extends MvpView {
    public void showFirstPage(ArrayList<LiveInfoJson> liveInfoJsons);
}
