/*
 * Gives each of the four settings menu views a debounced click listener that forwards the clicked
 * view to SettingsJapanActivity.onViewClick, which then tells the entries apart by id. The views
 * are kept in fields only so unbind can remove those listeners. The base binding runs first in the
 * constructor and last in unbind. unbind may be called once, after which target and every view
 * field are null.
 */
package com.obvevo.vpn.module.vpnsettings.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class SettingsJapanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingsJapanActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the three fields below.
   */
  private View languageMenuView;

  private View aboutUsView;

  private View feedbackMenuView;

  private View enterCodesView;

  @UiThread
  public SettingsJapanActivity_ViewBinding(SettingsJapanActivity target) {
    // With only the activity given, views are searched in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsJapanActivity_ViewBinding(final SettingsJapanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so each of the four ids must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.language_menu, "method 'onViewClick'");
    languageMenuView = view;
    // DebouncingOnClickListener filters out taps that come in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_view, "method 'onViewClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_menu, "method 'onViewClick'");
    feedbackMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_codes, "method 'onViewClick'");
    enterCodesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the activity.
    languageMenuView.setOnClickListener(null);
    languageMenuView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    feedbackMenuView.setOnClickListener(null);
    feedbackMenuView = null;
    enterCodesView.setOnClickListener(null);
    enterCodesView = null;

    super.unbind();
  }
}
