package app.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class VideoPlayerActivityBase extends f.j_2 implements ce.b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public VideoPlayerActivityBase() {
        componentLock = new Object();
        injected = false;
        A(new VideoPlayerInjector(this));
    }

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory h() {
        return zd.a_2.a(this, super.h());
    }
}
