/*
 * Gives typed access to the single RecyclerView, rcyView, in the dialog_line_list layout, whose
 * root is a FrameLayout. inflate creates the tree, and bind either returns a binding holding
 * rcyView or throws a NullPointerException naming it.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class DialogLineListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcyView;

  private DialogLineListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcyView) {
    this.rootView = rootView;
    this.rcyView = rcyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // by the addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_line_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLineListBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a failure here always reports rcyView, as
    // com.obvevo.vpn:id/rcyView in the exception message.
    missingId: {
      id = R.id.rcyView;
      // Searches the children of the root, so rcyView must sit below the FrameLayout, not be the
      // root itself.
      RecyclerView rcyView = ViewBindings.findChildViewById(rootView, id);
      if (rcyView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, the type getRoot returns.
      return new DialogLineListBinding((FrameLayout) rootView, rcyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
