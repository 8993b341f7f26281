package com.belmera.trumptweets.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.c_2;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.belmera.trumptweets.R;
import com.belmera.trumptweets.di.component.FragmentComponent;
import com.belmera.trumptweets.di.module.FragmentModule;

import f.a.m.a;
import f.a.m.b_2;

import javax.inject.Inject;

/**
 * Shared fragment base holding the injected activity, a disposable container and snackbar helpers.
 */
public class BaseFragment extends Fragment {

  @Inject c_2 activity;

  private final a disposables = new a();

  protected void clearDisposables() {
    disposables.d();
  }

  @Override public void c0(Bundle savedInstanceState) {
    super.c0(savedInstanceState);
    j1(true);
  }

  @Override public void s0() {
    super.s0();
    // Everything added through addDisposable is cleared here, after the superclass call.
    clearDisposables();
  }

  protected void addDisposable(b_2 d) {
    disposables.c(d);
  }

  protected FragmentModule createModule() {
    return new FragmentModule(this);
  }

  protected FragmentComponent createComponent() {
    // The cast requires h() to return a BaseActivity, or it throws ClassCastException.
    return ((BaseActivity)h())
        .getActivityComponent()
        .createFragmentComponent(createModule());
  }

  protected void showSnackbar(@StringRes int message, @StringRes int action, Snackbar.b_2 callback) {
    // The string is resolved through the injected activity, so injection must have run first.
    showSnackbarMessage(activity.getString(message), action, callback);
  }

  protected void showSnackbarMessage(String message, @StringRes int action, Snackbar.b_2 callback) {
    // The activity layout must contain coordLayout for the snackbar to attach to.
    Snackbar snackbar = Snackbar
            .c0(activity.findViewById(R.id.coordLayout), message, Snackbar.LENGTH_LONG)
            .p(callback)
            .N(2000)
            .M(R.id.bottomNav);
    snackbar.f0(b.g.e.a.d(activity, R.color.colorAccent));
    // Resource ids are never 0, so 0 means "no action button".
    if (action != 0) {
      snackbar.d0(action, new View.OnClickListener() {
        @Override public void onClick(View v) {

        }
      });
    }
    // The text colour is set after construction, which relies on snackbar_text existing in the
    // snackbar view.
    TextView textView = snackbar.D().findViewById(R.id.snackbar_text);
    textView.setTextColor(Color.WHITE);
    snackbar.R();
  }

  protected void setActionBarDisplay(boolean display) {
    ((c_2)h()).z().s(display);
  }
}
