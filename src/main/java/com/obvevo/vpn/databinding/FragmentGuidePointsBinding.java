/*
 * Binds the seven child views of the fragment_guide_points layout, under a RelativeLayout root, to
 * typed fields. The inflate methods create the layout and hand its root to bind. bind checks each
 * id in order and builds the binding only when every view is present. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class FragmentGuidePointsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivGuidePoints;

    @NonNull
    public final TextView ivNext;

    @NonNull
    public final RelativeLayout pointsView;

    @NonNull
    public final ConstraintLayout titleView;

    @NonNull
    public final TextView tvGuideTips;

    @NonNull
    public final TextView tvTotalPoints;

    /**
     * Private, so instances come only from bind, which passes seven views it has already checked
     * for null.
     */
    private FragmentGuidePointsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivGuidePoints, @NonNull TextView ivNext,
            @NonNull RelativeLayout pointsView, @NonNull ConstraintLayout titleView,
            @NonNull TextView tvGuideTips, @NonNull TextView tvTotalPoints) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivGuidePoints = ivGuidePoints;
        this.ivNext = ivNext;
        this.pointsView = pointsView;
        this.titleView = titleView;
        this.tvGuideTips = tvGuideTips;
        this.tvTotalPoints = tvTotalPoints;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuidePointsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuidePointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root; attaching
        // happens below only when requested.
        View root = inflater.inflate(R.layout.fragment_guide_points, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuidePointsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one ends the block.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it still names the view
            // that was not found.
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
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

            id = R.id.pointsView;
            RelativeLayout pointsView = ViewBindings.findChildViewById(rootView, id);
            if (pointsView == null) {
                break missingId;
            }

            // The result is assigned to ConstraintLayout, so a view of another type under this id
            // fails with ClassCastException rather than the missing-view error.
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

            id = R.id.tvTotalPoints;
            TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPoints == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root must be a RelativeLayout for
            // this cast to pass.
            return new FragmentGuidePointsBinding((RelativeLayout) rootView, ivArrow, ivGuidePoints,
                    ivNext, pointsView, titleView, tvGuideTips, tvTotalPoints);
        }
        // A missing tvTotalPoints gives a message ending in :id/tvTotalPoints. Because it is
        // checked last, it is reported only when the other six were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
