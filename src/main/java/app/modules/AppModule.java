package app.modules;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's module. SingletonComponentImpl reads its executor before building each binding.
 */
public final class AppModule
{
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
