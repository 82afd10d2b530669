/*
 * Callbacks reporting upload progress in percent and the final result code with its key.
 */
package lannerix.presenters.viewinface;

public interface UploadView {
    void onUploadResult(int code, String key);

    void onUploadProcess(int percent);
}
