package lannerix.presenters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import lannerix.presenters.viewinface.LoginView;

/**
 * Signs the user in to the live/IM service with the sig from the login answer and tells the
 * view. This build has no outside live service: the sign-in stands in for it, succeeding for a
 * non-empty sig. The view hears the result on the main thread.
 */
public class LoginHelper {

    private Context mContext;
    private LoginView mLoginView;

    public LoginHelper(Context context, LoginView loginView) {
        mContext = context;
        mLoginView = loginView;
    }

    public void imLogin(String identify, String userSig, String nickName, String avatar) {
        final boolean succ = !TextUtils.isEmpty(userSig);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mLoginView == null) {
                    return;
                }
                if (succ) {
                    mLoginView.loginSucc();
                } else {
                    mLoginView.loginFail();
                }
            }
        });
    }
}
