/*
 * Carries a message and duration from BaseFragment.showToast to the UI thread, where run shows the
 * toast through the fragment's cached activity.
 */
package quavilio.six.base;

class FragmentToastRunnable implements Runnable {

	final BaseFragment fragment;
	final String message;
	final int duration;

	FragmentToastRunnable(BaseFragment fragment, String message, int duration) {
		this.fragment = fragment;
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		fragment.toast(fragment.activity, message, duration);
	}

}
