// Stands in for the ixuea downloader's download callback: the states of one download.
package callback;

import failure.DownloadException;

public interface DownloadCallback {
    void onPreparing();

    void onWaiting();

    void onPaused();

    void onProgress(long progress, long total);

    void onReset();

    void onSuccess();

    void onFailure(DownloadException exception);
}
