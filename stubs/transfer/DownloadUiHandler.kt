// Stand-in for the downloader's UI handler type that reports a DownloadSession's state.
package transfer

class DownloadUiHandler
