/*
 * Callback telling the view whether login succeeded or failed.
 */
package lannerix.presenters.viewinface;

public interface LoginView extends MvpView {
    public void loginSucc();
    public void loginFail();
}
