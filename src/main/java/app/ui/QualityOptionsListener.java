package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;
import com.kriratv.app.R;

import v5.a1_2;

public final class QualityOptionsListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public QualityOptionsListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean flag = VideoPlayerActivity.flag;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        r4.x0_2 player = VideoPlayerActivity.player;
        if (player != null) {
            q6.k_2 trackSelector = videoPlayerActivity.trackSelector;
            r6.h0_2 dialogBuilder;
            if (trackSelector != null) {
                q6.s_2 parameters;
                synchronized (trackSelector.d) {
                    parameters = trackSelector.h;
                }
                if (parameters != null) {
                    w9.v_2<a1_2, q6.r_2> overrides = parameters.y_2;
                    if (overrides != null) {
                        dialogBuilder = new r6.h0_2(videoPlayerActivity, videoPlayerActivity.getString(R.string.quality_title), player);
                        dialogBuilder.e = w9.v_2.a(overrides);
                    } else {
                        dialogBuilder = null;
                    }
                } else {
                    dialogBuilder = null;
                }
            } else {
                dialogBuilder = null;
            }
            if (dialogBuilder != null) {
                CharSequence title = dialogBuilder.b;
                Context context = dialogBuilder.a;
                Dialog dialog = null;
                // Build the dialog with the AppCompat builder through reflection, falling back to the platform builder.
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    Class<androidx.appcompat.app.AlertDialog.Builder> builderClass = androidx.appcompat.app.AlertDialog.Builder.class;
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[0] = Context.class;
                    Class<Integer> intClass = int.class;
                    parameterTypes[1] = intClass;
                    Object builder = builderClass.getConstructor(parameterTypes).newInstance(context, 0);
                    View dialogView = LayoutInflater.from((Context) androidx.appcompat.app.AlertDialog.Builder.class
                            .getMethod("getContext").invoke(builder)).inflate(R.layout.exo_track_selection_dialog, null);
                    r6.f0_2 okListener = dialogBuilder.a(dialogView);
                    androidx.appcompat.app.AlertDialog.Builder.class.getMethod("setTitle", CharSequence.class).invoke(builder, title);
                    androidx.appcompat.app.AlertDialog.Builder.class.getMethod("setView", View.class).invoke(builder, dialogView);
                    androidx.appcompat.app.AlertDialog.Builder.class
                            .getMethod("setPositiveButton", intClass, DialogInterface.OnClickListener.class)
                            .invoke(builder, android.R.string.ok, okListener);
                    androidx.appcompat.app.AlertDialog.Builder.class
                            .getMethod("setNegativeButton", intClass, DialogInterface.OnClickListener.class)
                            .invoke(builder, android.R.string.cancel, null);
                    dialog = (Dialog) androidx.appcompat.app.AlertDialog.Builder.class.getMethod("create").invoke(builder);
                } catch (ClassNotFoundException ignored) {
                } catch (Exception exception) {
                    throw new IllegalStateException(exception);
                }
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);
                    View dialogView = LayoutInflater.from(builder.getContext())
                            .inflate(R.layout.exo_track_selection_dialog, null);
                    r6.f0_2 okListener = dialogBuilder.a(dialogView);
                    dialog = builder.setTitle(title).setView(dialogView).setPositiveButton(android.R.string.ok, okListener)
                            .setNegativeButton(android.R.string.cancel, null).create();
                }
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }
}
