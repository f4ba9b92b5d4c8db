/*
 * Binds layout_check_new_version, a RelativeLayout root with cancel, download and install buttons,
 * a ProgressBar with its text, a ScrollView and several text views. inflate builds the tree and
 * hands it to bind, which looks up fourteen children in field order and throws on the first one
 * missing. The root appears twice: as the private rootView_ returned by getRoot, and as the public
 * rootView field, which bind sets from the same root view by cast.
 */
package com.obvevo.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevo.vpn.R;

public final class LayoutCheckNewVersionBinding implements ViewBinding {
    /**
     * The trailing underscore keeps this private root apart from the public rootView field; both
     * refer to the same RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDownload;

    @NonNull
    public final Button btnInstall;

    /**
     * installView is a LinearLayout separate from btnInstall, and bind requires both.
     */
    @NonNull
    public final LinearLayout installView;

    @NonNull
    public final ImageView ivClose;

    /**
     * myProgressBar and progressBarText are bound separately; nothing here keeps the text in step
     * with the bar's progress.
     */
    @NonNull
    public final ProgressBar myProgressBar;

    /**
     * Found below the root by its own id, so it is a different view from rootView even though both
     * are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout parentView;

    @NonNull
    public final TextView progressBarText;

    /**
     * Public alias of the root, filled from rootView2 in bind; code holding the binding can reach
     * the root through this field or through getRoot().
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ScrollView scrContentView;

    @NonNull
    public final TextView tvCompleteDownloadTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDownloadCompletedTips;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvUpdate;

    /**
     * Two RelativeLayout parameters carry the root, rootView_ first and rootView ninth, and bind
     * passes the same object for both.
     */
    private LayoutCheckNewVersionBinding(@NonNull RelativeLayout rootView_, @NonNull Button btnCancel,
            @NonNull Button btnDownload, @NonNull Button btnInstall, @NonNull LinearLayout installView,
            @NonNull ImageView ivClose, @NonNull ProgressBar myProgressBar, @NonNull RelativeLayout parentView,
            @NonNull TextView progressBarText, @NonNull RelativeLayout rootView, @NonNull ScrollView scrContentView,
            @NonNull TextView tvCompleteDownloadTitle, @NonNull TextView tvContent,
            @NonNull TextView tvDownloadCompletedTips, @NonNull TextView tvNew, @NonNull TextView tvUpdate) {
        this.rootView_ = rootView_;
        this.btnCancel = btnCancel;
        this.btnDownload = btnDownload;
        this.btnInstall = btnInstall;
        this.installView = installView;
        this.ivClose = ivClose;
        this.myProgressBar = myProgressBar;
        this.parentView = parentView;
        this.progressBarText = progressBarText;
        this.rootView = rootView;
        this.scrContentView = scrContentView;
        this.tvCompleteDownloadTitle = tvCompleteDownloadTitle;
        this.tvContent = tvContent;
        this.tvDownloadCompletedTips = tvDownloadCompletedTips;
        this.tvNew = tvNew;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns rootView_, the root that bind received.
        return rootView_;
    }

    @NonNull
    public static LayoutCheckNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params; any attaching happens in the next step and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_check_new_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so when a null result breaks out, id names the missing view.
     * Example: a layout lacking tvNew passes the first twelve lookups, sets id to R.id.tvNew and
     * breaks, so tvNew is the name reported even if tvUpdate is missing too.
     */
    @NonNull
    public static LayoutCheckNewVersionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDownload;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnInstall;
            Button btnInstall = ViewBindings.findChildViewById(rootView, id);
            if (btnInstall == null) {
                break missingId;
            }

            id = R.id.installView;
            LinearLayout installView = ViewBindings.findChildViewById(rootView, id);
            if (installView == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.myProgressBar;
            ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (myProgressBar == null) {
                break missingId;
            }

            id = R.id.parentView;
            RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
            if (parentView == null) {
                break missingId;
            }

            id = R.id.progressBarText;
            TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
            if (progressBarText == null) {
                break missingId;
            }

            // No lookup here, because findChildViewById searches only below the root, so the root
            // is taken by cast. id is left unchanged, so a failure at the next lookup still
            // reports the right name.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.scrContentView;
            ScrollView scrContentView = ViewBindings.findChildViewById(rootView, id);
            if (scrContentView == null) {
                break missingId;
            }

            id = R.id.tvCompleteDownloadTitle;
            TextView tvCompleteDownloadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteDownloadTitle == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDownloadCompletedTips;
            TextView tvDownloadCompletedTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadCompletedTips == null) {
                break missingId;
            }

            id = R.id.tvNew;
            TextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tvUpdate;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            // The root goes in twice, once through a fresh cast and once as rootView2, and both
            // are the same view.
            return new LayoutCheckNewVersionBinding((RelativeLayout) rootView, btnCancel, btnDownload, btnInstall,
                    installView, ivClose, myProgressBar, parentView, progressBarText, rootView2, scrContentView,
                    tvCompleteDownloadTitle, tvContent, tvDownloadCompletedTips, tvNew, tvUpdate);
        }
        // Names the first required view not found, e.g. "com.obvevo.vpn:id/btnCancel".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only after a break from the block. A root of the wrong type fails earlier, at
        // the rootView2 cast, with ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
