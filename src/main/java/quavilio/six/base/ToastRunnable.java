/*
 * Holds a toast message and duration posted from BaseActivity.showToast and shows the toast on the
 * UI thread using the activity's mContext.
 */
package quavilio.six.base;

class ToastRunnable implements Runnable {

	final BaseActivity activity;
	final String message;
	final int duration;

	ToastRunnable(BaseActivity activity, String message, int duration) {
		this.activity = activity;
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		activity.toast(activity.mContext, message, duration);
	}

}
