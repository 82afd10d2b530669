/*
 * Callbacks delivering fetched user profiles, either as a typed list or as one profile.
 */
package lannerix.presenters.viewinface;

import com.tencent.TIMUserProfile;

import java.util.List;

public interface ProfileView {
    public void updateUserInfo(int type, List<TIMUserProfile> infos);
    public void updateProfileInfo(TIMUserProfile info);
}
