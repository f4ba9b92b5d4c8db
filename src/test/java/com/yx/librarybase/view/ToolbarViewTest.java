/*
 * Builds a ToolbarView from a hand-made attribute set and checks that each attribute reaches the
 * view: the title's text, colour and size, the background colour and the hidden left slot. The
 * right slot starts hidden and becomes visible once setRightText gives it text.
 */
package com.yx.librarybase.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obvevo.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ToolbarViewTest {

    @Test
    public void showsTitleColoursAndSlotsFromItsAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.toolbar_title, "Lines")
                .addAttribute(R.attr.toolbar_title_color, "#FF0000FF")
                .addAttribute(R.attr.toolbar_title_size, "20sp")
                .addAttribute(R.attr.toolbar_bg, "#FF00FF00")
                .addAttribute(R.attr.toolbar_hide_left, "true")
                .build();

        ToolbarView toolbar = new ToolbarView(activity, attrs);

        TextView title = toolbar.findViewById(R.id.tvTitle);
        assertEquals("Lines", title.getText().toString());
        assertEquals(Color.BLUE, title.getCurrentTextColor());
        assertEquals(40f, title.getTextSize(), 0.01f);
        assertEquals(Color.GREEN, ((ColorDrawable) toolbar.getBackground()).getColor());
        // toolbar_hide_left "true" hides the left slot entirely (GONE, not INVISIBLE).
        assertEquals(View.GONE, toolbar.findViewById(R.id.leftView).getVisibility());
        assertEquals(View.GONE, toolbar.findViewById(R.id.rightView).getVisibility());

        toolbar.setRightText("12");
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.rightView).getVisibility());
    }
}
