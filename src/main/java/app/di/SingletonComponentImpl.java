/*
 * Root dependency graph for the whole application. Each binding is a SingletonProvider selected by
 * a numeric id and wrapped in DoubleCheck, so its object is built on the first get() and then
 * reused. Bindings read their dependencies from sibling provider fields at call time. The Api
 * needs Retrofit, which needs the OkHttpClient (itself needing the logging interceptor) and the
 * BaseUrlHolder, while DatabaseProvider needs the AppDataBase. Child components reach these
 * objects through the public provider fields.
 */
package app.di;

import android.content.Context;

import com.lorleno.tv.data.models.BaseUrlHolder;
import com.lorleno.tv.db.AppDataBase;

import app.api.Api;
import app.database.DatabaseProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.common.collect.ImmutableSet;

import javax.inject.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Root component. SingletonProvider ids map to bindings: 0 BaseUrlHolder, 1 Api, 2 Retrofit, 3
 * OkHttpClient, 4 HttpLoggingInterceptor, 5 AppDataBase, 6 DatabaseProvider.
 */
public final class SingletonComponentImpl extends SingletonComponentBase
{
    public final ApplicationContextModule applicationModule;
    public Provider<Api> apiProvider;
    public Provider<BaseUrlHolder> baseUrlHolderProvider;
    public Provider<DatabaseProvider> daoProvider;
    public Provider<AppDataBase> databaseProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public Provider<Retrofit> retrofitProvider;
    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(ApplicationContextModule applicationModule)
    {
        this.applicationModule = applicationModule;
        initialize(applicationModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationModuleParam) {
        // SingletonProvider.get() reads sibling fields only when it is called, so the order of
        // these assignments does not matter. What matters is that all seven are set before any
        // get(), and the constructor ensures this by calling initialize.
        this.baseUrlHolderProvider = DoubleCheck.provider(new SingletonProvider<>(self, 0));
        this.loggingInterceptorProvider = DoubleCheck.provider(new SingletonProvider<>(self, 4));
        this.okHttpClientProvider = DoubleCheck.provider(new SingletonProvider<>(self, 3));
        this.retrofitProvider = DoubleCheck.provider(new SingletonProvider<>(self, 2));
        this.apiProvider = DoubleCheck.provider(new SingletonProvider<>(self, 1));
        this.databaseProvider = DoubleCheck.provider(new SingletonProvider<>(self, 5));
        this.daoProvider = DoubleCheck.provider(new SingletonProvider<>(self, 6));
    }

    @Override // FragmentGetContextFix.FragmentGetContextFixEntryPoint
    public final ImmutableSet getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    @Override // ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint
    public final ActivityRetainedBuilder retainedComponentBuilder() {
        return new ActivityRetainedBuilder(self);
    }

    /**
     * The body is empty, so the call made from the application's onCreate sets no fields.
     */
    @Override // SingletonComponent
    public final void injectApplication() { }

    /**
     * One class serves all seven bindings, and providerId picks the branch in get(). An instance
     * on its own caches nothing; the reuse comes from the DoubleCheck wrapper applied in
     * initialize.
     */
    public static final class SingletonProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonComponent;
        public final int providerId;

        public SingletonProvider(SingletonComponentImpl singletonComponent, int providerId) {
            this.singletonComponent = singletonComponent;
            this.providerId = providerId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            switch (providerId) {

                case 0: // BaseUrlHolder
                {
                    // Builds a holder around a fixed base URL, and the Retrofit binding requires
                    // that string to end with a slash.
                    return (T) new BaseUrlHolder("https://service.example/tv/public/");
                }

                case 1: // Api
                {
                    // Resolving Retrofit first also builds the OkHttpClient, the logging
                    // interceptor and the BaseUrlHolder if any of them has not been requested
                    // before.
                    Retrofit retrofit = singletonComponent.retrofitProvider.get();
                    if (!Api.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
                    deque.add(Api.class);
                    // Breadth-first walk over Api and all its superinterfaces that rejects any
                    // generic one. For example, if Api extended a generic Paged<T>, the message
                    // would name Paged and then add "which is an interface of" with Api's name. An
                    // interface reached twice is simply checked twice.
                    while (!deque.isEmpty()) {
                        Class<?> candidate = deque.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                            builder.append(candidate.getName());
                            if (candidate != Api.class) {
                                builder.append(" which is an interface of ");
                                builder.append(Api.class.getName());
                            }
                            String message = builder.toString();
                            throw new IllegalArgumentException(message);
                        }
                        Collections.addAll(deque, candidate.getInterfaces());
                    }
                    // Calls on the returned Api go to the handler retrofit.create builds around retrofit.
                    Object api = retrofit.create(Api.class);
                    return (T) api;
                }

                case 2: // Retrofit
                {
                    OkHttpClient client = singletonComponent.okHttpClientProvider.get();
                    BaseUrlHolder holder = singletonComponent.baseUrlHolderProvider.get();
                    String baseUrl = holder.baseUrl;
                    Objects.requireNonNull(baseUrl, "baseUrl == null");
                    HttpUrl url = HttpUrl.get(baseUrl);
                    List<String> segments = url.pathSegments();
                    // A path ending in a slash has an empty last segment. For example, "/a/b/"
                    // yields a, b and an empty string and passes, while "/a/b" yields only a and b
                    // and throws. Resolving a relative endpoint against "/a/b" would replace b
                    // rather than append to it.
                    if (!"".equals(segments.get(segments.size() - 1))) {
                        String message = "baseUrl must end in /: " + url;
                        throw new IllegalArgumentException(message);
                    }
                    // Gson with default settings maps Java field names to JSON keys unchanged.
                    Gson gson = new GsonBuilder().create();
                    // The gson-backed converter is the only converter factory added.
                    return (T) new Retrofit.Builder().baseUrl(url).client(client)
                            .addConverterFactory(GsonConverterFactory.create(gson)).build();
                }

                case 3: // OkHttpClient
                {
                    HttpLoggingInterceptor interceptor = singletonComponent.loggingInterceptorProvider.get();
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // The interceptor from loggingInterceptorProvider is the only entry added to
                    // clientBuilder.
                    clientBuilder.addInterceptor(interceptor);
                    return (T) clientBuilder.build();
                }

                case 4: // HttpLoggingInterceptor
                {
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                    // BODY level logs the request and response lines, headers and bodies of every
                    // call made through the client.
                    interceptor.level(HttpLoggingInterceptor.Level.BODY);
                    return (T) interceptor;
                }

                case 5: // AppDataBase
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    AppDataBase database = AppDataBase.INSTANCE;
                    // Reuses AppDataBase's static instance when one already exists, so this
                    // binding and any code reading that field share one database.
                    if (database == null) {
                        synchronized (AppDataBase.LOCK) {
                            database = AppDataBase.INSTANCE;
                            // The field is re-read under the lock, so if two threads both saw null
                            // above, only the first to enter builds the database and the second
                            // uses that result.
                            if (database == null) {
                                database = AppDataBase.Companion.buildDatabase(context);
                                AppDataBase.INSTANCE = database;
                            }
                        }
                    }
                    return (T) database;
                }

                case 6: // DatabaseProvider
                {
                    // Reuses the memoized database, so the DatabaseProvider and the view models'
                    // repositories work on the same AppDataBase.
                    AppDataBase database = singletonComponent.databaseProvider.get();
                    return (T) new DatabaseProvider(database);
                }

                default:
                    // Ids come only from initialize, which uses 0 to 6, so reaching this line
                    // means a provider was created with an unknown id.
                    throw new AssertionError(providerId);
            }
        }
    }
}
