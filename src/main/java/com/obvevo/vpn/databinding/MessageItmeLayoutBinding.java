/*
 * Wraps the message_itme_layout layout: a LinearLayout root with an ImageView, a plain View and
 * three TextViews. inflate creates the tree and passes its root to bind, which looks up the five
 * children in order and builds a binding with final public references to them. If any lookup
 * fails, bind throws a NullPointerException naming that child's resource, and later lookups are
 * skipped.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class MessageItmeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icView;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View messageStatus;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvSubTitle;

  private MessageItmeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icView,
      @NonNull View messageStatus, @NonNull TextView timeView, @NonNull TextView titleView,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.icView = icView;
    this.messageStatus = messageStatus;
    this.timeView = timeView;
    this.titleView = titleView;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItmeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItmeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching, if asked for, happens on the next lines
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.message_itme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItmeLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // Resource ids mix snake_case and camelCase, while the fields use camelCase throughout. For
      // example, R.id.ic_view maps to icView, and R.id.tvSubTitle keeps its own name.
      id = R.id.ic_view;
      ImageView icView = ViewBindings.findChildViewById(rootView, id);
      if (icView == null) {
        break missingId;
      }

      id = R.id.message_status;
      View messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new MessageItmeLayoutBinding((LinearLayout) rootView, icView, messageStatus, timeView,
          titleView, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
