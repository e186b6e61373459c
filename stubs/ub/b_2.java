// Stands in for the ixuea downloader's download manager type (the type of DownloadService.a).
package ub;

public interface b_2 {
}
