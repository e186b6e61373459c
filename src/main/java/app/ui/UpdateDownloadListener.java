/*
 * Drives the update screen's download button. While activity.isDownloading is false, a click makes
 * sure DownloadService is running and sets up the shared download manager. It then downloads the
 * file named by the intent's "url" extra to activity.targetFile, with a DownloadStatusUpdater
 * reporting to the info text and the button. Once isDownloading is true, on API 26 and above a
 * click either sends the user to grant install permission or calls installApk. Below API 26 it
 * does nothing.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import failure.DownloadException;
import com.ixuea.android.downloader.DownloadManagerImpl;
import com.ixuea.android.downloader.DownloadService;
import com.lorleno.tv.ui.activities.UpdateActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import request.DownloadRequest;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class UpdateDownloadListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public UpdateDownloadListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.isDownloading) {
            TextView textView = activity.getBinding().info;
            Button button = activity.getBinding().download;
            Context applicationContext = activity.getApplicationContext();
            // Scans running services for DownloadService by class name. On API 26 and above this
            // call still returns the app's own services, which is all the check needs.
            List runningServices = ((ActivityManager) applicationContext.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE);
            boolean isServiceRunning = false;
            if (runningServices != null && runningServices.size() != 0) {
                int i = 0;
                while (true) {
                    if (i >= runningServices.size()) {
                        break;
                    } else if (((ActivityManager.RunningServiceInfo) runningServices.get(i)).service.getClassName().equals(DownloadService.class.getName())) {
                        isServiceRunning = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            if (!isServiceRunning) {
                applicationContext.startService(new Intent(applicationContext, DownloadService.class));
            }
            // The manager is a process-wide singleton, created under the class lock and stored in
            // a static field so later clicks reuse it.
            if (DownloadService.downloadManager == null) {
                synchronized (DownloadManagerImpl.class) {
                    if (DownloadManagerImpl.instance == null) {
                        DownloadManagerImpl.instance = new DownloadManagerImpl(applicationContext);
                    }
                }
                DownloadService.downloadManager = DownloadManagerImpl.instance;
            }
            // The holder is pointed at the request before the callback is built, so
            // DownloadStatusUpdater can reach the request through it.
            Ref.ObjectRef refValue = new Ref.ObjectRef();
            String url = activity.getIntent().getStringExtra("url");
            File file = activity.targetFile;
            if (file != null) {
                String absolutePath = file.getAbsolutePath();
                DownloadRequest downloadInfo = new DownloadRequest();
                // A missing or empty url extra, or an empty path, throws DownloadException out of
                // the click handler.
                if (TextUtils.isEmpty(url)) {
                    throw new DownloadException("uri cannot be null.");
                }
                downloadInfo.uri = url;
                if (TextUtils.isEmpty(absolutePath)) {
                    throw new DownloadException("path cannot be null.");
                }
                downloadInfo.path = absolutePath;
                if (TextUtils.isEmpty(null)) {
                    downloadInfo.id = url;
                } else {
                    downloadInfo.id = null;
                }
                refValue.element = downloadInfo;
                downloadInfo.callback = new DownloadStatusUpdater(textView, activity, button, refValue);
                DownloadManagerImpl downloadManager = (DownloadManagerImpl) DownloadService.downloadManager;
                downloadManager.downloads.add(downloadInfo);
                downloadManager.download(downloadInfo);
                return;
            }
            // targetFile must be set before the first click, otherwise this throws.
            Intrinsics.throwUninitializedPropertyAccessException("targetFile");
            throw null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!activity.getPackageManager().canRequestPackageInstalls()) {
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                // Yields "package:" followed by this app's package name, so the settings screen
                // opens for this app. The result comes back with request code 1234.
                String packageUri = String.format("package:%s", Arrays.copyOf(new Object[]{activity.getPackageName()}, 1));
                activity.startActivityForResult(intent.setData(Uri.parse(packageUri)), 1234);
                return;
            }
            activity.installApk();
        }
    }
}
