package app.di;

import android.app.Application;

import com.lorleno.tv.LorlenoTv;

public abstract class HiltBaseApplication extends Application implements ce.b_2
{
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e()
            {
            });
    public boolean injected = false;

    @Override
    public final Object c()
    {
        return componentManager.c();
    }

    @Override
    public void onCreate()
    {
        // The flag limits injection to one run even if onCreate is called again. Injection happens
        // before super.onCreate().
        if (!injected)
        {
            injected = true;
            SingletonComponent component = (SingletonComponent) c();
            // The cast throws ClassCastException unless this application is a LorlenoTv.
            LorlenoTv application = (LorlenoTv) this;
            component.injectApplication();
        }
        super.onCreate();
    }
}
