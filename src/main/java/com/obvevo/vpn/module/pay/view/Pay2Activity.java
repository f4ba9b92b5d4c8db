/*
 * Runs a subscription plan screen. onCreate builds the layout, starts the looping animations and
 * calls billing.connect, and a loading dialog stays up until plans arrive in onPlansLoaded through
 * the PayView callbacks. onPlansLoaded turns the JSON plans into tappable rows and highlights
 * selectedIndex. The buy button, or a tap on a different row, calls placeOrder, which asks billing
 * to create an order; onOrderCreated then starts the purchase for the selected plan's skuId. The
 * purchase result comes back in onActivityResult, which hands it to the billing helper, shows a
 * message for the response code and, on code 0, reports revenue and posts a PAY_SUCCESS event.
 * plans and selectedIndex are the state every step reads, and analytics are logged at each stage,
 * including time on screen in onDestroy.
 */
package com.obvevo.vpn.module.pay.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.eventbus.EventUpdateView;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;
import com.obvevo.vpn.controller.view.dialog.LoadingDialog;
import com.obvevo.vpn.databinding.ActivityPay2Binding;
import com.obvevo.vpn.databinding.ActivityPay2ItemBinding;
import com.obvevo.vpn.feature.analytics.EventTracker;
import com.obvevo.vpn.feature.pay.contract.PayView;
import com.obvevo.vpn.feature.pay.presenter.BillingManager;
import com.obvevo.vpn.params.OrderParams;
import com.obvevo.vpn.util.common.CommonUtils;
import com.obvevo.vpn.util.common.Logger;
import com.obvevo.vpn.util.common.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class Pay2Activity extends BaseActivity implements PayView, View.OnClickListener {
    ActivityPay2Binding binding;
    BillingManager billing;
    /**
     * One binding per plan row, added in the same order as plans, so a row's position is also its
     * index into plans.
     */
    List<ActivityPay2ItemBinding> planItems = new ArrayList<>();
    /**
     * Local copy of the last loaded plans. Order creation, purchase start and the purchase result
     * all read plans.getJSONObject(selectedIndex), so this list and the index must stay in step.
     */
    JSONArray plans = new JSONArray();
    /**
     * Starts at 1, so the second plan is the one highlighted when the list first appears.
     */
    int selectedIndex = 1;
    /**
     * Set in onCreate and used twice: for the load time in onPlansLoaded and for the time on
     * screen in onDestroy.
     */
    long startTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed as both arguments; it implements PayView, and its onPlansLoaded,
        // onOrderCreated and onPlansLoadFailed are the callbacks that drive the rest of the
        // screen.
        billing = new BillingManager(this, this);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pay2, null, false);
        setContentAddView(binding.getRoot());
        setTitleVisible(false);
        setTransparentStatusBar(true);
        initView();
        // Only onPlansLoaded dismisses this dialog; onPlansLoadFailed just tracks the failure.
        LoadingDialog.show(this);
        billing.connect();
        startTime = System.currentTimeMillis();
        EventTracker.track("开始加载购买Pay2页面","开始时间 ： " + startTime);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, Pay2Activity.class);
        activity.startActivity(intent);
    }

    /**
     * Stores the new index first and then repaints every row. The chosen row gets the select_p
     * background and a white price box; every other row gets select_n and a transparent price box.
     * Any exception is printed and swallowed, and selectedIndex has already changed by then.
     */
    private void selectPlan(int index) {
        selectedIndex = index;
        try {
            for (int i = 0; i < planItems.size(); i++) {
                ActivityPay2ItemBinding binder = planItems.get(i);
                if (selectedIndex == i) {
                    binder.rlItem.setBackgroundResource(R.drawable.shape_pay1_goumai_select_p);
                    binder.llPrice.setBackgroundResource(R.drawable.shape_pay1_goumai_white);
                } else {
                    binder.rlItem.setBackgroundResource(R.drawable.shape_pay1_goumai_select_n);
                    binder.llPrice.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // The status bar is made transparent in onCreate, so the title bar is pushed down by the
        // status bar height to keep it from sitting underneath it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(this);
        binding.titleBar.setLayoutParams(layoutParams);
        // These animations start before any plan is loaded, and each keeps itself going after
        // that, so they are started only once here.
        pulseButton(true);
        playFirstPulseAnimation();
        playSecondPulseAnimation();
        binding.ivClose.setOnClickListener(this);
        binding.btnBuy.setOnClickListener(this);

    }

    /**
     * Only rows whose hot badge is currently shown get the bounce. The tag is set to true first
     * because bounceView reads the tag as its direction and casts it to Boolean.
     */
    private void startItemBounceAnimations() {
        for (int i = 0; i < planItems.size(); i++) {
            ActivityPay2ItemBinding binder = planItems.get(i);
            if (binder.ivHot.isShown()) {
                binder.ivHot.setTag(true);
                bounceView(binder.ivHot);
            }
        }
    }

    // 1001 restarts the first pulse, 1000 the second one shortly after
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message restarts one of the two pulse rings; any other message is ignored.
            switch (msg.what) {
                case 1000:
                    playSecondPulseAnimation();
                    break;
                case 1001:
                    playFirstPulseAnimation();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Scales the first ring from 0.92 to 1.0 in width and 0.75 to 1.0 in height about its centre,
     * while fading from 0.8 to 0.4 over 1600 ms. When it ends it posts 1001 at once and 1000 after
     * 400 ms. That restarts this ring and starts the second ring 400 ms behind it, so the pair
     * repeats every 1600 ms.
     */
    private void playFirstPulseAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.92f, 1.0f, 0.75f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 0.4f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1600);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cancelled before the restart messages are posted, so a fresh AnimationSet
                // replaces it rather than stacking on it.
                animation.cancel();
                handler.sendEmptyMessageDelayed(1001, 0);
                handler.sendEmptyMessageDelayed(1000, 400);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.ivPulseFirst.startAnimation(animationSet);
    }

    /**
     * Same animation as the first ring, but its end listener does nothing. It is replayed only by
     * the 1000 message that the first ring's loop posts.
     */
    private void playSecondPulseAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.92f, 1.0f, 0.75f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 0.4f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1600);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.ivPulseSecond.startAnimation(animationSet);
    }

    @Override
    public void onOrderCreated(String orderId) {
        // Reads the plan at selectedIndex at the moment the order arrives. A plan flagged
        // isPurchased gets the description_196 toast instead of a purchase, and that is the same
        // message response code 7 shows.
        if (!plans.getJSONObject(selectedIndex).getBooleanValue("isPurchased")) {
            JSONObject extra = OrderParams.create();
            extra.put("orderId", orderId);
            EventTracker.track("生成支付订单成功","生成支付订单成功");
            // The new orderId travels with the purchase in the extra object. The purchase uses the
            // plan's skuId, while the order was created with its id.
            billing.startPurchase(extra, plans.getJSONObject(selectedIndex).getString("skuId"));
            Bundle bundle = new Bundle();
            bundle.putString("description", "下单成功");
            FirebaseAnalytics.getInstance(this).logEvent("subscribe_success", bundle);
        } else {
            ToastUtils.show(R.string.description_196);
        }
    }

    @Override
    public void onPlansLoaded(JSONArray plans) {
        LoadingDialog.dismiss();
        // The old rows and plans are dropped so that a reload replaces the list instead of
        // appending to it.
        binding.llPlans.removeAllViews();
        this.plans.clear();
        this.plans.addAll(plans);
        for (int i = 0; i < plans.size(); i++) {
            JSONObject item = plans.getJSONObject(i);
            ActivityPay2ItemBinding binder = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pay2_item, null, false);

            // The discount text is split on single spaces and the second piece is shown. For "a b
            // c", the row shows "b".
            String[] discounts = item.getString("discount").split(" ");
            // The row shows priceCurrency, then the formatted usdPriceMouth, then "/mo".
            binder.tvMonthPrice.setText(item.getString("priceCurrency") + CommonUtils.formatPrice(item.getString("usdPriceMouth")) + "/mo");
            binder.tvDiscount.setText(discounts[1]);
            binder.ivHot.setVisibility(item.getIntValue("isHot") == 1 ? View.VISIBLE : View.INVISIBLE);

            // The first plan's monthly price is the baseline for every row's saving, so the first
            // row always hides its Save label.
            double baseMonthMoney = plans.getJSONObject(0).getDouble("usdPriceMouth");
            double curMonthMoney = item.getDouble("usdPriceMouth");
            if (baseMonthMoney == curMonthMoney) {
                binder.tvSave.setVisibility(View.INVISIBLE);
            } else {
                binder.tvSave.setVisibility(View.VISIBLE);
                // The percentage is truncated, not rounded. With a base of 10.0 and a current
                // price of 6.99: 1 - 0.699 = 0.301, which becomes 30.1 and then 30, giving "Save
                // 30%！".
                binder.tvSave.setText("Save " + (int) ((1 - (curMonthMoney / baseMonthMoney)) * 100) + "%！");
            }
            // The row's position is kept in its tag so the shared click logic can recover the
            // index.
            binder.getRoot().setTag(i);
            binder.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    if (index != selectedIndex) {
                        selectPlan(index);
                        // Tapping a different plan does more than highlight it: placeOrder creates
                        // an order for it straight away. Tapping the plan that is already selected
                        // does nothing.
                        placeOrder();
                    }
                }
            });
            planItems.add(binder);
            binding.llPlans.addView(binder.getRoot());
        }
        // The highlight is applied only after every row exists, because selectPlan walks
        // planItems.
        selectPlan(selectedIndex);
        // Run after the rows are added to llPlans, because the isShown check needs them attached
        // to a shown parent.
        startItemBounceAnimations();

        Bundle bundle = new Bundle();
        bundle.putString("description", "价格页面Pay2展示量");
        FirebaseAnalytics.getInstance(this).logEvent("plan_screen_impression", bundle);

        long loadTime = System.currentTimeMillis() - startTime;
        EventTracker.track(plans.size() + "种套餐", "订购页面显示成功加载时间 : " + loadTime + "毫秒");
    }

    @Override
    public void onPlansLoadFailed() {
        EventTracker.trackLoadFailed();
    }

    public void placeOrder() {
        // Refuses with a toast while no plans are loaded or billing is not ready, so nothing reads
        // plans at an index that does not exist.
        if (plans.size() <= 0 || !billing.isReady()) {
            ToastUtils.show(R.string.description_188);
            return;
        }
        JSONObject plan = plans.getJSONObject(selectedIndex);
        String usdPrice = plan.getString("price");
        String currency = plan.getString("priceCurrency");
        // The store price string is reformatted before it goes to createOrder with the plan id.
        // The raw text is tracked separately just below.
        String realPriceString = CommonUtils.formatPrice(usdPrice);
        billing.createOrder(plan.getString("id"), realPriceString, currency);
        EventTracker.track("下单金额google返回原始金额text ", usdPrice);
        Bundle bundle = new Bundle();
        bundle.putString("description", "发起下单");
        FirebaseAnalytics.getInstance(this).logEvent("subscribe", bundle);
        // androidId picks which AppsFlyer, Firebase and tracker events describe the click. Any
        // other id logs nothing beyond the subscribe event above.
        switch (plans.getJSONObject(selectedIndex).getString("androidId")) {
            case "cheese.quarter.services":
                Map<String, Object> map = new HashMap<>();
                map.put("af_description", "购买按钮_3month_点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_pay_3month", map);
                Bundle b = new Bundle();
                b.putString("description", "季付点击");
                FirebaseAnalytics.getInstance(this).logEvent("buy_button_2_click", b);
                EventTracker.track("购买套餐类型 ", "购买按钮_3month_点击");
                break;
            case "cheese.year.service":
                Map<String, Object> map1 = new HashMap<>();
                map1.put("af_description", "购买按钮_1year_点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_pay_1year", map1);
                Bundle bA = new Bundle();
                bA.putString("description", "年付点击");
                FirebaseAnalytics.getInstance(this).logEvent("buy_button_3_click", bA);
                EventTracker.track("购买套餐类型 ", "购买按钮_1year_点击");
                break;
            case "cheese.vpn.services":
                Map<String, Object> map2 = new HashMap<>();
                map2.put("af_description", "购买按钮_1month_点击");
                AppsFlyerLib.getInstance().trackEvent(this, "af_pay_1month", map2);
                Bundle bundle1 = new Bundle();
                bundle1.putString("description", "月付点击");
                FirebaseAnalytics.getInstance(this).logEvent("buy_button_1_click", bundle1);
                EventTracker.track("购买套餐类型 ", "购买按钮_1month_点击");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no helper the method returns here, so neither the helper nor the 1001 handling
        // below runs.
        if (billing.getHelper() == null) return;

        // Pass on the activity result to the helper for handling
        try {
            // The helper sees the result first. When it reports the result as unhandled,
            // super.onActivityResult is called a second time.
            if (!billing.getHelper().handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves (here's where you'd
                // perform any handling of activity results not related to in-app
                // billing...
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Logger.log(billing.TAG, "onActivityResult handled by IABUtil.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every request code is tracked, not just purchase results.
        EventTracker.track("购买Google返回请求状态 requestCode ", String.valueOf(requestCode));
        //requestCode落入标准
        if (requestCode == 1001) {
            try {
                // If data is null, this call throws and the catch below swallows it, so no message
                // is shown and no purchase is reported.
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                Logger.log(billing.TAG, "responseCode：： " + responseCode);
                Logger.log(billing.TAG, "purchaseData：： " + purchaseData);
                Logger.log(billing.TAG, "dataSignature：： " + dataSignature);
                // The message for the response code is shown before success is checked, so
                // cancellations and errors get their toast here too.
                handleBillingResponse(responseCode);
                if (responseCode == 0) {
                    // The productId from the purchase JSON chooses the Firebase event. The revenue
                    // and currency, however, come from the plan at selectedIndex.
                    JSONObject skuObj = JSON.parseObject(purchaseData);
                    String productId = skuObj.getString("productId");
                    JSONObject plan = plans.getJSONObject(selectedIndex);
                    String usdPrice =  plan.getString("price");
                    String currency = plan.getString("priceCurrency");
                    String realPriceString = CommonUtils.formatPrice(usdPrice);
                    // Purchase data and signature are handed to billing before any analytics are
                    // sent.
                    billing.onPurchaseResult(purchaseData, dataSignature);
                    Map<String, Object> mapValue = new HashMap<>();
                    mapValue.put("af_revenue", realPriceString);
                    mapValue.put("af_content_id", productId);
                    mapValue.put("af_currency", currency);
                    mapValue.put("af_content_type", "Shirt");
                    AppsFlyerLib.getInstance().trackEvent(this, "af_purchase", mapValue);
                    switch (productId) {
                        case "cheese.quarter.services":
                            Bundle bundle = new Bundle();
                            bundle.putString("description", "季付成功");
                            FirebaseAnalytics.getInstance(this).logEvent("subscription_2", bundle);
                            break;
                        case "cheese.year.service":
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("description", "年付成功");
                            FirebaseAnalytics.getInstance(this).logEvent("subscription_3", bundle1);
                            break;
                        case "cheese.vpn.services":
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("description", "月付成功");
                            FirebaseAnalytics.getInstance(this).logEvent("subscription_1", bundle2);
                            break;
                        default:
                            break;
                    }
                    // Other subscribers learn of the payment only through this event, which is
                    // posted last, after the analytics calls.
                    EventBus.getDefault().post(new EventUpdateView(EventUpdateView.EventUpdateEnum.PAY_SUCCESS));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Shows and logs the message for a Google Play billing response code
    private void handleBillingResponse(int status) {
        // Each known code gets a toast and a tracker entry with the same message. Code 1 is
        // tracked with fixed text instead of its string resource.
        switch (status) {
            case 0:
                ToastUtils.show(R.string.description_189);
                EventTracker.track("购买Google返回结果 ", getString(R.string.description_189));
                break;
            case 1:
                ToastUtils.show(R.string.description_190);
                EventTracker.track("购买Google返回结果 ", "用户取消了支付");
                break;
            case 2:
                ToastUtils.show(R.string.description_192);
                EventTracker.track("购买Google返回结果 ", getString(R.string.description_192));
                break;
            case 3:
                ToastUtils.show(R.string.description_191);
                EventTracker.track("购买Google返回结果 ", getString(R.string.description_191));
                break;
            case 4:
                ToastUtils.show(R.string.description_194);
                EventTracker.track("购买Google返回结果 ", getString(R.string.description_194));
                break;
            case 5:
                ToastUtils.show(R.string.description_199);
                EventTracker.track("购买Google返回结果 ", getString(R.string.description_199));
                break;
            case -1:
                ToastUtils.show(R.string.description_193);
                EventTracker.track("购买Google返回结果 ", getString(R.string.description_193));
                break;
            case 7:
                ToastUtils.show(R.string.description_196);
                EventTracker.track("购买Google返回结果 ", getString(R.string.description_196));
                break;
            case 8:
                ToastUtils.show(R.string.description_195);
                EventTracker.track("购买Google返回结果 ", getString(R.string.description_195));
                break;
            case -2:
                ToastUtils.show(R.string.description_197);
                EventTracker.track("购买Google返回结果 ", getString(R.string.description_197));
                break;
            case 6:
                ToastUtils.show(R.string.description_198);
                EventTracker.track("购买Google返回结果 ", getString(R.string.description_198));
                break;
            default:
                // Codes outside the list are only tracked; the user sees no toast.
                EventTracker.track("购买Google返回结果未知状态  status ", String.valueOf(status));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon flashes first, and finish is delayed by 300 ms so the flash can be seen.
        if (v.getId() == binding.ivClose.getId()) {
            YoYo.with(Techniques.Flash).playOn(binding.ivClose);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);
        } else if (v.getId() == binding.btnBuy.getId()) {
            // The buy button and a tap on a different row both end in placeOrder.
            placeOrder();
        }
    }

    /**
     * The view's tag holds the direction: true moves from 0 up to minus 16 dp, false moves back
     * down. Each 500 ms leg flips the tag and calls bounceView again, so the badge keeps bouncing
     * for as long as the view runs animations.
     */
    private void bounceView(final View view) {
        int size = CommonUtils.dp2px(this, 16.0F);
        final boolean up = (Boolean) view.getTag();
        TranslateAnimation bounce = new TranslateAnimation(0, 0, up ? 0 : -size, up ? -size : 0);
        bounce.setFillAfter(true);
        bounce.setDuration(500);
        bounce.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.cancel();
                view.setTag(!up);
                bounceView(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(bounce);
    }

    /**
     * grow scales the buy button from 1.0 to 1.05, and false scales it back. Each 800 ms leg
     * starts the opposite one when it ends, so the button pulses continuously.
     */
    private void pulseButton(final boolean grow) {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(grow ? 1.0f : 1.05f, grow ? 1.05f : 1.0f, grow ? 1.0f : 1.05f, grow ? 1.05f : 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(800);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.cancel();
                pulseButton(!grow);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.btnBuy.startAnimation(animationSet);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Measured from startTime set in onCreate. AppsFlyer gets whole seconds (12,345 ms becomes
        // 12), while the tracker gets milliseconds.
        long stayTime = System.currentTimeMillis() - startTime;

        Map map = new HashMap<>();
        map.put("af_description", "付费页_观看" + (stayTime / 1000) + "秒");
        AppsFlyerLib.getInstance().trackEvent(this, "af_pay_poorTime", map);

        EventTracker.track("购买页面正常结束", "支付页面停留时间 : " + stayTime + "毫秒");
    }
}
