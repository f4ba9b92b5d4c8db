/*
 * Binds the hm_progressdialog layout, a RelativeLayout root with a message TextView and an
 * ImageView. It uses the same inflate-then-bind sequence: bind finds id_tv_loadingmsg, then
 * loadingImageView, and throws on the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class HmProgressdialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Its layout id is id_tv_loadingmsg, as used in bind, not the field name; renaming the id in
     * the layout breaks that lookup.
     */
    @NonNull
    public final TextView idTvLoadingmsg;

    @NonNull
    public final ImageView loadingImageView;

    private HmProgressdialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView idTvLoadingmsg,
            @NonNull ImageView loadingImageView) {
        this.rootView = rootView;
        this.idTvLoadingmsg = idTvLoadingmsg;
        this.loadingImageView = loadingImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HmProgressdialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HmProgressdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives the root its layout params. Attaching is done just below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.hm_progressdialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HmProgressdialogBinding bind(@NonNull View rootView) {
        int id;
        // If both views are missing, only id_tv_loadingmsg is reported, since the break happens at
        // the first null and id is not advanced.
        missingId: {
            id = R.id.id_tv_loadingmsg;
            TextView idTvLoadingmsg = ViewBindings.findChildViewById(rootView, id);
            if (idTvLoadingmsg == null) {
                break missingId;
            }

            id = R.id.loadingImageView;
            ImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
            if (loadingImageView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new HmProgressdialogBinding((RelativeLayout) rootView, idTvLoadingmsg, loadingImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
