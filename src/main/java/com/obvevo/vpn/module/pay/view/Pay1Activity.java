/*
 * Shows a subscription screen with one swipeable price card per plan and starts the purchase of
 * the selected plan through BillingManager. onCreate builds the views, shows a loading dialog and
 * calls purchaseHelper.init(). The plan list then arrives through onPlansLoaded, which fills plans
 * and fragments and wires up the ViewPager. currentPosition changes only when a page is selected,
 * and placeOrder, onOrderCreated and onActivityResult all use it to read the chosen plan from
 * plans. Purchase results come back through onActivityResult, which shows a toast for the response
 * code and passes successful data to the billing helper; AppsFlyer, Firebase and Analytics events
 * are sent along the way.
 */
package com.obvevo.vpn.module.pay.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;
import com.obvevo.vpn.controller.view.dialog.LoadingDialog;
import com.obvevo.vpn.order.OrderParams;
import com.obvevo.vpn.util.common.CommonUtils;
import com.obvevo.vpn.util.common.Logger;
import com.obvevo.vpn.util.common.ToastUtils;
import com.obvevo.vpn.databinding.ActivityPay1Binding;
import com.obvevo.vpn.module.pay.fragment.PriceCardFragment;
import com.obvevo.vpn.module.pay.contract.PayView;
import com.obvevo.vpn.module.pay.billing.BillingManager;
import com.obvevo.vpn.module.analytics.Analytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 订阅页 年付 月付 季付
 * */
public class Pay1Activity extends BaseActivity implements PayView, View.OnClickListener {
    /**
     * Inflated in onCreate; every view access goes through it, so no method here may run before
     * onCreate.
     */
    ActivityPay1Binding binding;//布局管理类
    /**
     * Created in initViews; placeOrder checks isAvailable on it, and onActivityResult checks
     * getHelper before passing results to it.
     */
    BillingManager purchaseHelper;//谷歌下单工具类

    /**
     * Pages for the ViewPager adapter; index i holds the card built from plans index i, so pager
     * positions line up with currentPosition.
     */
    List<Fragment> fragments = new ArrayList<>();//存放卡片视图
    /**
     * Copy of the array given to onPlansLoaded, cleared and refilled on each load; entries are
     * read by keys such as "price", "priceCurrency", "skuId", "id", "isHot" and "isPurchased".
     */
    JSONArray plans = new JSONArray();//存放年费月费季费 多条数据
    /**
     * Changed only in onPageSelected, so it stays 0 until the user swipes, which matches the first
     * card being built selected.
     */
    int currentPosition = 0;//当前选中的订阅卡片的下标

    /**
     * Assigned inside the Analytics call in onCreate; onPlansLoaded uses it for the load time and
     * onDestroy for the time spent on the screen.
     */
    long loadStartTime = 0;//到达购买页面的开始时间戳

    /**
     * Redraws the dots, the hot label and the card selection for page pos.
     */
    private void updateIndicator(int pos) {
        //更新圆点指示器
        if (binding.indicatorLayout.getChildCount() == plans.size()) {//如果圆点数量没变
            for (int i = 0; i < binding.indicatorLayout.getChildCount(); i++) {
                ImageView imageView = (ImageView) binding.indicatorLayout.getChildAt(i);
                imageView.setImageResource(pos == i ? R.drawable.ic_point_s : R.drawable.ic_point_n);
            }
        } else {
            binding.indicatorLayout.removeAllViews();
            for (int i = 0; i < plans.size(); i++) {
                ImageView pointView = new ImageView(this);
                // Padding values are raw pixels, not dp.
                pointView.setPadding(8, 0, 8, 0);
                pointView.setImageResource(pos == i ? R.drawable.ic_point_s : R.drawable.ic_point_n);
                binding.indicatorLayout.addView(pointView);
            }
        }
        //动画
        if (plans.size() > 0) {
            JSONObject plan = plans.getJSONObject(pos);
            // An "isHot" of 0 hides the label with INVISIBLE, so it keeps its space; any other
            // value shows it. The pulse plays in both cases.
            binding.hotLabel.setVisibility(plan.getIntValue("isHot") == 0 ? View.INVISIBLE : View.VISIBLE);
            YoYo.with(Techniques.Pulse)
                    .playOn(binding.hotLabel);
        }

        // Marks the card at currentPosition, not pos; onPageSelected sets both to the same value
        // before calling. On the first load this list is still empty, so nothing is marked here.
        for (int i = 0; i < fragments.size(); i++) {
            PriceCardFragment fragment = ((PriceCardFragment) fragments.get(i));
            fragment.setSelected(false);
            if (fragment != null && i == currentPosition) {
                fragment.setSelected(true);
            }
        }
    }

