/*
 * Confirmation screen shown after feedback is submitted. It has an empty title, and its OK button
 * simply finishes it.
 */
package com.obvevo.vpn.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvevo.vpn.databinding.ActivityStarFeedbackSuccessBinding;
import com.yx.librarybase.activity.AppBarActivity;

public class StarFeedbackSuccessActivity extends AppBarActivity {


    private ActivityStarFeedbackSuccessBinding dataBinding;


    @Override
    protected View getLayoutView() {
        dataBinding = ActivityStarFeedbackSuccessBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle("");

        dataBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from any Context, not only from an Activity.
     */
    public static void startActivity(Context ctx){
        Intent intent = new Intent(ctx, StarFeedbackSuccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }


}
