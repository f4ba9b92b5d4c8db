/*
 * Binds the hm_cancel_confirm_dialog_layout layout: a LinearLayout root with two buttons,
 * btnConsider and btnOk, plus title and content text views. inflate builds the views from the
 * layout and passes the root to bind. bind checks the four ids in field order and either returns a
 * binding with every field set or throws, naming the first id it did not find.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class HmCancelConfirmDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both buttons are bound as plain fields. No listeners are attached here, so click handling
     * belongs to whoever holds the binding.
     */
    @NonNull
    public final Button btnConsider;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private HmCancelConfirmDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnConsider,
            @NonNull Button btnOk, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConsider = btnConsider;
        this.btnOk = btnOk;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HmCancelConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HmCancelConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; the addView below does. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.hm_cancel_confirm_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HmCancelConfirmDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Check order matters only for the error. If both tvContent and tvTitle are missing,
        // tvContent is checked first, so id holds R.id.tvContent when the break happens and that
        // is the name reported.
        missingId: {
            id = R.id.btnConsider;
            Button btnConsider = ViewBindings.findChildViewById(rootView, id);
            if (btnConsider == null) {
                break missingId;
            }

            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // any other type.
            return new HmCancelConfirmDialogLayoutBinding((LinearLayout) rootView, btnConsider, btnOk, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the full resource name, such as "com.obvevo.vpn:id/btnOk".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