    //初始化视图
    private void initViews() {
        // The activity is passed twice, as context and as the PayView that receives callbacks such
        // as onOrderCreated.
        purchaseHelper = new BillingManager(this, this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.containerLayout.getLayoutParams();
        // Makes the container as tall as the whole screen.
        layoutParams.height = CommonUtils.getScreenHeight(this);
        binding.containerLayout.setLayoutParams(layoutParams);


        // The font is loaded from assets each time the screen is created; if the asset is missing,
        // createFromAsset throws.
        Typeface mType = Typeface.createFromAsset(getAssets(), "fonts/DIN-BOLD.OTF");
        binding.titleText.setTypeface(mType);
        binding.backButton.setOnClickListener(this);
    }

    /*
     * 生成订单成功后调用
     * */
    @Override
    public void onOrderCreated(String orderId) {
        // Reads the plan at currentPosition when this callback runs, not when placeOrder ran.
        JSONObject plan = plans.getJSONObject(currentPosition);
        // For a plan already bought, a toast is shown instead of a second order.
        if (!plan.getBooleanValue("isPurchased")) {
            JSONObject params = OrderParams.create();
            params.put("orderId", orderId);
            Analytics.track("生成支付订单成功", "生成支付订单成功");
            //将订单id和商品id传过去
            purchaseHelper.createOrder(params, plan.getString("skuId"));
            Bundle params2 = new Bundle();
            params2.putString("description", "下单成功");
            FirebaseAnalytics.getInstance(this).logEvent("subscribe_success", params2);
        } else {
            ToastUtils.showToast(R.string.description_196);
        }
    }

    @Override
    public void onPlansLoaded(JSONArray planArr) {
        // Closes the dialog opened in onCreate.
        LoadingDialog.dismiss();
        plans.clear();
        plans.addAll(planArr);
        // Runs before the fragments are built, so only the dots and the hot label change here; the
        // first card starts selected because of the i == 0 argument below.
        updateIndicator(0);

        for (int i = 0; i < planArr.size(); i++) {
            JSONObject plan = planArr.getJSONObject(i);
            // Only "price" goes through formatPrice; the other price fields are passed as
            // received.
            fragments.add(PriceCardFragment.newInstance(i == 0, plan.getString("title"),
                    plan.getString("usdPriceMouth"), CommonUtils.formatPrice(plan.getString("price")),
                    plan.getString("usdPrice"), plan.getString("discount"), plan.getString("priceCurrency"),
                    plan.getBoolean("isPurchased")));
        }
        // The adapter reads fragments live, so its size and order decide the pages.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Keeps up to three pages alive on each side, so with three plans no card is destroyed
        // while swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        // The 60 dp gap is converted to pixels for this screen.
        binding.viewPager.setPageMargin(CommonUtils.dp2px(this, 60.0F));
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Must be set before updateIndicator, whose selection loop reads currentPosition.
                currentPosition = position;
                updateIndicator(position);
                Map<String, Object> eventValues = new HashMap<>();
                eventValues.put("af_description", "价格卡片_滑动");
                AppsFlyerLib.getInstance().trackEvent(Pay1Activity.this, "af_sliding_price_card", eventValues);
                Bundle params1 = new Bundle();
                params1.putString("description", "价格卡片的滑动次数");
                FirebaseAnalytics.getInstance(Pay1Activity.this).logEvent("price_card_slide", params1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        Bundle params = new Bundle();
        params.putString("description", "价格页面展示量");
        FirebaseAnalytics.getInstance(this).logEvent("plan_screen_impression", params);
        // Time since onCreate, e.g. a start at 1000 and a current time of 1450 report 450 ms under
        // a label such as "3种套餐".
        long loadTime = System.currentTimeMillis() - loadStartTime;
        Analytics.track(plans.size() + "种套餐",
                "订购页面显示成功加载时间 : " + loadTime + "毫秒");
    }

    @Override
    public void onPlansFailed() {
        // Only reports the failure; the loading dialog from onCreate is not dismissed here.
        Analytics.reportFailure();
    }

    //点击购买按钮
    public void placeOrder() {
        // Needs loaded plans and an available billing helper; otherwise the description_188 toast
        // is shown.
        if (plans.size() > 0 && purchaseHelper.isAvailable()) {
            JSONObject plan = plans.getJSONObject(currentPosition);
            String strPrice = plan.getString("price");
            String priceCurrency = plan.getString("priceCurrency");
            String price = CommonUtils.formatPrice(strPrice);
            // Starts the purchase with the plan "id", the formatted price and the currency.
            purchaseHelper.purchase(plan.getString("id"), price, priceCurrency);
            Analytics.track("下单金额google返回原始金额text ", strPrice);

            Bundle params = new Bundle();
            params.putString("description", "发起下单");
            FirebaseAnalytics.getInstance(this).logEvent("subscribe", params);
            // Uses the pager index and the case comments' order of yearly, quarterly and monthly
            // at 0, 1 and 2; any other index sends no plan-type event.
            switch (binding.viewPager.getCurrentItem()) {
                case 0://年付
                    Map<String, Object> eventValues = new HashMap<>();
                    eventValues.put("af_description", "购买按钮_1year_点击");
                    AppsFlyerLib.getInstance().trackEvent(this, "af_pay_1year", eventValues);
                    Bundle params1 = new Bundle();
                    params1.putString("description", "年付点击");
                    FirebaseAnalytics.getInstance(this).logEvent("buy_button_3_click", params1);
                    Analytics.track("购买套餐类型 ", "购买按钮_1year_点击");
                    break;
                case 1:
                    Map<String, Object> eventValues1 = new HashMap<>();
                    eventValues1.put("af_description", "购买按钮_3month_点击");
                    AppsFlyerLib.getInstance().trackEvent(this, "af_pay_3month", eventValues1);
                    Bundle params11 = new Bundle();
                    params11.putString("description", "季付点击");
                    FirebaseAnalytics.getInstance(this).logEvent("buy_button_2_click", params11);
                    Analytics.track("购买套餐类型 ", "购买按钮_3month_点击");
                    break;
                case 2:
                    Map<String, Object> eventValues2 = new HashMap<>();
                    eventValues2.put("af_description", "购买按钮_1month_点击");
                    AppsFlyerLib.getInstance().trackEvent(this, "af_pay_1month", eventValues2);
                    Bundle params12 = new Bundle();
                    params12.putString("description", "月付点击");
                    FirebaseAnalytics.getInstance(this).logEvent("buy_button_1_click", params12);
                    Analytics.track("购买套餐类型 ", "购买按钮_1month_点击");
                    break;
            }
        } else {
            ToastUtils.showToast(R.string.description_188);
        }
    }

    /**
     * 接收手机google返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no helper the method returns before any tracking or result parsing.
        if (this.purchaseHelper.getHelper() == null) {
            return;
        }
        try {
            // The helper gets the first chance at the result; if it handles it, that is logged.
            if (!this.purchaseHelper.getHelper().handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Logger.log(purchaseHelper.tag, "onActivityResult handled by IABUtil.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tracked for every request code, handled or not.
        Analytics.track("购买Google返回请求状态 requestCode " , String.valueOf(requestCode));
        // Only request code 1001 is parsed further.
        if (requestCode == 1001) {
            try {
                // A missing RESPONSE_CODE extra reads as 0, the value this method treats as
                // success.
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                Logger.log(purchaseHelper.tag, "responseCode：： " + responseCode);
                Logger.log(purchaseHelper.tag, "purchaseData：： " + purchaseData);
                Logger.log(purchaseHelper.tag, "dataSignature：： " + dataSignature);

                // The toast for the code is shown before any success handling.
                handlePurchaseResult(responseCode);
                if (responseCode == 0) {//支付成功
                    // A null or malformed purchaseData throws here, and the catch below then skips
                    // the remaining success steps.
                    String productId = JSON.parseObject(purchaseData).getString("productId");
                    // Price and currency come from the plan selected now, not from the purchase
                    // data.
                    JSONObject plan = plans.getJSONObject(currentPosition);

                    String strPrice = plan.getString("price");
                    String price = CommonUtils.formatPrice(strPrice);
                    String priceCurrency = plan.getString("priceCurrency");

                    // Passes the raw purchase JSON and its signature to the billing helper.
                    purchaseHelper.handleResult(purchaseData, dataSignature);
                    Map<String, Object> eventValues = new HashMap<String, Object>();
                    eventValues.put("af_revenue", price);
                    eventValues.put("af_content_id", productId);
                    eventValues.put("af_currency", priceCurrency);
                    eventValues.put("af_content_type", "Shirt");
                    AppsFlyerLib.getInstance().trackEvent(this, "af_purchase", eventValues);
                    // Same index-to-plan mapping as in placeOrder.
                    switch (binding.viewPager.getCurrentItem()) {
                        case 0:
                            Bundle params = new Bundle();
                            params.putString("description", "年付成功");
                            FirebaseAnalytics.getInstance(this).logEvent("subscription_3", params);
                            break;
                        case 1:
                            Bundle params2 = new Bundle();
                            params2.putString("description", "季付成功");
                            FirebaseAnalytics.getInstance(this).logEvent("subscription_2", params2);
                            break;
                        case 2:
                            Bundle params3 = new Bundle();
                            params3.putString("description", "月付成功");
                            FirebaseAnalytics.getInstance(this).logEvent("subscription_1", params3);
                            break;
                    }
                }
            } catch (Exception e) {
                // Any failure in parsing or tracking is only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps each known response code to a toast and an Analytics entry with the same string; code 1
     * is tracked with fixed text instead. Unknown codes are only tracked, with no toast.
     */
    private void handlePurchaseResult(int responseCode) {
        switch (responseCode) {
            case 0:
                ToastUtils.showToast(R.string.description_189);
                Analytics.track("购买Google返回结果 " , getString(R.string.description_189));
                break;
            case -1:
                ToastUtils.showToast(R.string.description_193);
                Analytics.track("购买Google返回结果 " , getString(R.string.description_193));
                break;
            case 1:
                ToastUtils.showToast(R.string.description_190);
                Analytics.track("购买Google返回结果 " , "用户取消了支付");
                break;
            case 2:
                ToastUtils.showToast(R.string.description_192);
                Analytics.track("购买Google返回结果 " , getString(R.string.description_192));
                break;
            case 3:
                ToastUtils.showToast(R.string.description_191);
                Analytics.track("购买Google返回结果 " , getString(R.string.description_191));
                break;
            case 4:
                ToastUtils.showToast(R.string.description_194);
                Analytics.track("购买Google返回结果 " , getString(R.string.description_194));
                break;
            case 5:
                ToastUtils.showToast(R.string.description_199);
                Analytics.track("购买Google返回结果 " , getString(R.string.description_199));
                break;
            case 6:
                ToastUtils.showToast(R.string.description_198);
                Analytics.track("购买Google返回结果 " , getString(R.string.description_198));
                break;
            case 7:
                ToastUtils.showToast(R.string.description_196);
                Analytics.track("购买Google返回结果 " , getString(R.string.description_196));
                break;
            case 8:
                ToastUtils.showToast(R.string.description_195);
                Analytics.track("购买Google返回结果 " , getString(R.string.description_195));
                break;
            case -2:
                ToastUtils.showToast(R.string.description_197);
                Analytics.track("购买Google返回结果 " , getString(R.string.description_197));
                break;
            default:
                Analytics.track("购买Google返回结果未知状态  status " , String.valueOf(responseCode));
                break;
        }
    }

    //返回键点击
    @Override
    public void onClick(View v) {
        // Plays a flash on the back button and finishes 300 ms later so the animation can be seen;
        // the AppsFlyer event is sent right away, before the screen closes.
        if (v.getId() == binding.backButton.getId()) {
            YoYo.with(Techniques.Flash)
                    .playOn(binding.backButton);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);

            Map<String, Object> eventValues = new HashMap<String, Object>();
            eventValues.put("af_description", "返回键_点击");
            AppsFlyerLib.getInstance().trackEvent(this, "af_pay_back", eventValues);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then handed to BaseActivity through setContentAddView.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pay1, null, false);
        setContentAddView(binding.getRoot());
        setTitleVisible(false);
        setTransparentStatusBar(true);
        // Must run before purchaseHelper.init(), because initViews creates purchaseHelper.
        initViews();
        LoadingDialog.show(this);
        purchaseHelper.init();

        // The assignment inside the string both records and logs the start time.
        Analytics.track("开始加载购买页面","开始时间 ： "+(loadStartTime = System.currentTimeMillis()));
    }

    /**
     * 回收时打点
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Divided as a whole number into seconds, e.g. 12,700 ms becomes "付费页_观看12秒".
        long stayTime = System.currentTimeMillis() - loadStartTime;
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put("af_description", "付费页_观看" + stayTime / 1000 + "秒");
        AppsFlyerLib.getInstance().trackEvent(this, "af_pay_poorTime", eventValues);
    }

    /**
     * Opens this screen from the given activity.
     */
    public static void start(Activity mContext) {
        mContext.startActivity(new Intent(mContext, Pay1Activity.class));
    }
}
