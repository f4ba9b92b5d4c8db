/*
 * Holds typed references to the twelve child views of the dialog_earn_points layout and to its
 * LinearLayout root, so callers reach them without repeated lookups. Both inflate overloads lead
 * into bind. bind looks up each child by id in a fixed order and builds the instance through the
 * private constructor only when every lookup succeeds. If any child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
 * All references are final and set once, so an instance stays tied to the one view tree it was
 * bound to.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;
import com.yx.librarybase.view.LightningView;
import com.yx.librarybase.view.gcssloop.RCRelativeLayout;
import com.yx.librarybase.view.rollingtextview.RollingTextView;

public final class DialogEarnPointsBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot; its LinearLayout type
   * comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LightningView getItLightningView;

  @NonNull
  public final LightningView lightningView;

  @NonNull
  public final RCRelativeLayout rcGetItView;

  @NonNull
  public final RollingTextView rollingTextView1;

  @NonNull
  public final RollingTextView rollingTextView2;

  @NonNull
  public final RollingTextView rollingTextView3;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDoublePoints;

  @NonNull
  public final TextView tvGetIt;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RCRelativeLayout watchVideoPoints;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what makes the
   * NonNull marks on all fields hold.
   */
  private DialogEarnPointsBinding(@NonNull LinearLayout rootView,
      @NonNull LightningView getItLightningView, @NonNull LightningView lightningView,
      @NonNull RCRelativeLayout rcGetItView, @NonNull RollingTextView rollingTextView1,
      @NonNull RollingTextView rollingTextView2, @NonNull RollingTextView rollingTextView3,
      @NonNull TextView tvCoin, @NonNull TextView tvDoublePoints, @NonNull TextView tvGetIt,
      @NonNull TextView tvPoints, @NonNull TextView tvTitle,
      @NonNull RCRelativeLayout watchVideoPoints) {
    this.rootView = rootView;
    this.getItLightningView = getItLightningView;
    this.lightningView = lightningView;
    this.rcGetItView = rcGetItView;
    this.rollingTextView1 = rollingTextView1;
    this.rollingTextView2 = rollingTextView2;
    this.rollingTextView3 = rollingTextView3;
    this.tvCoin = tvCoin;
    this.tvDoublePoints = tvDoublePoints;
    this.tvGetIt = tvGetIt;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
    this.watchVideoPoints = watchVideoPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarnPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the file are not applied by a
    // container and the root stays detached; the caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarnPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching is always left to the addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_earn_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogEarnPointsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Lookups run top to bottom and stop at the first null, so if both tvCoin and tvTitle are
    // absent only tvCoin is reported, because id holds the last id tried.
    missingId: {
      id = R.id.getItLightningView;
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // on the root element would not be found here.
      LightningView getItLightningView = ViewBindings.findChildViewById(rootView, id);
      if (getItLightningView == null) {
        break missingId;
      }

      id = R.id.lightningView;
      LightningView lightningView = ViewBindings.findChildViewById(rootView, id);
      if (lightningView == null) {
        break missingId;
      }

      id = R.id.rcGetItView;
      RCRelativeLayout rcGetItView = ViewBindings.findChildViewById(rootView, id);
      if (rcGetItView == null) {
        break missingId;
      }

      id = R.id.rollingTextView1;
      RollingTextView rollingTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (rollingTextView1 == null) {
        break missingId;
      }

      id = R.id.rollingTextView2;
      RollingTextView rollingTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (rollingTextView2 == null) {
        break missingId;
      }

      id = R.id.rollingTextView3;
      RollingTextView rollingTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (rollingTextView3 == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDoublePoints;
      TextView tvDoublePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvDoublePoints == null) {
        break missingId;
      }

      id = R.id.tvGetIt;
      TextView tvGetIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIt == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.watchVideoPoints;
      RCRelativeLayout watchVideoPoints = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoPoints == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type would throw
      // ClassCastException here, after all twelve lookups have passed.
      return new DialogEarnPointsBinding((LinearLayout) rootView, getItLightningView,
          lightningView, rcGetItView, rollingTextView1, rollingTextView2, rollingTextView3, tvCoin,
          tvDoublePoints, tvGetIt, tvPoints, tvTitle, watchVideoPoints);
    }
    // Turns the numeric id into its name, e.g. com.obvevo.vpn:id/tvCoin, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so it passes up through inflate to its callers unless they
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
