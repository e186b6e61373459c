package app.di;

import android.content.Context;

import com.lorleno.tv.data.models.BaseUrlHolder;
import com.lorleno.tv.db.AppDataBase;

import app.api.Api;
import app.database.DatabaseProvider;
import app.modules.AppModule;

import eb.u_2;

import if_.s_2;
import if_.w_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import w9.o0_2;
import w9.y;

import zf.c0_2;
import zf.g0_2;
import zf.h0_2;

/**
 * Root component. SingletonProvider ids map to bindings: 0 BaseUrlHolder, 1 Api, 2 h0_2, 3 w_2, 4
 * vf.b_2, 5 AppDataBase, 6 DatabaseProvider.
 */
public final class SingletonComponentImpl extends SingletonComponentBase
{
    public final ae.a_2 applicationModule;
    public ee.a_2<Api> apiProvider;
    public ee.a_2<BaseUrlHolder> baseUrlHolderProvider;
    public ee.a_2<DatabaseProvider> daoProvider;
    public ee.a_2<AppDataBase> databaseProvider;
    public ee.a_2<w_2> okHttpClientProvider;
    public ee.a_2<vf.b_2> loggingInterceptorProvider;
    public ee.a_2<h0_2> retrofitProvider;
    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(ae.a_2 applicationModule)
    {
        this.applicationModule = applicationModule;
        initialize(applicationModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ae.a_2 applicationModuleParam) {
        // Assignment order is free because SingletonProvider reads sibling provider fields only
        // inside get(). Every field just needs setting before the first get(). Dependencies run
        // 1→2, 2→3 and 0, 3→4, and 6→5.
        this.baseUrlHolderProvider = de.a_2.a(new SingletonProvider<>(self, 0));
        this.loggingInterceptorProvider = de.a_2.a(new SingletonProvider<>(self, 4));
        this.okHttpClientProvider = de.a_2.a(new SingletonProvider<>(self, 3));
        this.retrofitProvider = de.a_2.a(new SingletonProvider<>(self, 2));
        this.apiProvider = de.a_2.a(new SingletonProvider<>(self, 1));
        this.databaseProvider = de.a_2.a(new SingletonProvider<>(self, 5));
        this.daoProvider = de.a_2.a(new SingletonProvider<>(self, 6));
    }

    @Override // xd.a_2.a_3
    public final o0_2 b() {
        int c = y.c;
        return o0_2.j;
    }

    @Override // dagger.hilt.android.internal.managers.c_2.a_2
    public final ActivityRetainedBuilder c() {
        return new ActivityRetainedBuilder(self);
    }

    @Override // SingletonComponent
    public final void injectApplication() { }

    /**
     * One class serves all bindings, with providerId choosing the case in get(). A new binding
     * needs both an id in initialize and a case below.
     */
    public static final class SingletonProvider<T> implements ee.a_2<T> {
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
                    ExecutorService moduleExecutor = AppModule.executor;
                    // The URL must end in "/", because case 2 rejects a base URL whose last path
                    // segment is not empty.
                    return (T) new BaseUrlHolder("https://service.example/tv/public/");
                }

                case 1: // Api
                {
                    h0_2 retrofit = singletonComponent.retrofitProvider.get();
                    ExecutorService moduleExecutor = AppModule.executor;
                    // Api must be an interface, and neither it nor any interface it extends may
                    // declare type parameters.
                    if (!Api.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
                    deque.add(Api.class);
                    // Walks Api and its superinterfaces breadth-first. The message also names Api
                    // when the offending type is one of its parents.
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
                    // When retrofit.g is set, every non-static Api method is passed to retrofit.b
                    // here. Default methods are skipped while platform.a is true.
                    if (retrofit.g) {
                        c0_2 platform = c0_2.c;
                        for (Method method : Api.class.getDeclaredMethods()) {
                            if ((platform.a && method.isDefault() ? 1 : 0) == 0
                                    && !Modifier.isStatic(method.getModifiers())) {
                                retrofit.b(method);
                            }
                        }
                    }
                    // Calls on the returned Api go to the g0_2 handler built around retrofit.
                    Object api = Proxy.newProxyInstance(Api.class.getClassLoader(), new Class[]{Api.class},
                            new g0_2(retrofit));
                    return (T) api;
                }

                case 2: // h0_2
                {
                    w_2 client = singletonComponent.okHttpClientProvider.get();
                    BaseUrlHolder holder = singletonComponent.baseUrlHolderProvider.get();
                    ExecutorService moduleExecutor = AppModule.executor;
                    c0_2 platform = c0_2.c;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    String baseUrl = holder.baseUrl;
                    // A null baseUrl fails here with "baseUrl == null" before any parsing.
                    Objects.requireNonNull(baseUrl, "baseUrl == null");
                    s_2.a_2 urlBuilder = new s_2.a_2();
                    urlBuilder.d(null, baseUrl);
                    s_2 url = urlBuilder.a();
                    List<String> segments = url.f;
                    // Only a trailing "/" leaves an empty last segment. A path ending "public/"
                    // passes, and one ending "public" throws.
                    if (!"".equals(segments.get(segments.size() - 1))) {
                        String message = "baseUrl must end in /: " + url;
                        throw new IllegalArgumentException(message);
                    }
                    gb.j_2 excluder = gb.j_2.f;
                    u_2 longPolicy = u_2.DEFAULT;
                    eb.b_2 namingPolicy = eb.b_2.IDENTITY;
                    HashMap instanceCreators = new HashMap<>();
                    ArrayList factories = new ArrayList<>();
                    ArrayList hierarchyFactories = new ArrayList<>();
                    eb.w_2 objectToNumber = eb.w_2.DOUBLE;
                    eb.w_2 numberToNumber = eb.w_2.LAZILY_PARSED_NUMBER;
                    LinkedList reflectionFilters = new LinkedList<>();
                    int size = factories.size();
                    // Both factory lists are empty here, so capacity is 0 + 0 + 3 = 3 and
                    // allFactories stays empty.
                    int capacity = hierarchyFactories.size() + size + 3;
                    ArrayList allFactories = new ArrayList<>(capacity);
                    // Plain factories go in reversed, followed by the hierarchy factories
                    // reversed.
                    allFactories.addAll(factories);
                    Collections.reverse(allFactories);
                    ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
                    Collections.reverse(reversedHierarchy);
                    allFactories.addAll(reversedHierarchy);
                    boolean sqlTypesSupported = kb.d_2.a;
                    // gson receives copies, so these local collections are not shared with it.
                    HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
                    ArrayList factoriesCopy = new ArrayList<>(factories);
                    ArrayList hierarchyFactoriesCopy = new ArrayList<>(hierarchyFactories);
                    ArrayList reflectionFiltersCopy = new ArrayList<>(reflectionFilters);
                    eb.i_2 gson = new eb.i_2(excluder, namingPolicy, instanceCreatorsCopy, true, true, true, longPolicy,
                            factoriesCopy, hierarchyFactoriesCopy, allFactories, objectToNumber, numberToNumber,
                            reflectionFiltersCopy);
                    // The gson-backed converter is the only entry in converterFactories.
                    converterFactories.add(new ag.a_2(gson));
                    Executor executor = platform.a();
                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                    zf.m_2 defaultAdapterFactory = new zf.m_2(executor);
                    int hasDefaultMethods = platform.a ? 1 : 0;
                    // Entries from callAdapterFactories stay first. With platform.a set, zf.h_2.a
                    // precedes the default adapter factory; otherwise the default one is alone.
                    adapterFactories.addAll(hasDefaultMethods != 0
                            ? Arrays.asList(new zf.c_2.a_2[]{zf.h_2.a, defaultAdapterFactory})
                            : Collections.singletonList(defaultAdapterFactory));
                    // Sized for zf.a_2, the converter factories and the optional zf.y.a: 1 + 1 + 1
                    // = 3 with platform.a, 2 without.
                    int converterCapacity = converterFactories.size() + 1 + hasDefaultMethods;
                    ArrayList allConverters = new ArrayList<>(converterCapacity);
                    // zf.a_2 always comes first, then the gson converter, then zf.y.a only when
                    // platform.a is set.
                    allConverters.add(new zf.a_2());
                    allConverters.addAll(converterFactories);
                    allConverters.addAll(hasDefaultMethods != 0 ? Collections.singletonList(zf.y.a) : Collections.emptyList());
                    // Wrapped unmodifiable so the lists cannot be changed through these
                    // references.
                    List converters = Collections.unmodifiableList(allConverters);
                    List adapters = Collections.unmodifiableList(adapterFactories);
                    return (T) new h0_2(client, url, converters, adapters, executor);
                }

                case 3: // w_2
                {
                    vf.b_2 interceptor = singletonComponent.loggingInterceptorProvider.get();
                    ExecutorService moduleExecutor = AppModule.executor;
                    w_2.a_2 clientBuilder = new w_2.a_2();
                    // The interceptor from loggingInterceptorProvider is the only entry added to
                    // clientBuilder.c.
                    clientBuilder.c.add(interceptor);
                    return (T) new w_2(clientBuilder);
                }

                case 4: // vf.b_2
                {
                    ExecutorService moduleExecutor = AppModule.executor;
                    vf.b_2 interceptor = new vf.b_2(0);
                    interceptor.c = 4;
                    return (T) interceptor;
                }

                case 5: // AppDataBase
                {
                    // A null context from the application module aborts with NullPointerException
                    // instead of building a database.
                    Context context = singletonComponent.applicationModule.a;
                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    ExecutorService moduleExecutor = AppModule.executor;
                    AppDataBase existing = AppDataBase.INSTANCE;
                    AppDataBase database = AppDataBase.INSTANCE;
                    // INSTANCE is read again under AppDataBase.LOCK so two threads cannot both
                    // call buildDatabase.
                    if (database == null) {
                        synchronized (AppDataBase.LOCK) {
                            database = AppDataBase.INSTANCE;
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
                    // Wraps the AppDataBase obtained through databaseProvider, the same path case
                    // 5 serves.
                    AppDataBase database = singletonComponent.databaseProvider.get();
                    ExecutorService moduleExecutor = AppModule.executor;
                    return (T) new DatabaseProvider(database);
                }

                default:
                    // Reached only if a SingletonProvider is created with an id outside 0 to 6.
                    throw new AssertionError(providerId);
            }
        }
    }
}
