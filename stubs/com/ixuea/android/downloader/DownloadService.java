// Stands in for the ixuea downloader's DownloadService: the service that holds the download manager.
package com.ixuea.android.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    public static DownloadManager downloadManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
