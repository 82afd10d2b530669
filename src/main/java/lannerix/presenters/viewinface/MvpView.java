/*
 * Empty marker type that most view callback interfaces here extend.
 */
package lannerix.presenters.viewinface;

public interface MvpView {
}
