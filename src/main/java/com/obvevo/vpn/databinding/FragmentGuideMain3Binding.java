/*
 * Binds the views of the fragment_guide_main3 layout to typed fields, covering fourteen child
 * views beneath a RelativeLayout root. Inflation through either inflate method ends in bind, and
 * bind can also be called on a root inflated elsewhere. bind checks each id in declaration order
 * and constructs the binding only when all are found. The first absent one stops the search and is
 * reported in a NullPointerException. An instance holds nothing but these view references, and
 * getRoot returns the root.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentGuideMain3Binding implements ViewBinding {
    /**
     * Exposed only through getRoot; its RelativeLayout type matches the cast bind applies to the
     * root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bannerAdContainer;

    @NonNull
    public final ImageView countryIconView;

    @NonNull
    public final ImageView countryIconView3;

    @NonNull
    public final TextView countryTextView;

    @NonNull
    public final TextView countryTextView3;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView ivNext;

    @NonNull
    public final RelativeLayout lineView;

    @NonNull
    public final LinearLayout mainContentFrameParent;

    @NonNull
    public final View statusView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvGuideTips;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final View vLineView;

    /**
     * Private, so every instance comes from bind, which supplies the root plus fourteen views
     * already checked for null.
     */
    private FragmentGuideMain3Binding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout bannerAdContainer, @NonNull ImageView countryIconView,
            @NonNull ImageView countryIconView3, @NonNull TextView countryTextView,
            @NonNull TextView countryTextView3, @NonNull ImageView ivArrow, @NonNull TextView ivNext,
            @NonNull RelativeLayout lineView, @NonNull LinearLayout mainContentFrameParent,
            @NonNull View statusView, @NonNull RelativeLayout titleLayout,
            @NonNull TextView tvGuideTips, @NonNull TextView tvLevel, @NonNull View vLineView) {
        this.rootView = rootView;
        this.bannerAdContainer = bannerAdContainer;
        this.countryIconView = countryIconView;
        this.countryIconView3 = countryIconView3;
        this.countryTextView = countryTextView;
        this.countryTextView3 = countryTextView3;
        this.ivArrow = ivArrow;
        this.ivNext = ivNext;
        this.lineView = lineView;
        this.mainContentFrameParent = mainContentFrameParent;
        this.statusView = statusView;
        this.titleLayout = titleLayout;
        this.tvGuideTips = tvGuideTips;
        this.tvLevel = tvLevel;
        this.vLineView = vLineView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideMain3Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root is detached and has no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideMain3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the inflated root itself;
        // attaching is done separately just below.
        View root = inflater.inflate(R.layout.fragment_guide_main3, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideMain3Binding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one ends the block.
        int id;
        missingId: {
            // Each id is written to the shared variable before its lookup, which is how the code
            // after the block knows which view failed.
            id = R.id.banner_ad_container;
            FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdContainer == null) {
                break missingId;
            }

            id = R.id.country_icon_view;
            ImageView countryIconView = ViewBindings.findChildViewById(rootView, id);
            if (countryIconView == null) {
                break missingId;
            }

            id = R.id.country_icon_view3;
            ImageView countryIconView3 = ViewBindings.findChildViewById(rootView, id);
            if (countryIconView3 == null) {
                break missingId;
            }

            id = R.id.country_text_view;
            TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryTextView == null) {
                break missingId;
            }

            id = R.id.country_text_view3;
            TextView countryTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (countryTextView3 == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivNext;
            TextView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            // A break here means lineView was absent, so main_content_frame_parent and every later
            // view are never looked up.
            id = R.id.lineView;
            RelativeLayout lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.main_content_frame_parent;
            LinearLayout mainContentFrameParent = ViewBindings.findChildViewById(rootView, id);
            if (mainContentFrameParent == null) {
                break missingId;
            }

            id = R.id.status_view;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvGuideTips;
            TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTips == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.vLineView;
            View vLineView = ViewBindings.findChildViewById(rootView, id);
            if (vLineView == null) {
                break missingId;
            }

            // Runs only after all fourteen lookups return views. The cast assumes the layout's
            // root is a RelativeLayout; any other root type throws ClassCastException rather than
            // the missing-view error.
            return new FragmentGuideMain3Binding((RelativeLayout) rootView, bannerAdContainer,
                    countryIconView, countryIconView3, countryTextView, countryTextView3, ivArrow,
                    ivNext, lineView, mainContentFrameParent, statusView, titleLayout, tvGuideTips,
                    tvLevel, vLineView);
        }
        // getResourceName expands the failing id into package, type and entry name, so a missing
        // tvLevel produces a message ending in :id/tvLevel.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names only one id. With both tvLevel and vLineView absent, tvLevel is
        // reported because it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
