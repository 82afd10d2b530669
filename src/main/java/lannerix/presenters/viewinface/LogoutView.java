/*
 * Callback telling the view whether logout succeeded or failed.
 */
package lannerix.presenters.viewinface;

public interface LogoutView extends MvpView {
    public void logoutSucc();
    public void logoutFail();
}
