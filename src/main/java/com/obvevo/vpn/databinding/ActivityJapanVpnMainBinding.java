/*
 * Binds the activity_japan_vpn_main layout, whose root is a PageEnabledSlidingPaneLayout, to
 * twenty-seven public view fields. Either inflate method ends in bind, which resolves twenty-six
 * children by id one after another and takes the twenty-seventh, slidingPaneLayout, from the root
 * itself. Construction happens only when every lookup succeeds, so a binding never holds a null
 * field. The first id that cannot be found stops binding with an exception naming it. All fields
 * are final, so callers keep one binding and read views from it rather than searching the
 * hierarchy again.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;
import com.obvevo.vpn.view.FABProgressCircle;
import com.obvevo.vpn.view.PageEnabledSlidingPaneLayout;
import com.obvevo.vpn.view.simplewaveform.Electrocardiogram;
import com.yx.librarybase.view.marquee.MarqueeView;

public final class ActivityJapanVpnMainBinding implements ViewBinding {
  /**
   * Returned by getRoot and, because of the cast in bind, the same object as slidingPaneLayout.
   */
  @NonNull
  private final PageEnabledSlidingPaneLayout rootView;

  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final FrameLayout bindEmailView;

  @NonNull
  public final Button btnBindEmail;

  @NonNull
  public final RelativeLayout changeLineView;

  @NonNull
  public final Electrocardiogram connectBodong;

  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final FrameLayout connectView;

  @NonNull
  public final ImageView countryIconView;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final FABProgressCircle fabProgressCircle;

  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMsg;

  /**
   * Typed as plain View, as are lineView2, msgRedTips and statusView, so any kind of element under
   * these ids satisfies bind. The more specifically typed fields instead throw ClassCastException
   * when their id names an element of another class.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final LinearLayout mainContentFrameParent;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final FrameLayout menuView;

  @NonNull
  public final View msgRedTips;

  @NonNull
  public final RelativeLayout notifyView;

  /**
   * Not looked up: bind casts the root into this field, so it and getRoot() return one object.
   */
  @NonNull
  public final PageEnabledSlidingPaneLayout slidingPaneLayout;

  @NonNull
  public final ImageView startVpnServer;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView supportView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind builds instances. With five TextView, five ImageView, four View and four
   * FrameLayout parameters among others, a swapped argument in bind's final call would compile and
   * bind the wrong view.
   */
  private ActivityJapanVpnMainBinding(@NonNull PageEnabledSlidingPaneLayout rootView,
      @NonNull FrameLayout bannerAdContainer, @NonNull FrameLayout bindEmailView,
      @NonNull Button btnBindEmail, @NonNull RelativeLayout changeLineView,
      @NonNull Electrocardiogram connectBodong, @NonNull TextView connectStatus,
      @NonNull FrameLayout connectView, @NonNull ImageView countryIconView,
      @NonNull TextView countryTextView, @NonNull FABProgressCircle fabProgressCircle,
      @NonNull ImageView imgShadow, @NonNull ImageView ivMenu, @NonNull ImageView ivMsg,
      @NonNull View lineView, @NonNull View lineView2,
      @NonNull LinearLayout mainContentFrameParent, @NonNull MarqueeView marqueeView,
      @NonNull FrameLayout menuView, @NonNull View msgRedTips,
      @NonNull RelativeLayout notifyView,
      @NonNull PageEnabledSlidingPaneLayout slidingPaneLayout, @NonNull ImageView startVpnServer,
      @NonNull View statusView, @NonNull TextView supportView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvNetSpeed,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
    this.bindEmailView = bindEmailView;
    this.btnBindEmail = btnBindEmail;
    this.changeLineView = changeLineView;
    this.connectBodong = connectBodong;
    this.connectStatus = connectStatus;
    this.connectView = connectView;
    this.countryIconView = countryIconView;
    this.countryTextView = countryTextView;
    this.fabProgressCircle = fabProgressCircle;
    this.imgShadow = imgShadow;
    this.ivMenu = ivMenu;
    this.ivMsg = ivMsg;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.mainContentFrameParent = mainContentFrameParent;
    this.marqueeView = marqueeView;
    this.menuView = menuView;
    this.msgRedTips = msgRedTips;
    this.notifyView = notifyView;
    this.slidingPaneLayout = slidingPaneLayout;
    this.startVpnServer = startVpnServer;
    this.statusView = statusView;
    this.supportView = supportView;
    this.titleLayout = titleLayout;
    this.tvNetSpeed = tvNetSpeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public PageEnabledSlidingPaneLayout getRoot() {
    // Typed as PageEnabledSlidingPaneLayout so callers can use that type's own methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityJapanVpnMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJapanVpnMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never attaches; a non-null parent here only
    // contributes layout params to the root.
    View root = inflater.inflate(R.layout.activity_japan_vpn_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJapanVpnMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each search so that, after any break, it still identifies the lookup
      // that failed.
      id = R.id.banner_ad_container;
      FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.bindEmailView;
      FrameLayout bindEmailView = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailView == null) {
        break missingId;
      }

      id = R.id.btnBindEmail;
      Button btnBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnBindEmail == null) {
        break missingId;
      }

      id = R.id.changeLineView;
      RelativeLayout changeLineView = ViewBindings.findChildViewById(rootView, id);
      if (changeLineView == null) {
        break missingId;
      }

      id = R.id.connectBodong;
      // The local's declared type makes the generic lookup cast its result; an element under
      // connectBodong that is not an Electrocardiogram throws ClassCastException here, not the
      // missing-view exception.
      Electrocardiogram connectBodong = ViewBindings.findChildViewById(rootView, id);
      if (connectBodong == null) {
        break missingId;
      }

      id = R.id.connect_status;
      TextView connectStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.connectView;
      FrameLayout connectView = ViewBindings.findChildViewById(rootView, id);
      if (connectView == null) {
        break missingId;
      }

      id = R.id.country_icon_view;
      ImageView countryIconView = ViewBindings.findChildViewById(rootView, id);
      if (countryIconView == null) {
        break missingId;
      }

      id = R.id.country_text_view;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.fabProgressCircle;
      FABProgressCircle fabProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (fabProgressCircle == null) {
        break missingId;
      }

      id = R.id.img_shadow;
      ImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.main_content_frame_parent;
      LinearLayout mainContentFrameParent = ViewBindings.findChildViewById(rootView, id);
      if (mainContentFrameParent == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.menuView;
      FrameLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.msgRedTips;
      View msgRedTips = ViewBindings.findChildViewById(rootView, id);
      if (msgRedTips == null) {
        break missingId;
      }

      id = R.id.notifyView;
      RelativeLayout notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      // The root is the sliding pane, so no search is made and id is not updated. If the root is
      // not a PageEnabledSlidingPaneLayout, this cast throws ClassCastException before the six
      // remaining lookups run.
      PageEnabledSlidingPaneLayout slidingPaneLayout = (PageEnabledSlidingPaneLayout) rootView;

      id = R.id.start_vpn_server;
      ImageView startVpnServer = ViewBindings.findChildViewById(rootView, id);
      if (startVpnServer == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.supportView;
      TextView supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvNetSpeed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time and passed twice, once as rootView and once through
      // slidingPaneLayout, so both fields hold the same object.
      return new ActivityJapanVpnMainBinding((PageEnabledSlidingPaneLayout) rootView,
          bannerAdContainer, bindEmailView, btnBindEmail, changeLineView, connectBodong,
          connectStatus, connectView, countryIconView, countryTextView, fabProgressCircle,
          imgShadow, ivMenu, ivMsg, lineView, lineView2, mainContentFrameParent, marqueeView,
          menuView, msgRedTips, notifyView, slidingPaneLayout, startVpnServer, statusView,
          supportView, titleLayout, tvNetSpeed, tvTitle);
    }
    // Example: with every child present except tvNetSpeed, twenty-four lookups pass, id is left at
    // R.id.tvNetSpeed, and getResourceName turns it into a name of the form package:id/tvNetSpeed
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; fixing it may expose the next one on the following
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
