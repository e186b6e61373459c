/*
 * Application base class that owns the root dependency graph. The component manager creates the
 * SingletonComponentImpl through the supplier when it is first requested. onCreate requests it and
 * runs application injection before the framework's own onCreate.
 */
package app.di;

import android.app.Application;

import com.lorleno.tv.LorlenoTv;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object>
{
    /**
     * The supplier wraps this application in an ApplicationContextModule, which the singleton
     * component then uses as the source of its Context.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier()
            {
                @Override
                public Object get()
                {
                    return new SingletonComponentImpl(new ApplicationContextModule(HiltBaseApplication.this));
                }
            });
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate()
    {
        // The flag makes injection run at most once per instance, even if onCreate is entered
        // again.
        if (!injected)
        {
            injected = true;
            SingletonComponent component = (SingletonComponent) generatedComponent();
            // The cast throws ClassCastException unless this application is a LorlenoTv.
            LorlenoTv application = (LorlenoTv) this;
            component.injectApplication();
        }
        super.onCreate();
    }
}
