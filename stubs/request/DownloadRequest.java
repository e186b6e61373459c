// Stands in for the ixuea downloader's download info: callback a, id c, uri e, path f.
package request;

import callback.DownloadCallback;

public final class DownloadRequest {
    public DownloadCallback a;
    public String c;
    public String e;
    public String f;
}
