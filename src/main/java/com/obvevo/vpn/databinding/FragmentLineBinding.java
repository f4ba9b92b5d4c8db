/*
 * Binds the fragment_line layout: a RelativeLayout root holding a RecyclerView and two text views.
 * inflate produces the view, and bind looks up rcyView, tvPointsDay and tvWorldwideStablest in
 * that order, throwing on the first one that is absent.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class FragmentLineBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the code
     * using this binding supplies them.
     */
    @NonNull
    public final RecyclerView rcyView;

    @NonNull
    public final TextView tvPointsDay;

    @NonNull
    public final TextView tvWorldwideStablest;

    private FragmentLineBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rcyView,
            @NonNull TextView tvPointsDay, @NonNull TextView tvWorldwideStablest) {
        this.rootView = rootView;
        this.rcyView = rcyView;
        this.tvPointsDay = tvPointsDay;
        this.tvWorldwideStablest = tvWorldwideStablest;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container layout params apply and nothing is attached.
     */
    @NonNull
    public static FragmentLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. Attaching, if asked for, is the explicit
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLineBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means one lookup came back null, and id then names that
        // view. For example, if only tvPointsDay is missing, rcyView is found, id becomes
        // R.id.tvPointsDay and the break reports it.
        missingId: {
            id = R.id.rcyView;
            RecyclerView rcyView = ViewBindings.findChildViewById(rootView, id);
            if (rcyView == null) {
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

            // The root must be a RelativeLayout for this cast to succeed, otherwise it throws
            // ClassCastException.
            return new FragmentLineBinding((RelativeLayout) rootView, rcyView, tvPointsDay, tvWorldwideStablest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
