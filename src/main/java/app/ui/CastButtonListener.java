package app.ui;

import android.view.View;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class CastButtonListener implements View.OnClickListener {
    public final a7.b_2 castContext;

    public CastButtonListener(a7.b_2 castContext) {
        this.castContext = castContext;
    }

    @Override
    public final void onClick(View view) {
        boolean flag = VideoPlayerActivity.flag;
        a7.b_2 castContext = this.castContext;
        x4.k_2 castWrapper = new x4.k_2(castContext);
        castWrapper.i = new f8.d0_2();
    }
}
