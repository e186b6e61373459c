/*
 * View-model scope component that supplies a map of view-model providers with one entry. Its
 * provider assembles a MainViewModel from singleton bindings: it first builds an ApiCaller and a
 * MainRepository, then the view model itself. The singleton objects are shared, but this provider
 * is not cached, so each get() produces new view-model, repository and caller objects.
 */
package app.di;

import android.content.Context;

import com.lorleno.tv.data.models.BaseUrlHolder;
import com.lorleno.tv.db.AppDataBase;
import com.lorleno.tv.ui.viewmodels.MainViewModel;

import app.api.Api;
import app.database.DatabaseProvider;
import app.network.ApiCaller;

import repository.MainRepository;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import retrofit2.Retrofit;

public final class ViewModelComponentImpl extends ViewModelComponentBase
{
    public MainViewModelProvider mainViewModelProvider;
    public final SingletonComponentImpl singletonComponent;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent)
    {
        this.singletonComponent = singletonComponent;
        // One provider is created per component and kept in this field, so every map returned by
        // getHiltViewModelMap() holds the same provider object.
        this.mainViewModelProvider = new MainViewModelProvider<>(singletonComponent, this);
    }

    @Override // HiltViewModelFactory.ViewModelFactoriesEntryPoint
    public final ImmutableMap getHiltViewModelMap() {
        // The key string must match the one ActivityComponentImpl.getHiltInternalFactoryFactory() lists.
        return ImmutableMap.of("com.lorleno.tv.ui.viewmodels.MainViewModel", mainViewModelProvider);
    }

    public static final class MainViewModelProvider<T> implements Provider<T>
    {
        public final ViewModelComponentImpl viewModelComponent;
        public final SingletonComponentImpl singletonComponent;

        public MainViewModelProvider(SingletonComponentImpl singletonComponent, ViewModelComponentImpl viewModelComponent)
        {
            this.singletonComponent = singletonComponent;
            this.viewModelComponent = viewModelComponent;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get()
        {
            SingletonComponentImpl component = viewModelComponent.singletonComponent;
            // apiProvider is memoized, so api here and callerApi below are the same Api instance.
            // Resolving Api also builds Retrofit and its client if they do not exist yet.
            Api api = component.apiProvider.get();
            AppDataBase database = component.databaseProvider.get();
            Retrofit retrofit = component.retrofitProvider.get();
            Api callerApi = component.apiProvider.get();
            BaseUrlHolder holder = component.baseUrlHolderProvider.get();
            ApiCaller apiCaller = new ApiCaller(retrofit, callerApi, holder);
            // A null context fails here, before the repository is constructed, which keeps the
            // non-null contract of the context binding.
            Context repositoryContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
            if (repositoryContext == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            MainRepository repository = new MainRepository(api, database, apiCaller, repositoryContext);
            DatabaseProvider dao = singletonComponent.daoProvider.get();
            // component and singletonComponent are the same root object, because the constructor
            // passes one singleton to both. Both context lookups therefore return the application
            // Context from the same module.
            Context viewModelContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
            if (viewModelContext == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return (T) new MainViewModel(repository, dao, viewModelContext);
        }
    }
}
