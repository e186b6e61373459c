/*
 * Holds a DownloadJob and a DownloadUiHandler together as read-only properties.
 */
package app.download

import transfer.DownloadJob
import transfer.DownloadUiHandler

class DownloadSession(
    val job: DownloadJob,
    val handler: DownloadUiHandler
)
