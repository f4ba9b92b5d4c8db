/*
 * Binds the fragment_guide_sel_line layout. It inflates the layout, looks up twenty-two required
 * child views by id, and keeps them in final public fields along with the RelativeLayout root.
 * Callers go through inflate, which ends in bind, or they call bind directly on a view that
 * already holds this layout. bind checks each id in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name, so a returned binding never has an empty
 * field.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;
import com.yx.librarybase.view.StarView;
import com.yx.librarybase.view.gcssloop.RCImageView;

public final class FragmentGuideSelLineBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type
     * from View to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    /**
     * The bare, 2, 3 and 4 suffixes repeat across ivCountry, ivSel and tvName. The binding stores
     * each one as its own field and keeps no array or index over them, so code that loops over the
     * four must list them itself.
     */
    @NonNull
    public final RCImageView ivCountry;

    @NonNull
    public final RCImageView ivCountry2;

    @NonNull
    public final RCImageView ivCountry3;

    @NonNull
    public final RCImageView ivCountry4;

    @NonNull
    public final ImageView ivGuidePoints;

    /**
     * Bound as a TextView despite its iv prefix. The generic lookup result in bind is assigned to
     * TextView, so the layout's view for this id must be a TextView or a subclass.
     */
    @NonNull
    public final TextView ivNext;

    @NonNull
    public final ImageView ivSel;

    @NonNull
    public final ImageView ivSel2;

    @NonNull
    public final ImageView ivSel3;

    @NonNull
    public final ImageView ivSel4;

    @NonNull
    public final View lineView2;

    /**
     * StarView and the RCImageView fields come from com.yx.librarybase; bind only needs the
     * layout's views for these ids to be of those classes.
     */
    @NonNull
    public final StarView starView;

    @NonNull
    public final LinearLayout tabView;

    @NonNull
    public final ConstraintLayout titleView;

    @NonNull
    public final TextView tvGuideTips;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvName3;

    @NonNull
    public final TextView tvName4;

    @NonNull
    public final TextView tvPointsDay;

    @NonNull
    public final TextView tvWorldwideStablest;

    /**
     * Private, and bind is its only caller. bind passes a view for every argument only after all
     * lookups succeed, so each field is set once and none is null.
     */
    private FragmentGuideSelLineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull RCImageView ivCountry, @NonNull RCImageView ivCountry2, @NonNull RCImageView ivCountry3,
            @NonNull RCImageView ivCountry4, @NonNull ImageView ivGuidePoints, @NonNull TextView ivNext,
            @NonNull ImageView ivSel, @NonNull ImageView ivSel2, @NonNull ImageView ivSel3, @NonNull ImageView ivSel4,
            @NonNull View lineView2, @NonNull StarView starView, @NonNull LinearLayout tabView,
            @NonNull ConstraintLayout titleView, @NonNull TextView tvGuideTips, @NonNull TextView tvName,
            @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvName4,
            @NonNull TextView tvPointsDay, @NonNull TextView tvWorldwideStablest) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivCountry = ivCountry;
        this.ivCountry2 = ivCountry2;
        this.ivCountry3 = ivCountry3;
        this.ivCountry4 = ivCountry4;
        this.ivGuidePoints = ivGuidePoints;
        this.ivNext = ivNext;
        this.ivSel = ivSel;
        this.ivSel2 = ivSel2;
        this.ivSel3 = ivSel3;
        this.ivSel4 = ivSel4;
        this.lineView2 = lineView2;
        this.starView = starView;
        this.tabView = tabView;
        this.titleView = titleView;
        this.tvGuideTips = tvGuideTips;
        this.tvName = tvName;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvPointsDay = tvPointsDay;
        this.tvWorldwideStablest = tvWorldwideStablest;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no container layout params;
     * the caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static FragmentGuideSelLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideSelLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root from its
        // layout_ attributes. attachToRoot is false, so adding the view is left to the next step
        // under this method's control.
        View root = inflater.inflate(R.layout.fragment_guide_sel_line, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in declaration order; on success it casts the root to
     * RelativeLayout and builds the binding. Example: if the layout lacks tvName3, the lookups for
     * ivArrow through tvName2 succeed, id is set to R.id.tvName3, the null result breaks out of
     * the block, and the exception reports that id; the views already found are dropped.
     */
    @NonNull
    public static FragmentGuideSelLineBinding bind(@NonNull View rootView) {
        // Declared outside the block so that, after a break, it still holds the id of the lookup
        // that failed.
        int id;
        // Labeled block whose only normal exit is the return at its end, so reaching the code
        // after it means some lookup returned null.
        missingId: {
            id = R.id.ivArrow;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing has this id.
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivCountry;
            RCImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.ivCountry2;
            RCImageView ivCountry2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry2 == null) {
                break missingId;
            }

            id = R.id.ivCountry3;
            RCImageView ivCountry3 = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry3 == null) {
                break missingId;
            }

            id = R.id.ivCountry4;
            RCImageView ivCountry4 = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry4 == null) {
                break missingId;
            }

            id = R.id.ivGuidePoints;
            ImageView ivGuidePoints = ViewBindings.findChildViewById(rootView, id);
            if (ivGuidePoints == null) {
                break missingId;
            }

            id = R.id.ivNext;
            TextView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivSel;
            ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
            if (ivSel == null) {
                break missingId;
            }

            id = R.id.ivSel2;
            ImageView ivSel2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSel2 == null) {
                break missingId;
            }

            id = R.id.ivSel3;
            ImageView ivSel3 = ViewBindings.findChildViewById(rootView, id);
            if (ivSel3 == null) {
                break missingId;
            }

            id = R.id.ivSel4;
            ImageView ivSel4 = ViewBindings.findChildViewById(rootView, id);
            if (ivSel4 == null) {
                break missingId;
            }

            id = R.id.lineView2;
            View lineView2 = ViewBindings.findChildViewById(rootView, id);
            if (lineView2 == null) {
                break missingId;
            }

            id = R.id.starView;
            StarView starView = ViewBindings.findChildViewById(rootView, id);
            if (starView == null) {
                break missingId;
            }

            id = R.id.tabView;
            LinearLayout tabView = ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }

            id = R.id.titleView;
            ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvGuideTips;
            TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTips == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvName2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tvName3;
            TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tvName4;
            TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
            if (tvName4 == null) {
                break missingId;
            }

            id = R.id.tvPointsDay;
            TextView tvPointsDay = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsDay == null) {
                break missingId;
            }

            id = R.id.tvWorldwideStablest;
            TextView tvWorldwideStablest = ViewBindings.findChildViewById(rootView, id);
            if (tvWorldwideStablest == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new FragmentGuideSelLineBinding((RelativeLayout) rootView, ivArrow, ivCountry, ivCountry2,
                    ivCountry3, ivCountry4, ivGuidePoints, ivNext, ivSel, ivSel2, ivSel3, ivSel4, lineView2, starView,
                    tabView, titleView, tvGuideTips, tvName, tvName2, tvName3, tvName4, tvPointsDay,
                    tvWorldwideStablest);
        }
        // getResourceName gives the full name, e.g. "com.obvevo.vpn:id/ivArrow", so the message
        // names the exact view absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of inflate and bind are not forced to
        // handle a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
