package com.belmera.trumptweets.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;

import c.e.a.e_2;

import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.gson.f_2;
import com.belmera.trumptweets.adapter.TweetAdapter;
import com.belmera.trumptweets.di.module.ActivityModule;
import com.belmera.trumptweets.di.module.ActivityProvider;
import com.belmera.trumptweets.di.module.ApiServiceProvider;
import com.belmera.trumptweets.di.module.AdapterFactory;
import com.belmera.trumptweets.di.module.AppModule;
import com.belmera.trumptweets.di.module.AppModule2;
import com.belmera.trumptweets.di.module.BillingClientProvider;
import com.belmera.trumptweets.di.module.BillingManagerProvider;
import com.belmera.trumptweets.di.module.CacheDataSourceFactoryProvider;
import com.belmera.trumptweets.di.module.CacheModule;
import com.belmera.trumptweets.di.module.ContextProvider;
import com.belmera.trumptweets.di.module.DataModule;
import com.belmera.trumptweets.di.module.DatabaseFactory;
import com.belmera.trumptweets.di.module.FeedPresenterProvider;
import com.belmera.trumptweets.di.module.FragmentModule;
import com.belmera.trumptweets.di.module.GsonProvider;
import com.belmera.trumptweets.di.module.ItemListProvider;
import com.belmera.trumptweets.di.module.LayoutInflaterProvider;
import com.belmera.trumptweets.di.module.NetworkModule;
import com.belmera.trumptweets.di.module.ObjectRelayProvider;
import com.belmera.trumptweets.di.module.OkHttpClientProvider;
import com.belmera.trumptweets.di.module.OpenHelperFactory;
import com.belmera.trumptweets.di.module.PurchaseManagerProvider;
import com.belmera.trumptweets.di.module.RetrofitProvider;
import com.belmera.trumptweets.di.module.SecondAdapterFactory;
import com.belmera.trumptweets.di.module.SharedPreferencesFactory;
import com.belmera.trumptweets.di.module.SqlBriteFactory;
import com.belmera.trumptweets.di.module.SubjectFactory;
import com.belmera.trumptweets.di.module.TagPresenterFactory;
import com.belmera.trumptweets.di.module.TagRelayProvider;
import com.belmera.trumptweets.di.module.TweetPresenterProvider;
import com.belmera.trumptweets.di.module.TweetRelayProvider;
import com.belmera.trumptweets.di.module.TweetRepositoryProvider;
import com.belmera.trumptweets.di.module.ViewModelProvider;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.model.UserProfile;
import com.belmera.trumptweets.repository.BillingRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;
import com.belmera.trumptweets.repository.ListRepository;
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

import f.a.h_2;

import i.x;

import retrofit2.r;

/**
 * Application-wide graph whose providers are built once, in the constructor. Every activity
 * component returned by create() reads these providers through the enclosing instance.
 */
public final class DaggerAppComponent implements ComponentFactory {
  private g.a.a<e_2> applicationProvider;

  private g.a.a<Context> contextProvider;

  private g.a.a<SQLiteOpenHelper> databaseHelperProvider;

  private g.a.a<c.e.a.a> cacheProvider;

  private g.a.a<x> okHttpClientProvider;

  private g.a.a<f_2> gsonProvider;

  private g.a.a<r> retrofitProvider;

  private g.a.a<ApiService> serviceProvider;

  private g.a.a<StatusRepository> repositoryProvider;

  private g.a.a<CacheDataSourceFactory> cacheDataSourceFactoryProvider;

  private g.a.a<SharedPreferences> sharedPreferencesProvider;

  private g.a.a<c.d.c.a<UserProfile>> userProfileSubjectProvider;

  private g.a.a<c.d.c.a<Object>> subjectProvider;

  private g.a.a<h_2<Object, Object>> rxAdapterProvider;

  private g.a.a<DeviceTokenRepository> eventBusProvider;

  private g.a.a<com.github.lukaspili.reactivebilling.c_2> billingClientProvider;

  private g.a.a<BillingRepository> settingsManagerProvider;

  private g.a.a<c.d.c.a<Tag>> tagSubjectProvider;

