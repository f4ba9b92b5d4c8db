/*
 * Binds the views of the fragment_guide_main2 layout to typed fields. Callers either inflate the
 * layout through one of the inflate methods, which hand the new root to bind, or pass an already
 * inflated root to bind directly. bind resolves ten child views by resource id and only then calls
 * the private constructor. An instance therefore exists only when every field holds a found view;
 * otherwise bind throws, naming the first id it could not find.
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

public final class FragmentGuideMain2Binding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as a RelativeLayout, so callers get the concrete layout
     * type without casting.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bannerAdContainer;

    @NonNull
    public final ImageView countryIconView;

    @NonNull
    public final TextView countryTextView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final FrameLayout ivLine;

    @NonNull
    public final TextView ivNext;

    @NonNull
    public final LinearLayout mainContentFrameParent;

    @NonNull
    public final View statusView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvGuideTips;

    /**
     * Private, so bind is the only way to build an instance. The non-null guarantee on each field
     * comes from the null checks in bind, not from the annotations.
     */
    private FragmentGuideMain2Binding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout bannerAdContainer, @NonNull ImageView countryIconView,
            @NonNull TextView countryTextView, @NonNull ImageView ivArrow,
            @NonNull FrameLayout ivLine, @NonNull TextView ivNext,
            @NonNull LinearLayout mainContentFrameParent, @NonNull View statusView,
            @NonNull RelativeLayout titleLayout, @NonNull TextView tvGuideTips) {
        this.rootView = rootView;
        this.bannerAdContainer = bannerAdContainer;
        this.countryIconView = countryIconView;
        this.countryTextView = countryTextView;
        this.ivArrow = ivArrow;
        this.ivLine = ivLine;
        this.ivNext = ivNext;
        this.mainContentFrameParent = mainContentFrameParent;
        this.statusView = statusView;
        this.titleLayout = titleLayout;
        this.tvGuideTips = tvGuideTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideMain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideMain2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. A non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_guide_main2, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideMain2Binding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one ends the block.
        int id;
        missingId: {
            // The id is stored before each lookup so that, after a break, the shared variable
            // still holds the id that failed.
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

            id = R.id.country_text_view;
            TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryTextView == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivLine;
            FrameLayout ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.ivNext;
            TextView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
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

            // Reached only when all ten lookups succeed. The cast requires the layout's root to be
            // a RelativeLayout; any other root type throws ClassCastException here.
            return new FragmentGuideMain2Binding((RelativeLayout) rootView, bannerAdContainer,
                    countryIconView, countryTextView, ivArrow, ivLine, ivNext, mainContentFrameParent,
                    statusView, titleLayout, tvGuideTips);
        }
        // Converts the failing id to its full resource name, so a missing ivArrow yields a message
        // ending in :id/ivArrow. If ivArrow and ivNext were both absent, only ivArrow is reported
        // because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
