/*
 * Binds FeedbackActivity's annotated view fields from a root view and routes clicks on three views
 * to its onViewClick; unbind undoes all of it. The constructor must run before the activity uses
 * those fields. unbind may run only once, because it clears target and throws if called again. The
 * base BaseActivity_ViewBinding constructor runs first, and the base unbind runs last.
 */
package com.obvevo.vpn.module.feedback.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private FeedbackActivity target;
    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View selectLayoutView;
    private View submitView;
    private View layoutView;


    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The window's decor view is used as the root, so the search covers the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call to unbind fails at the check above.
        this.target = null;

        target.select_view_text = null;
        target.select_view_bnt = null;
        target.select_view_dec_edit = null;
        target.select_view_email_edit = null;
        target.select_view_layout = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous click handlers.
        selectLayoutView.setOnClickListener(null);
        selectLayoutView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;

        // The base unbind runs after this class's own state is cleared.
        super.unbind();
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails with the given description when the id is missing or the
        // view has another type.
        target.select_view_text = Utils.findRequiredViewAsType(source, R.id.select_view_text, "field 'select_view_text'", TextView.class);
        target.select_view_bnt = Utils.findRequiredViewAsType(source, R.id.select_view_bnt, "field 'select_view_bnt'", ImageView.class);
        target.select_view_dec_edit = Utils.findRequiredViewAsType(source, R.id.select_view_dec_edit, "field 'select_view_dec_edit'", EditText.class);
        target.select_view_email_edit = Utils.findRequiredViewAsType(source, R.id.select_view_email_edit, "field 'select_view_email_edit'", EditText.class);
        // This view is both a field and a click source, so it is found once as a View and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.select_view_layout, "field 'select_view_layout' and method 'onViewClick'");
        target.select_view_layout = Utils.castView(view, R.id.select_view_layout, "field 'select_view_layout'", RelativeLayout.class);
        selectLayoutView = view;
        // The debouncing listener drops clicks that follow each other too quickly, so one tap
        // gives one call to onViewClick.
        selectLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Only a click method is bound to this id; no field keeps it.
        submitView = Utils.findRequiredView(source, R.id.submit_view, "method 'onViewClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The background view only routes clicks, which onViewClick uses to hide the keyboard.
        layoutView = Utils.findRequiredView(source, R.id.layout_view, "method 'onViewClick'");
        layoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }
}
