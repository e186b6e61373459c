// Stand-in for the downloader's job type that a DownloadSession pairs with its UI handler.
package transfer

class DownloadJob