  private g.a.a<TweetRepository> statusManagerProvider;

  private g.a.a<ListRepository<Rsvp>> tweetPagerProvider;

  /**
   * Only Builder calls this, and Builder fills in every module except AppModule. So no module here
   * is null once build() has checked AppModule.
   */
  private DaggerAppComponent(
      AppModule2 appModule2,
      AppModule appModule,
      DataModule dataModule,
      NetworkModule networkModule,
      CacheModule cacheModule) {
    initialize(appModule2, appModule, dataModule, networkModule, cacheModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider has to be set before a later factory takes it as
   * input. For example, databaseHelperProvider needs contextProvider, and cacheProvider needs
   * applicationProvider and databaseHelperProvider. Moving a line above its inputs would pass null
   * into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      AppModule2 appModule2,
      AppModule appModule,
      DataModule dataModule,
      NetworkModule networkModule,
      CacheModule cacheModule) {
    this.applicationProvider =
        d.a.a.a(SqlBriteFactory.create(appModule2));
    this.contextProvider = d.a.a.a(ContextProvider.create(appModule));
    this.databaseHelperProvider =
        d.a.a.a(
            OpenHelperFactory.create(appModule2, contextProvider));
    this.cacheProvider =
        d.a.a.a(
            DatabaseFactory.create(
                appModule2,
                applicationProvider,
                databaseHelperProvider
            ));
    // retrofitProvider needs this client along with gsonProvider. The video cache factory further
    // down reuses the same client.
    this.okHttpClientProvider =
        d.a.a.a(OkHttpClientProvider.create(networkModule));
    this.gsonProvider =
        d.a.a.a(GsonProvider.create(appModule));
    this.retrofitProvider =
        d.a.a.a(
            RetrofitProvider.create(
                                networkModule,
                                okHttpClientProvider,
                                gsonProvider
                        )
        );
    this.serviceProvider =
        d.a.a.a(
            ApiServiceProvider.create(
                networkModule,
                retrofitProvider));
    // Takes the database helper, the cache and the API service, so all three must be assigned
    // above this point.
    this.repositoryProvider =
        d.a.a.a(
            TweetRepositoryProvider.create(
                dataModule,
                databaseHelperProvider,
                cacheProvider,
                serviceProvider)
        );
    this.cacheDataSourceFactoryProvider =
        d.a.a.a(
            CacheDataSourceFactoryProvider.create(
                cacheModule,
                contextProvider,
                okHttpClientProvider));
    this.sharedPreferencesProvider =
        d.a.a.a(
            SharedPreferencesFactory.create(appModule, contextProvider));
    this.userProfileSubjectProvider =
        d.a.a.a(TweetRelayProvider.create(dataModule));
    this.subjectProvider = d.a.a.a(ObjectRelayProvider.create(dataModule));
    this.rxAdapterProvider =
        d.a.a.a(SubjectFactory.create(appModule));
    // Depends on five providers set earlier: repository, preferences, both subjects and
    // rxAdapterProvider.
    this.eventBusProvider =
        d.a.a.a(
            ViewModelProvider.create(
                dataModule,
                repositoryProvider,
                sharedPreferencesProvider,
                userProfileSubjectProvider,
                subjectProvider,
                rxAdapterProvider));
    this.billingClientProvider =
        d.a.a.a(
            BillingClientProvider.create(appModule, contextProvider));
    // Shares rxAdapterProvider with eventBusProvider and statusManagerProvider.
    this.settingsManagerProvider =
        d.a.a.a(
            BillingManagerProvider.create(
                dataModule,
                billingClientProvider,
                rxAdapterProvider));
    this.tagSubjectProvider =
        d.a.a.a(TagRelayProvider.create(dataModule));
    this.statusManagerProvider =
        d.a.a.a(
            PurchaseManagerProvider.create(
                dataModule,
                repositoryProvider,
                rxAdapterProvider));
    this.tweetPagerProvider = d.a.a.a(ItemListProvider.create(dataModule));
  }

  /**
   * Each call builds a new activity component with its own activity-level providers. Only the
   * application-level providers are shared between calls.
   */
  @Override
  public AppComponent create(ActivityModule activityModule) {
    d.a.d_2.b(activityModule);
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * AppModule is the only required module. The others receive default instances in build() when no
   * setter was called. appModule2 has no setter, so it is always the default instance.
   */
  public static final class Builder {
    private AppModule2 appModule2;

    private AppModule appModule;

    private DataModule dataModule;

    private NetworkModule networkModule;

    private CacheModule cacheModule;

    private Builder() {}

    /**
     * Overrides the NetworkModule that build() would otherwise create.
     */
    public Builder viewModule(NetworkModule networkModule) {
      d.a.d_2.b(networkModule);
      this.networkModule = networkModule;
      return this;
    }

    /**
     * Supplies the AppModule that build() requires.
     */
    public Builder networkModule(AppModule appModule) {
      d.a.d_2.b(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Modules are read at this point, so a setter call only affects components built after it.
     * Each call creates a separate graph.
     */
    public ComponentFactory build() {
      if (appModule2 == null) {
        this.appModule2 = new AppModule2();
      }
      // AppModule has no default and must be supplied.
      d.a.d_2.a(appModule, AppModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      return new DaggerAppComponent(appModule2, appModule, dataModule, networkModule, cacheModule);
    }

    /**
     * Overrides the default CacheModule.
     */
    public Builder cursorModule(CacheModule cacheModule) {
      d.a.d_2.b(cacheModule);
      this.cacheModule = cacheModule;
      return this;
    }

    /**
     * Overrides the default DataModule.
     */
    public Builder dataModule(DataModule dataModule) {
      d.a.d_2.b(dataModule);
      this.dataModule = dataModule;
      return this;
    }
  }

  /**
   * Activity-level graph. Its own providers exist once per ActivityModule, while application-level
   * providers come from the enclosing DaggerAppComponent.
   */
  private final class ActivityComponentImpl implements AppComponent {
    private g.a.a<androidx.appcompat.app.c_2> activityProvider;

    private g.a.a<GdprDialogHelper> navigatorProvider;

    private g.a.a<LayoutInflater> layoutInflaterProvider;

    private g.a.a<AnalyticsTracker> dialogProvider;

    @SuppressWarnings("unchecked")
    private void initialize(ActivityModule activityModule) {
      this.activityProvider = d.a.a.a(ActivityProvider.create(activityModule));
      this.navigatorProvider =
          d.a.a.a(
              FeedPresenterProvider.create(activityModule, activityProvider));
      this.layoutInflaterProvider =
          d.a.a.a(LayoutInflaterProvider.create(activityModule, activityProvider));
      this.dialogProvider =
          d.a.a.a(TweetPresenterProvider.create(activityModule, activityProvider));
    }

    /**
     * Builds a new dialog on every call; no instance is kept. The same preferences, activity and
     * inflater are also applied by member injection afterwards.
     */
    private RateDialog settingsPresenter() {
      return injectSettingsPresenter(
          RateDialogFactory.newInstance(
              sharedPreferencesProvider.get(),
              activityProvider.get(),
              layoutInflaterProvider.get()));
    }

    @Override
    public void inject(MainActivity target) {
      injectMainActivity(target);
    }

    /**
     * Base-class members are injected first, then MainActivity's own. The rate dialog is created
     * anew for each injection.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivityInjector.injectSqlBrite(instance, activityProvider.get());
      BaseActivityInjector.injectCacheDataSourceFactory(
          instance, cacheDataSourceFactoryProvider.get());
      MainActivityInjector.injectContext(instance, contextProvider.get());
      MainActivityInjector.injectPresenter(instance, settingsManagerProvider.get());
      MainActivityInjector.injectTweetAdapter(instance, eventBusProvider.get());
      MainActivityInjector.injectTagCache(instance, tagSubjectProvider.get());
      MainActivityInjector.injectPreferences(instance, navigatorProvider.get());
      MainActivityInjector.injectNavigator(instance, settingsPresenter());
      MainActivityInjector.injectAnalyticsTracker(instance, dialogProvider.get());
      return instance;
    }

    private RateDialog injectSettingsPresenter(RateDialog instance) {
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
     * Same base-class injection as MainActivity, plus only the view model.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivityInjector.injectSqlBrite(instance, activityProvider.get());
      BaseActivityInjector.injectCacheDataSourceFactory(
          instance, cacheDataSourceFactoryProvider.get());
      SplashActivityInjector.injectViewModel(instance, eventBusProvider.get());
      return instance;
    }

    @Override
    public FragmentComponent createFragmentComponent(FragmentModule fragmentModule) {
      d.a.d_2.b(fragmentModule);
      return new FragmentComponentImpl(fragmentModule);
    }

    /**
     * Same base-class injection as the other activities, plus only the analytics listener.
     */
    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      BaseActivityInjector.injectSqlBrite(instance, activityProvider.get());
      BaseActivityInjector.injectCacheDataSourceFactory(
          instance, cacheDataSourceFactoryProvider.get());
      VideoPlayerActivityInjector.injectAnalyticsListener(instance, dialogProvider.get());
      return instance;
    }

    private ActivityComponentImpl(ActivityModule activityModule) {
      initialize(activityModule);
    }

    /**
     * Reaches activity-level providers through ActivityComponentImpl.this and application-level
     * ones through DaggerAppComponent. As a result, all fragments of one activity see that
     * activity's objects.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      private g.a.a<TweetAdapter> statusPresenterProvider;

      private g.a.a<TweetAdapter> settingsPresenterProvider;

      @SuppressWarnings("unchecked")
      private void initialize(FragmentModule fragmentModule) {
        // The two adapter bindings are built from the same activity and item list provider, but
        // they are separate bindings. StatusFragment receives one from each.
        this.statusPresenterProvider =
            d.a.a.a(
                AdapterFactory.create(
                    fragmentModule, activityProvider, tweetPagerProvider));
        this.settingsPresenterProvider =
            d.a.a.a(
                SecondAdapterFactory.create(
                    fragmentModule, activityProvider, tweetPagerProvider));
        d.a.a.a(
            TagPresenterFactory.create(
                fragmentModule,
                tagSubjectProvider));
      }

      @Override
      public void inject(StatusFragment fragment) {
        injectStatusFragment(fragment);
      }

      /**
       * Base-fragment members are injected first, then list-fragment members, then
       * StatusFragment's own.
       */
      private StatusFragment injectStatusFragment(StatusFragment instance) {
        BaseFragmentInjector.injectActivity(
            instance, ActivityComponentImpl.this.activityProvider.get());
        BaseListFragmentInjector.injectAdapter(instance, eventBusProvider.get());
        BaseListFragmentInjector.injectPresenter(instance, statusManagerProvider.get());
        StatusFragmentInjector.injectTweetRepository(instance, tweetPagerProvider.get());
        StatusFragmentInjector.injectUserRepository(instance, statusPresenterProvider.get());
        StatusFragmentInjector.injectTweetCache(instance, settingsPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      /**
       * navigatorProvider is an activity-level binding, so settings fragments share it with the
       * hosting activity.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        BaseFragmentInjector.injectActivity(
            instance, ActivityComponentImpl.this.activityProvider.get());
        SettingsFragmentInjector.injectPresenter(instance, settingsManagerProvider.get());
        SettingsFragmentInjector.injectAdapter(instance, eventBusProvider.get());
        SettingsFragmentInjector.injectPreferences(
            instance, ActivityComponentImpl.this.navigatorProvider.get());
        return instance;
      }

      @Override
      public void inject(AboutFragment fragment) {
        injectTweetDetail(fragment);
      }

      /**
       * Receives only the billing repository. Unlike the other two fragments, no base-fragment
       * injection is applied.
       */
      private AboutFragment injectTweetDetail(AboutFragment instance) {
        AboutFragmentInjector.injectBillingRepository(instance, settingsManagerProvider.get());
        return instance;
      }

      private FragmentComponentImpl(FragmentModule fragmentModule) {
        initialize(fragmentModule);
      }
    }
  }
}
