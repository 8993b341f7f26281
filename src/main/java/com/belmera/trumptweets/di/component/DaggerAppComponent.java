/*
 * Builds one application-wide dependency graph from five modules and hands out nested activity and
 * fragment components that draw on it. The Builder fills in default modules, then initialize wires
 * every app-level provider in dependency order, each wrapped in DoubleCheck so a binding yields
 * one cached instance for the life of the component. create makes a fresh ActivityComponentImpl
 * whose providers are cached per activity component. Its createFragmentComponent makes a
 * FragmentComponentImpl cached per fragment component. The inner classes read the enclosing
 * components' provider fields directly, so app-level objects such as repositories, preferences and
 * relays are the same instances across all activities and fragments.
 */
package com.belmera.trumptweets.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;

import com.squareup.sqlbrite2.SqlBrite;

import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.gson.Gson;
import com.belmera.trumptweets.adapter.TweetAdapter;
import com.belmera.trumptweets.di.module.ActivityModule;
import com.belmera.trumptweets.di.module.ActivityProvider;
import com.belmera.trumptweets.di.module.ApiServiceProvider;
import com.belmera.trumptweets.di.module.HomeAdapterFactory;
import com.belmera.trumptweets.di.module.AppModule;
import com.belmera.trumptweets.di.module.DatabaseModule;
import com.belmera.trumptweets.di.module.BillingClientProvider;
import com.belmera.trumptweets.di.module.BillingManagerProvider;
import com.belmera.trumptweets.di.module.CacheDataSourceFactoryProvider;
import com.belmera.trumptweets.di.module.CacheModule;
import com.belmera.trumptweets.di.module.ContextProvider;
import com.belmera.trumptweets.di.module.DataModule;
import com.belmera.trumptweets.di.module.DatabaseFactory;
import com.belmera.trumptweets.di.module.GdprDialogHelperProvider;
import com.belmera.trumptweets.di.module.FragmentModule;
import com.belmera.trumptweets.di.module.GsonProvider;
import com.belmera.trumptweets.di.module.ItemListProvider;
import com.belmera.trumptweets.di.module.LayoutInflaterProvider;
import com.belmera.trumptweets.di.module.NetworkModule;
import com.belmera.trumptweets.di.module.ObjectRelayProvider;
import com.belmera.trumptweets.di.module.OkHttpClientProvider;
import com.belmera.trumptweets.di.module.OpenHelperFactory;
import com.belmera.trumptweets.di.module.TweetRepositoryProvider;
import com.belmera.trumptweets.di.module.RetrofitProvider;
import com.belmera.trumptweets.di.module.FavoritesAdapterFactory;
import com.belmera.trumptweets.di.module.SharedPreferencesFactory;
import com.belmera.trumptweets.di.module.SqlBriteFactory;
import com.belmera.trumptweets.di.module.TransformerFactory;
import com.belmera.trumptweets.di.module.TagAdapterFactory;
import com.belmera.trumptweets.di.module.TagRelayProvider;
import com.belmera.trumptweets.di.module.AnalyticsTrackerProvider;
import com.belmera.trumptweets.di.module.ProfileRelayProvider;
import com.belmera.trumptweets.di.module.StatusRepositoryProvider;
import com.belmera.trumptweets.di.module.DeviceTokenRepositoryProvider;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.model.UserProfile;
import com.belmera.trumptweets.repository.BillingRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;
import com.belmera.trumptweets.repository.TweetRepository;
import com.belmera.trumptweets.service.ApiService;
import com.belmera.trumptweets.support.AnalyticsTracker;
import com.belmera.trumptweets.support.GdprDialogHelper;
import com.belmera.trumptweets.support.RateDialog;
import com.belmera.trumptweets.support.RateDialogFactory;
import com.belmera.trumptweets.support.RateDialogMembersInjector;
import com.belmera.trumptweets.view.AboutFragment;
import com.belmera.trumptweets.view.AboutFragmentInjector;
import com.belmera.trumptweets.view.BaseActivityInjector;
import com.belmera.trumptweets.view.BaseFragmentInjector;
import com.belmera.trumptweets.view.BaseListFragmentInjector;
import com.belmera.trumptweets.view.MainActivity;
import com.belmera.trumptweets.view.MainActivityInjector;
import com.belmera.trumptweets.view.SettingsFragment;
import com.belmera.trumptweets.view.SettingsFragmentInjector;
import com.belmera.trumptweets.view.SplashActivity;
import com.belmera.trumptweets.view.SplashActivityInjector;
import com.belmera.trumptweets.view.StatusFragment;
import com.belmera.trumptweets.view.StatusFragmentInjector;
import com.belmera.trumptweets.view.VideoPlayerActivity;
import com.belmera.trumptweets.view.VideoPlayerActivityInjector;

