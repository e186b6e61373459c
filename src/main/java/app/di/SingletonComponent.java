/*
 * Declares the one application-level injection entry point.
 */
package app.di;

/**
 * The application's injection entry, which HiltBaseApplication calls once before super.onCreate().
 */
public interface SingletonComponent
{
    void injectApplication();
}
