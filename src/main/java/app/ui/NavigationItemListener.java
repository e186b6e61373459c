package app.ui;

import com.google.android.material.navigation.NavigationView;
import com.lorleno.tv.ui.activities.MainActivity;

import app.playback.BaseResult;

public final class NavigationItemListener implements NavigationView.b_2 {
    public final MainActivity activity;

    public final BaseResult result;

    public NavigationItemListener(MainActivity mainActivity, BaseResult baseResult) {
        this.activity = mainActivity;
        this.result = baseResult;
    }
}
