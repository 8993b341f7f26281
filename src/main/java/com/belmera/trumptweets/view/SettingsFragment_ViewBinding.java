/*
 * Assigns the two switches and three clickable rows of the settings layout to SettingsFragment
 * fields, each by id and type. It throws an error naming the field when a view is absent or has
 * another type.
 */
package com.belmera.trumptweets.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmera.trumptweets.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    target.notifySwitch = Utils.findRequiredViewAsType(source, R.id.notifySwitch, "field 'notifySwitch'", SwitchCompat.class);
    target.nightModeSwitch = Utils.findRequiredViewAsType(source, R.id.nightModeSwitch, "field 'nightModeSwitch'", SwitchCompat.class);
    target.iapView = Utils.findRequiredViewAsType(source, R.id.iapView, "field 'iapView'", LinearLayout.class);
    target.privacyView = Utils.findRequiredViewAsType(source, R.id.privacyView, "field 'privacyView'", LinearLayout.class);
    target.aboutView = Utils.findRequiredViewAsType(source, R.id.aboutView, "field 'aboutView'", LinearLayout.class);
  }

  /**
   * Nothing is released, and all five fields stay set.
   */
  @Override public void unbind() {}
}
