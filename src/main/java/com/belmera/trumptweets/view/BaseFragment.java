/*
 * Base for fragments hosted by a BaseActivity. It turns on the options menu, clears its Rx
 * subscriptions on each pause, builds a FragmentComponent from the host's activity component, and
 * shows styled snackbars in the host layout. The snackbar helpers use the injected activity, so
 * injection must happen first.
 */
package com.belmera.trumptweets.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.belmera.trumptweets.R;
import com.belmera.trumptweets.di.component.FragmentComponent;
import com.belmera.trumptweets.di.module.FragmentModule;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BaseFragment extends Fragment {

  @Inject AppCompatActivity activity;

  private final CompositeDisposable disposables = new CompositeDisposable();

  protected void clearDisposables() {
    disposables.clear();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, subclasses' options-menu callbacks are not invoked.
    setHasOptionsMenu(true);
  }

  @Override public void onPause() {
    super.onPause();
    // Cleared, not disposed, so addDisposable still works after the fragment resumes.
    clearDisposables();
  }

  protected void addDisposable(Disposable d) {
    disposables.add(d);
  }

  protected FragmentModule createModule() {
    return new FragmentModule(this);
  }

  /**
   * Each call builds a new activity component and then a new fragment component from it.
   */
  protected FragmentComponent createComponent() {
    // The cast requires getActivity() to return a BaseActivity, or it throws ClassCastException.
    return ((BaseActivity)getActivity())
        .getActivityComponent()
        .createFragmentComponent(createModule());
  }

  protected void showSnackbarFromResource(@StringRes int message, @StringRes int action, Snackbar.Callback callback) {
    // The string is resolved through the injected activity, which must not be null.
    showSnackbarMessage(activity.getString(message), action, callback);
  }

  protected void showSnackbarMessage(String message, @StringRes int action, Snackbar.Callback callback) {
    // The host layout must contain coordLayout. setDuration(2000) runs after make, so it replaces
    // LENGTH_LONG. The snackbar is anchored above bottomNav.
    Snackbar snackbar = Snackbar
            .make(activity.findViewById(R.id.coordLayout), message, Snackbar.LENGTH_LONG)
            .addCallback(callback)
            .setDuration(2000)
            .setAnchorView(R.id.bottomNav);
    snackbar.setActionTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent));
    // 0 is never a valid resource id, so 0 means no action button.
    if (action != 0) {
      snackbar.setAction(action, new View.OnClickListener() {
        @Override public void onClick(View v) {

        }
      });
    }
    // snackbar_text is the Material Snackbar's message view. Its text is forced to white.
    TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
    textView.setTextColor(Color.WHITE);
    snackbar.show();
  }

  /**
   * The host must be an AppCompatActivity that already has a support action bar.
   */
  protected void setActionBarDisplay(boolean display) {
    ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(display);
  }
}
