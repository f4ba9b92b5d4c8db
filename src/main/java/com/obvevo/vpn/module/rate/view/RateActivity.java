/*
 * Collects the reason for a low rating. The star count arrives as the "rate" extra and sets the
 * visible stars, the label and the score text. The presenter loads rating types, and showTypes
 * turns each one into a selectable item. Picking type "5" opens RateOtherActivity for a written
 * comment; any other type is submitted at once. onRateSuccess then opens ReteSuccessActivity. The
 * close button flashes and finishes the activity after 300 ms.
 */
package com.obvevo.vpn.module.rate.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;
import com.obvevo.vpn.databinding.ActivityRateBinding;
import com.obvevo.vpn.databinding.RateTextItemBinding;
import com.obvevo.vpn.feature.rate.presenter.RatePresenter;
import com.obvevo.vpn.feature.rate.view.RateView;

public class RateActivity extends BaseActivity implements RateView, View.OnClickListener {


    public static void start(Context context, int star) {
        Intent intent = new Intent(context, RateActivity.class);
        intent.putExtra("rate",star);
        context.startActivity(intent);
    }

    ActivityRateBinding binding;

    /**
     * Reset to 0 by showTypes, so the first type starts highlighted. After that it tracks the item
     * the user tapped.
     */
    private int selectedIndex = 1;
    /**
     * Rating types from the presenter. A tapped item's tag indexes into this array.
     */
    private JSONArray types = new JSONArray();
    RatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and added through setContentAddView, not setContentView, with
        // the base title hidden.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_rate, null, false);
        presenter = new RatePresenter(this, this);
        setContentAddView(binding.getRoot());
        setTitleVisible(false);
        initViews();
        binding.closeView.setOnClickListener(this);
        // The types request is made after the click listener is set, and its result arrives
        // through showTypes.
        presenter.loadTypes();
    }

    /**
     * Shows one star image per star for counts up to 3, and none for a higher count. Only counts 1
     * to 3 set a label, for example 2 gives "Poor", but the score text always shows the number,
     * and it shows "0" when the extra is absent.
     */
    private void initViews() {
        int star = getIntent().getIntExtra("rate",0);
        ImageView[] imageViews = new ImageView[]{
                binding.star1,
                binding.star2,
                binding.star3
        };
        if(star <= imageViews.length){
            for(int i = 0;i<star;i++) {
                imageViews[i].setVisibility(View.VISIBLE);
            }
        }
        switch (star){
            case 3:
                binding.rateLevelText.setText("Fair");
                break;
            case 2:
                binding.rateLevelText.setText("Poor");
                break;
            case 1:
                binding.rateLevelText.setText("Terrible");
                break;
        }
        binding.rateScoreText.setText(String.valueOf(star));
    }

    @Override
    public void showTypes(JSONArray types) {
        // Each call rebuilds the list from scratch: it clears the stored types and the container's
        // views and selects the first item again.
        selectedIndex = 0;
        this.types.clear();
        this.types.addAll(types);
        binding.typeContainer.removeAllViews();
        for (int i = 0; i < this.types.size(); i++) {
            final RateTextItemBinding textItemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.rate_text_item, null, false);
            // The tag stores the item's index as an Integer, which the click handler parses back
            // to find the selected type.
            textItemBinding.typeText.setTag(i);
            JSONObject typeJSON = this.types.getJSONObject(i);
            textItemBinding.typeText.setText(typeJSON.getString("typeName"));


            // The selected item gets dark text on one background and the others get white text on
            // another. The click handler repeats this styling.
            if (selectedIndex == i) {
                textItemBinding.typeText.setTextColor(Color.parseColor("#333333"));
                textItemBinding.typeText.setBackgroundResource(R.drawable.ic_pinglun_kuang1);
            } else {
                textItemBinding.typeText.setTextColor(Color.parseColor("#ffffff"));
                textItemBinding.typeText.setBackgroundResource(R.drawable.ic_pinglun_kuang2);
            }


            textItemBinding.typeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedIndex = Integer.parseInt(String.valueOf(view.getTag()));
                    // Restyles every item. It assumes each container child is the item's root
                    // RelativeLayout with the text view as its first child, as inflated from
                    // rate_text_item.
                    for (int j = 0; j < binding.typeContainer.getChildCount(); j++) {
                        RelativeLayout layout = (RelativeLayout) binding.typeContainer.getChildAt(j);
                        TextView textView = (TextView) layout.getChildAt(0);
                        if (selectedIndex == j) {
                            textView.setTextColor(Color.parseColor("#333333"));
                            textView.setBackgroundResource(R.drawable.ic_pinglun_kuang1);
                        } else {
                            textView.setTextColor(Color.parseColor("#ffffff"));
                            textView.setBackgroundResource(R.drawable.ic_pinglun_kuang2);
                        }
                    }

                    JSONObject typeJSON = RateActivity.this.types.getJSONObject(selectedIndex);
                    // Type "5" needs a written comment, so it opens RateOtherActivity with the
                    // type's data and closes this screen. Other types are submitted at once with
                    // empty comment fields.
                    if (TextUtils.equals(typeJSON.getString("type"), "5")) {
                        RateOtherActivity.start(RateActivity.this, typeJSON.getString("type"), typeJSON.getString("typeName"), typeJSON.getString("id"));
                        finish();
                    } else {
                        presenter.submitRate(typeJSON.getString("type"), typeJSON.getString("typeName"), typeJSON.getString("id"), "", "");

                    }
                }
            });
            binding.typeContainer.addView(textItemBinding.getRoot());
        }
    }

    @Override
    public void onRateSuccess() {
        // Called by the presenter after a successful submit. It opens the thank-you screen and
        // finishes this one.
        ReteSuccessActivity.start(RateActivity.this);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.closeView.getId()) {
            YoYo.with(Techniques.Flash).playOn(binding.closeView);
            // The delay lets the flash animation play before the activity closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);

        }
    }
}
