/*
 * Callback reporting a location fix: error code, coordinates and city.
 */
package lannerix.presenters.viewinface;

public interface LocationView extends MvpView{
    void onLocationChanged(int error, double latitude, double lontitude, String city);
}
