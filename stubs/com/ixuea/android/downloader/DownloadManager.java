// Stands in for the ixuea downloader's download manager type (the type of DownloadService.downloadManager).
package com.ixuea.android.downloader;

public interface DownloadManager {
}
