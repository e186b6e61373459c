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
            ub.b_2 service = DownloadService.a;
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
            if (DownloadService.a == null) {
                synchronized (tb.a_2.class) {
                    if (tb.a_2.f == null) {
                        tb.a_2.f = new tb.a_2(applicationContext);
                    }
                }
                DownloadService.a = tb.a_2.f;
            }
            DownloadService.a = DownloadService.a;
            Ref.ObjectRef refValue = new Ref.ObjectRef();
            String stringExtra = activity.getIntent().getStringExtra("url");
            File file = activity.targetFile;
            if (file != null) {
                String absolutePath = file.getAbsolutePath();
                DownloadRequest downloadInfo = new DownloadRequest();
                if (TextUtils.isEmpty(stringExtra)) {
                    throw new DownloadException("uri cannot be null.");
                }
                downloadInfo.e = stringExtra;
                if (TextUtils.isEmpty(absolutePath)) {
                    throw new DownloadException("path cannot be null.");
                }
                downloadInfo.f = absolutePath;
                System.currentTimeMillis();
                if (TextUtils.isEmpty(null)) {
                    downloadInfo.c = stringExtra;
                } else {
                    downloadInfo.c = null;
                }
                refValue.element = downloadInfo;
                downloadInfo.a = new DownloadStatusUpdater(textView, activity, button, refValue);
                tb.a_2 downloadManager = (tb.a_2) DownloadService.a;
                downloadManager.c.add(downloadInfo);
                downloadManager.a(downloadInfo);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("targetFile");
            throw null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!activity.getPackageManager().canRequestPackageInstalls()) {
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                String packageUri = String.format("package:%s", Arrays.copyOf(new Object[]{activity.getPackageName()}, 1));
                activity.startActivityForResult(intent.setData(Uri.parse(packageUri)), 1234);
                return;
            }
            activity.installApk();
        }
    }
}
