// Stands in for the ixuea downloader's DownloadException.
package failure;

public class DownloadException extends RuntimeException {
    public DownloadException(String message) {
        super(message);
    }
}
