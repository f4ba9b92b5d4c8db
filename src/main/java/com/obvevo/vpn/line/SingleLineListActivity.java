/*
 * Lets the user pick a line from the cached list, with the currently selected line marked. A tap
 * marks the tapped row as selected and clears the others, then posts a LineDefaultEvent, logs a
 * statistics event and returns the line to the caller as a RESULT_OK extra before finishing. While
 * the screen is open, a banner ad is loaded into a container, and the line list is fetched again
 * to update the cache.
 */
package com.obvevo.vpn.line;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivitySingleLineListBinding;
import com.obvevo.vpn.event.LineDefaultEvent;
import com.obvevo.vpn.line.adapter.LineAdapter;
import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.vm.LineVm;
import com.obvevo.vpn.manager.ClickEventStatisticsManager;
import com.obvevo.vpn.manager.PointsManager;
import com.obvevo.vpn.manager.UserManager;
import com.openmediation.sdk.banner.AdSize;
import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.banner.BannerAdListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;
import com.yx.librarybase.activity.AppBarActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleLineListActivity extends AppBarActivity {
    /**
     * The extra key under which the chosen LineBean is returned; the caller reads it in
     * onActivityResult.
     */
    public static final String KEY_LINE = "line";
    private static final String KEY_LINE_LIST = "lineList";
    private BannerAd bannerAd;
    private ActivitySingleLineListBinding databinding;
    /**
     * Holds the beans whose sel flags selLineChangeStatus rewrites before the adapter is redrawn.
     */
    private List<LineBean> dataList;
    private LineAdapter adapter;

    @Override
    protected View getLayoutView() {
        databinding = ActivitySingleLineListBinding.inflate(getLayoutInflater());
        return databinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.title_select_location));

        databinding.rcyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LineAdapter();
        // Rows come from the PointsManager cache. If it is null, the list starts empty. The list
        // fetched in getLineList only refreshes the cache and is not shown on this screen.
        dataList = PointsManager.getInstance().getSingleList();
        if (dataList != null) {
            LineBean selLine = UserManager.getInstance().getSelLine();
            // With no saved selection, the rows keep whatever sel flags the cached beans already
            // have.
            if (selLine != null) {
                for (LineBean lineBean: dataList) {
                    // Each row is set, so only a row whose id matches the saved line is marked.
                    // For example, saved id 7 marks row 7 and clears every other row.
                    lineBean.setSel(selLine.getId().equals(lineBean.getId()));
                }
            }
            adapter.addData(dataList);
        }
        databinding.rcyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LineBean lineBean =  (LineBean) adapter.getItem(position);
                selLineChangeStatus(lineBean);
                // Runs after the flags are updated, and it finishes the activity, so it must come
                // last.
                setResultData(lineBean);
            }
        });

        // The listener places the loaded banner view into the layout container; until then the
        // container keeps its layout content.
        bannerAd = new BannerAd("9911", new AdBannerListener());
        bannerAd.setAdSize(AdSize.BANNER);
        UnityBanners.setBannerPosition(BannerPosition.TOP_CENTER);
        bannerAd.loadAd();

        getLineList();
    }

    private void getLineList() {
        LineVm lineVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LineVm", LineVm.class);
        lineVm.lineList().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // Error strings and null results are ignored, and only a non-empty list is saved,
                // so a failed or empty response leaves the earlier cache in place.
                if (object instanceof String) {
                } else if (object != null) {
                    List<LineBean> lineList = (List<LineBean>) object;
                    if (lineList != null && !lineList.isEmpty()) {
                        PointsManager.getInstance().saveSingleLineList(lineList);
                    }
                }
            }
        });
    }

    private void selLineChangeStatus(LineBean lineBean) {
        if (dataList != null && adapter != null) {
            for (LineBean dataLineBean: dataList) {
                // Every row's flag is rewritten, not just the tapped one, so the previous
                // selection is cleared in the same pass.
                dataLineBean.setSel(dataLineBean.getId() == lineBean.getId());
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void setResultData(LineBean lineBean) {
        // Posting the event lets subscribers learn of the choice whether or not the caller handles
        // the result.
        EventBus.getDefault().post(new LineDefaultEvent(lineBean));
        // statistics
        ClickEventStatisticsManager.line_connect_name(this, lineBean.getName());

        Intent data = new Intent();
        data.putExtra(KEY_LINE, lineBean);
        // The chosen line travels back in the intent under KEY_LINE to the caller that started
        // this screen with startActivityForResult.
        setResult(RESULT_OK, data);
        finish();
    }
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SingleLineListActivity.class);
        // requestCode lets the caller match this result in onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset keep the banner from being destroyed twice.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    class AdBannerListener  implements BannerAdListener {

        @Override
        public void onBannerAdClicked(String s) {

        }

        @Override
        public void onBannerAdLoaded(String s, View view) {
            // A view can have only one parent, so it is detached first; otherwise addView would
            // throw IllegalStateException.
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            // 将广告视图添加到布局中
            databinding.bannerAdContainer.removeAllViews();
            // The banner fills the container and is centred within it.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            databinding.bannerAdContainer.addView(view, lp);
        }

        /**
         * On a failed load nothing is added, so the container stays as it was.
         */
        @Override
        public void onBannerAdLoadFailed(String s, com.openmediation.sdk.utils.error.Error error) {

        }
    }
}
