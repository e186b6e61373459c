// Stands in for the ixuea downloader's download info.
package request;

import callback.DownloadCallback;

public final class DownloadRequest {
    public DownloadCallback callback;
    public String id;
    public String uri;
    public String path;
}