import io.reactivex.ObservableTransformer;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and then only read, by this class and by
   * the inner components.
   */
  private javax.inject.Provider<SqlBrite> sqlBriteProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<SQLiteOpenHelper> databaseHelperProvider;

  private javax.inject.Provider<com.squareup.sqlbrite2.BriteDatabase> briteDatabaseProvider;

  private javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<Retrofit> retrofitProvider;

  private javax.inject.Provider<ApiService> serviceProvider;

  private javax.inject.Provider<StatusRepository> statusRepositoryProvider;

  private javax.inject.Provider<CacheDataSourceFactory> cacheDataSourceFactoryProvider;

  private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  private javax.inject.Provider<com.jakewharton.rxrelay2.PublishRelay<UserProfile>> userProfileSubjectProvider;

  private javax.inject.Provider<com.jakewharton.rxrelay2.PublishRelay<Object>> subjectProvider;

  private javax.inject.Provider<ObservableTransformer<Object, Object>> transformerProvider;

  private javax.inject.Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private javax.inject.Provider<com.github.lukaspili.reactivebilling.ReactiveBilling> billingClientProvider;

  private javax.inject.Provider<BillingRepository> billingRepositoryProvider;

  private javax.inject.Provider<com.jakewharton.rxrelay2.PublishRelay<Tag>> tagSubjectProvider;

  private javax.inject.Provider<TweetRepository> tweetRepositoryProvider;

  private javax.inject.Provider<com.belmera.trumptweets.repository.StatusRepository<Rsvp>> itemListProvider;

  /**
   * Only reached from Builder.build, which has already replaced missing optional modules with
   * defaults, so every argument here is non-null.
   */
  private DaggerAppComponent(
      DatabaseModule databaseModule,
      AppModule appModule,
      DataModule dataModule,
      NetworkModule networkModule,
      CacheModule cacheModule) {
    initialize(databaseModule, appModule, dataModule, networkModule, cacheModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider has to be set before a later factory takes it as
   * input. For example, databaseHelperProvider needs contextProvider, and briteDatabaseProvider needs
   * sqlBriteProvider and databaseHelperProvider. Moving a line above its inputs would pass null
   * into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      DatabaseModule databaseModule,
      AppModule appModule,
      DataModule dataModule,
      NetworkModule networkModule,
      CacheModule cacheModule) {
    // SqlBrite needs nothing but the module, so it can be wired first.
    this.sqlBriteProvider =
        dagger.internal.DoubleCheck.provider(SqlBriteFactory.create(databaseModule));
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextProvider.create(appModule));
    this.databaseHelperProvider =
        dagger.internal.DoubleCheck.provider(
            OpenHelperFactory.create(databaseModule, contextProvider));
    this.briteDatabaseProvider =
        dagger.internal.DoubleCheck.provider(
            DatabaseFactory.create(
                databaseModule,
                sqlBriteProvider,
                databaseHelperProvider
            ));
    // This one OkHttp client instance is shared by Retrofit and by the media cache data source
    // factory below.
    this.okHttpClientProvider =
        dagger.internal.DoubleCheck.provider(OkHttpClientProvider.create(networkModule));
    this.gsonProvider =
        dagger.internal.DoubleCheck.provider(GsonProvider.create(appModule));
    // Both inputs, the HTTP client and Gson, are assigned just above, so the Retrofit instance
    // reuses the same cached client and Gson.
    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(
            RetrofitProvider.create(
                                networkModule,
                                okHttpClientProvider,
                                gsonProvider
                        )
        );
    // The API service is derived from the single Retrofit instance, so every consumer of
    // serviceProvider gets the same service object.
    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(
            ApiServiceProvider.create(
                networkModule,
                retrofitProvider));
    // Joins the database chain (helper and BriteDatabase) with the network chain (service), so it
    // must come after both.
    this.statusRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            StatusRepositoryProvider.create(
                dataModule,
                databaseHelperProvider,
                briteDatabaseProvider,
                serviceProvider)
        );
    // Takes the shared context and OkHttp client, so cached media downloads go through the same
    // HTTP client as API calls.
    this.cacheDataSourceFactoryProvider =
        dagger.internal.DoubleCheck.provider(
            CacheDataSourceFactoryProvider.create(
                cacheModule,
                contextProvider,
                okHttpClientProvider));
    this.sharedPreferencesProvider =
        dagger.internal.DoubleCheck.provider(
            SharedPreferencesFactory.create(appModule, contextProvider));
    // The relays take no inputs. Because DoubleCheck caches them, every consumer holds the same
    // relay, so a value one consumer accepts reaches the subscribers registered by any other.
    this.userProfileSubjectProvider =
        dagger.internal.DoubleCheck.provider(ProfileRelayProvider.create(dataModule));
    this.subjectProvider = dagger.internal.DoubleCheck.provider(ObjectRelayProvider.create(dataModule));
    this.transformerProvider =
        dagger.internal.DoubleCheck.provider(TransformerFactory.create(appModule));
    // Depends on five providers set earlier: repository, preferences, both subjects and
    // transformerProvider.
    this.deviceTokenRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            DeviceTokenRepositoryProvider.create(
                dataModule,
                statusRepositoryProvider,
                sharedPreferencesProvider,
                userProfileSubjectProvider,
                subjectProvider,
                transformerProvider));
    // The billing client depends only on the context. The billing repository built from it is
    // cached, so MainActivity, SettingsFragment and AboutFragment all receive one
    // BillingRepository.
    this.billingClientProvider =
        dagger.internal.DoubleCheck.provider(
            BillingClientProvider.create(appModule, contextProvider));
    // Shares transformerProvider with deviceTokenRepositoryProvider and tweetRepositoryProvider.
    this.billingRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            BillingManagerProvider.create(
                dataModule,
                billingClientProvider,
                transformerProvider));
    // The tag relay is passed both to MainActivity and to the tag adapter factory in the fragment
    // component, so both see the same relay instance.
    this.tagSubjectProvider =
        dagger.internal.DoubleCheck.provider(TagRelayProvider.create(dataModule));
    // Reuses the same StatusRepository instance that the device token repository was given, so
    // both repositories work against one shared data layer.
    this.tweetRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            TweetRepositoryProvider.create(
                dataModule,
                statusRepositoryProvider,
                transformerProvider));
    // The item list repository takes only the data module. The home and favorites adapter
    // factories and StatusFragment all receive this one cached instance.
    this.itemListProvider = dagger.internal.DoubleCheck.provider(ItemListProvider.create(dataModule));
  }

  @Override
  public ActivityComponent create(ActivityModule activityModule) {
    // A null module fails here with a NullPointerException, before any activity-level provider is
    // created.
    dagger.internal.Preconditions.checkNotNull(activityModule);
    // Each call yields a separate activity component, so activity-level objects such as the GDPR
    // helper or analytics tracker are cached per call, not app-wide.
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * AppModule is the only required module. The others receive default instances in build() when no
   * setter was called. databaseModule has no setter, so it is always the default instance.
   */
  public static final class Builder {
    private DatabaseModule databaseModule;

    private AppModule appModule;

    private DataModule dataModule;

    private NetworkModule networkModule;

    private CacheModule cacheModule;

    private Builder() {}

    /**
     * Null is rejected immediately. If a setter is called again, the later module replaces the
     * earlier one.
     */
    public Builder networkModule(NetworkModule networkModule) {
      dagger.internal.Preconditions.checkNotNull(networkModule);
      this.networkModule = networkModule;
      return this;
    }

    public Builder appModule(AppModule appModule) {
      dagger.internal.Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Each build constructs a new DaggerAppComponent with its own cached instances. Defaults are
     * stored back into the builder fields, so a second build reuses the same module objects.
     */
    public AppComponent build() {
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // AppModule has no default and must be supplied.
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      return new DaggerAppComponent(databaseModule, appModule, dataModule, networkModule, cacheModule);
    }

    public Builder cacheModule(CacheModule cacheModule) {
      dagger.internal.Preconditions.checkNotNull(cacheModule);
      this.cacheModule = cacheModule;
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      dagger.internal.Preconditions.checkNotNull(dataModule);
      this.dataModule = dataModule;
      return this;
    }
  }

  /**
   * An inner class, not static, so besides its own activity-scoped providers it reads the
   * enclosing component's app-level providers, such as sharedPreferencesProvider and
   * deviceTokenRepositoryProvider.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

    private javax.inject.Provider<GdprDialogHelper> gdprDialogHelperProvider;

    private javax.inject.Provider<LayoutInflater> layoutInflaterProvider;

    private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * activityProvider is assigned first because the GDPR helper, layout inflater and analytics
     * tracker factories all take it as input.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ActivityModule activityModule) {
      this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(activityModule));
      this.gdprDialogHelperProvider =
          dagger.internal.DoubleCheck.provider(
              GdprDialogHelperProvider.create(activityModule, activityProvider));
      this.layoutInflaterProvider =
          dagger.internal.DoubleCheck.provider(LayoutInflaterProvider.create(activityModule, activityProvider));
      this.analyticsTrackerProvider =
          dagger.internal.DoubleCheck.provider(AnalyticsTrackerProvider.create(activityModule, activityProvider));
    }

    /**
     * Not cached: each call builds a new RateDialog. The factory receives preferences, activity
     * and inflater, and the members injector then sets the same three values again on the result.
     */
    private RateDialog rateDialog() {
      return injectRateDialog(
          RateDialogFactory.newInstance(
              sharedPreferencesProvider.get(),
              activityProvider.get(),
              layoutInflaterProvider.get()));
    }

    @Override
    public void inject(MainActivity target) {
      injectMainActivity(target);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Base-class fields are set through BaseActivityInjector; the same two calls open the
      // SplashActivity and VideoPlayerActivity injectors, so all three activities get the same
      // activity and cache factory instances.
      BaseActivityInjector.injectActivity(instance, activityProvider.get());
      BaseActivityInjector.injectCacheDataSourceFactory(
          instance, cacheDataSourceFactoryProvider.get());
      MainActivityInjector.injectContext(instance, contextProvider.get());
      // The billing manager and device token repository are app-level, so they are the same
      // instances given to fragments and to other activity components.
      MainActivityInjector.injectBillingManager(instance, billingRepositoryProvider.get());
      MainActivityInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
      MainActivityInjector.injectTagSubject(instance, tagSubjectProvider.get());
      MainActivityInjector.injectConsentManager(instance, gdprDialogHelperProvider.get());
      // Each injected MainActivity receives its own freshly built RateDialog.
      MainActivityInjector.injectRateDialog(instance, rateDialog());
      MainActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
      return instance;
    }

    private RateDialog injectRateDialog(RateDialog instance) {
      RateDialogMembersInjector.injectPreferences(instance, sharedPreferencesProvider.get());
      RateDialogMembersInjector.injectActivity(instance, activityProvider.get());
      RateDialogMembersInjector.injectInflater(instance, layoutInflaterProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoPlayerActivity target) {
      injectVideoPlayerActivity(target);
    }

    @Override
    public void inject(SplashActivity target) {
      injectSplashActivity(target);
    }

    /**
     * Same base-class injection as MainActivity, plus only the profile repository.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivityInjector.injectActivity(instance, activityProvider.get());
      BaseActivityInjector.injectCacheDataSourceFactory(
          instance, cacheDataSourceFactoryProvider.get());
      // The profile repository is the app-level DeviceTokenRepository, so it is the same instance
      // that MainActivity and the fragments receive.
      SplashActivityInjector.injectProfileRepository(instance, deviceTokenRepositoryProvider.get());
      return instance;
    }

    @Override
    public FragmentComponent createFragmentComponent(FragmentModule fragmentModule) {
      // Rejects a null fragment module with a NullPointerException before anything is built.
      dagger.internal.Preconditions.checkNotNull(fragmentModule);
      // A new fragment component per call; its adapter providers are cached only within that
      // component.
      return new FragmentComponentImpl(fragmentModule);
    }

    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      BaseActivityInjector.injectActivity(instance, activityProvider.get());
      BaseActivityInjector.injectCacheDataSourceFactory(
          instance, cacheDataSourceFactoryProvider.get());
      // The activity-scoped analytics tracker is supplied here as the player's analytics listener.
      VideoPlayerActivityInjector.injectAnalyticsListener(instance, analyticsTrackerProvider.get());
      return instance;
    }

    private ActivityComponentImpl(ActivityModule activityModule) {
      initialize(activityModule);
    }

    /**
     * Nested inside ActivityComponentImpl, so it sees the activity's providers and, through it,
     * the application's providers, and adds only its own adapter providers.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      private javax.inject.Provider<TweetAdapter> homeAdapterProvider;

      private javax.inject.Provider<TweetAdapter> favoritesAdapterProvider;

      @SuppressWarnings("unchecked")
      private void initialize(FragmentModule fragmentModule) {
        // Both adapters take the activity and the app-level itemListProvider. They wrap the same
        // StatusRepository<Rsvp>, but each is cached separately, so they are two distinct
        // TweetAdapter instances.
        this.homeAdapterProvider =
            dagger.internal.DoubleCheck.provider(
                HomeAdapterFactory.create(
                    fragmentModule, activityProvider, itemListProvider));
        this.favoritesAdapterProvider =
            dagger.internal.DoubleCheck.provider(
                FavoritesAdapterFactory.create(
                    fragmentModule, activityProvider, itemListProvider));
        dagger.internal.DoubleCheck.provider(
            TagAdapterFactory.create(
                fragmentModule,
                tagSubjectProvider));
      }

      @Override
      public void inject(StatusFragment fragment) {
        injectStatusFragment(fragment);
      }

      private StatusFragment injectStatusFragment(StatusFragment instance) {
        // ActivityComponentImpl.this selects the enclosing activity component's field, giving the
        // fragment the same activity instance its host activity received.
        BaseFragmentInjector.injectActivity(
            instance, ActivityComponentImpl.this.activityProvider.get());
        BaseListFragmentInjector.injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
        // The data source is the app-level TweetRepository, while the status repository below is
        // the same item list instance that both injected adapters wrap.
        BaseListFragmentInjector.injectDataSource(instance, tweetRepositoryProvider.get());
        StatusFragmentInjector.injectStatusRepository(instance, itemListProvider.get());
        StatusFragmentInjector.injectHomeAdapter(instance, homeAdapterProvider.get());
        StatusFragmentInjector.injectFavoritesAdapter(instance, favoritesAdapterProvider.get());
        return instance;
      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      /**
       * gdprDialogHelperProvider is an activity-level binding, so settings fragments share it with the
       * hosting activity.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        BaseFragmentInjector.injectActivity(
            instance, ActivityComponentImpl.this.activityProvider.get());
        SettingsFragmentInjector.injectBillingManager(instance, billingRepositoryProvider.get());
        SettingsFragmentInjector.injectProfileRepository(instance, deviceTokenRepositoryProvider.get());
        SettingsFragmentInjector.injectConsentManager(
            instance, ActivityComponentImpl.this.gdprDialogHelperProvider.get());
        return instance;
      }

      @Override
      public void inject(AboutFragment fragment) {
        injectAboutFragment(fragment);
      }

      private AboutFragment injectAboutFragment(AboutFragment instance) {
        // Only the app-level billing manager is set on this fragment; it is the same instance
        // given to MainActivity and SettingsFragment.
        AboutFragmentInjector.injectBillingManager(instance, billingRepositoryProvider.get());
        return instance;
      }

      private FragmentComponentImpl(FragmentModule fragmentModule) {
        initialize(fragmentModule);
      }
    }
  }
}
