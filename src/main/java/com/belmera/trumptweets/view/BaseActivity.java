/*
 * Base for the app's activities. It builds an ActivityComponent from the App's AppComponent,
 * passes the injected cache data source factory to ExoMedia, offers toolbar helpers, and gathers
 * Rx subscriptions that are cleared on every pause. Injection must set cacheDataSourceFactory and
 * activity before subclasses rely on them.
 */
package com.belmera.trumptweets.view;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.belmera.trumptweets.App;
import com.belmera.trumptweets.R;
import com.belmera.trumptweets.di.component.ActivityComponent;
import com.belmera.trumptweets.di.component.AppComponent;
import com.belmera.trumptweets.di.module.ActivityModule;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Subscriptions go in through addDisposable. clear() in onPause disposes them but keeps the
   * container usable for new ones.
   */
  protected final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  @Inject CacheDataSourceFactory cacheDataSourceFactory;
  @Inject AppCompatActivity activity;

  protected void addDisposable(io.reactivex.disposables.Disposable d) {
    disposables.add(d);
  }

  protected void setUpDataSourceFactory() {
    com.devbrackets.android.exomedia.ExoMedia.setDataSourceFactoryProvider(new com.devbrackets.android.exomedia.ExoMedia.DataSourceFactoryProvider() {
      // The userAgent and listener are ignored. The field is read each time provide runs, so it
      // must be injected before playback first asks for a factory.
      @Override public DataSource.Factory provide(String userAgent, TransferListener listener) {
        return cacheDataSourceFactory;
      }
    });
  }

  protected ActivityModule createActivityModule() {
    return new ActivityModule(this);
  }

  protected ActivityComponent getActivityComponent() {
    // Each call builds a new ActivityComponent with a fresh ActivityModule. Nothing is cached.
    return getAppComponent().create(createActivityModule());
  }

  protected AppComponent getAppComponent() {
    // The application context must be an App, or the cast throws ClassCastException.
    return ((App)getApplicationContext()).getComponent();
  }

  public CacheDataSourceFactory getCacheDataSourceFactory() {
    return cacheDataSourceFactory;
  }

  protected void setUpToolbar(Toolbar toolbar) {
    Drawable drawable = getResources().getDrawable(R.drawable.ic_overflow);
    toolbar.setOverflowIcon(drawable);
    setSupportActionBar(toolbar);
  }

  protected void setActionBarTitle(int title) {
    // getSupportActionBar is null until an action bar exists, for example after setUpToolbar, and
    // then this call throws NullPointerException.
    getSupportActionBar().setTitle(title);
  }

  @Override public void onPause() {
    super.onPause();
    // clear, not dispose, so subscriptions added again after resuming still run.
    clearDisposables();
  }

  protected void clearDisposables() {
    disposables.clear();
  }
}
