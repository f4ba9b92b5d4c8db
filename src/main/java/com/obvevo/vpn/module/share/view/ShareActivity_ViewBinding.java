/*
 * Wires ShareActivity's views to its fields and routes clicks on six ids to onClicked through
 * debouncing listeners. Four views are stored in activity fields. The four share buttons get only
 * a listener, kept in private fields here. unbind clears the fields, detaches all six listeners
 * and may run only once.
 */
package com.obvevo.vpn.module.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class ShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareActivity target;

  private View backView;

  private View copeView;

  private View feedbackView;

  private View twitterView;

  private View youtubeView;

  private View insView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searching from the decor view makes every view in the activity's window reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    // The base bindings are made first; unbind undoes them last through super.unbind.
    super(target, source);

    this.target = target;

    View view;
    // Throws if code_name is missing or not a TextView, naming the field in the message.
    target.code_name = Utils.findRequiredViewAsType(source, R.id.code_name, "field 'code_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view' and method 'onClicked'");
    target.back_view = Utils.castView(view, R.id.back_view, "field 'back_view'", ImageView.class);
    // Stored so unbind can detach this view's listener.
    backView = view;
    // Debouncing drops rapid repeat taps before they reach onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cope_view, "field 'cope_view' and method 'onClicked'");
    target.cope_view = Utils.castView(view, R.id.cope_view, "field 'cope_view'", TextView.class);
    copeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    // feedback_view, twitter_view, youtube_view and ins_view have no activity field; each is
    // found, given a listener and kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.feedback_view, "method 'onClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_view, "method 'onClicked'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube_view, "method 'onClicked'");
    youtubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ins_view, "method 'onClicked'");
    insView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity.
    target.code_name = null;
    target.back_view = null;
    target.cope_view = null;
    target.title_layout = null;

    // Each of the six listeners captures target, so all are detached to drop those references.
    backView.setOnClickListener(null);
    backView = null;
    copeView.setOnClickListener(null);
    copeView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    youtubeView.setOnClickListener(null);
    youtubeView = null;
    insView.setOnClickListener(null);
    insView = null;

    super.unbind();
  }
}
