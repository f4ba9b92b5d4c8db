/*
 * Invite screen that loads the user's invite code and invitation totals through UserVm. It shows
 * share targets in a four-column grid and lets the user copy the share link or the code, or share
 * a prefilled message through ShareUtil. The link and message are built on each click from
 * whatever text tvAskCode holds, so they depend on getInviteInfo having filled it. The copy-link
 * and more actions are each logged through UserVm.userActionRecord.
 */
package com.obvevo.vpn.line;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityInviteBinding;
import com.obvevo.vpn.line.adapter.ShareAdapter;
import com.obvevo.vpn.line.bean.InviteItem;
import com.obvevo.vpn.user.bean.InviteBean;
import com.obvevo.vpn.user.vm.UserVm;
import com.obvevo.vpn.utils.ShareUtil;
import com.obvevo.vpn.view.GridSpaceItemDecoration;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.ScreenUtil;
import com.yx.librarybase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity {

    //列数
    private static final int SPAN_COUNT = 4;
    private ActivityInviteBinding dataBinding;

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityInviteBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.title_invite));
        final RecyclerView rcyView = findViewById(R.id.rcyView);
        rcyView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        // Item spacing is given in dp (20 and 35) and converted to pixels for this screen's
        // density.
        rcyView.addItemDecoration(

                new GridSpaceItemDecoration(ScreenUtil.dip2px(this, 20),
                        ScreenUtil.dip2px(this, 35))

        );
        ShareAdapter mAdapter = new ShareAdapter();
        mAdapter.addData(getDataList());
        rcyView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because the adapter only receives InviteItem objects from
                // getDataList.
                InviteItem item = (InviteItem) adapter.getItem(position);
                // Read from the view at click time, so the link reflects whatever code
                // getInviteInfo last displayed.
                String code = dataBinding.tvAskCode.getText().toString();
                String url = getResources().getString(R.string.txt_share_url, code);
                // The message template takes both the code and the link, so both appear in the
                // shared text.
                String content=getResources().getString(R.string.txt_share_content, code,url);

                // Dispatch is by the item's tag string, not by its position or title.
                String tag = item.getTag();
                if ("facebook".equals(tag) || "twitter".equals(tag)) {//facebook和twitter分享

                } else if ("copyLink".equals(tag)) {
                    //拷贝链接
                    copyText(url);
                    userActionRecord("邀请_拷贝链接");
                }else if("more".equals(tag)){//分享其它
                    ShareUtil.shareApp(InviteActivity.this,content);
                    userActionRecord("邀请_更多");
                }

            }
        });
        dataBinding.tvAskCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press copies the bare code, not the link; returning true consumes the
                // long-click.
                copyText(dataBinding.tvAskCode.getText().toString());
                return true;
            }
        });

        getInviteInfo();
    }

    /**
     * Each entry holds an icon, a title and the tag that onItemClick matches on.
     */
    private List<InviteItem> getDataList() {
        List<InviteItem> mList = new ArrayList<>();
        mList.add(new InviteItem(R.drawable.icon_copy_link, "Copy Link", "copyLink"));
        mList.add(new InviteItem(R.drawable.icon_share_more, "More", "more"));
        return mList;
    }


    /**
     * Replaces the clipboard's primary clip with plain text and confirms with a toast.
     */
    private void copyText(String content) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("label", content);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showToast("copy successfully");
    }


    /**
     * 邀请信息
     */
    private void getInviteInfo() {
        // Keyed "UserVm" in this activity's ViewModelStore, so getInviteInfo and userActionRecord
        // share one instance.
        UserVm mVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("UserVm", UserVm.class);
        mVm.inviteInfo().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A String is an error message; any other value is taken as the InviteBean.
                if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                } else {
                    InviteBean mModel = (InviteBean) o;

                    dataBinding.tvAskCode.setText(mModel.getAskCode());
                    dataBinding.tvInviteNum.setText(mModel.getTotalInvitedNum());
                    dataBinding.tvInviteRewardTotal.setText(mModel.getTotalInvitedReward());


                }
            }
        });
    }

    /**
     * A plain start with no result expected, unlike EnterCodesActivity.
     */
    public static void luanchActivity(Activity activity) {
        Intent intent = new Intent(activity, InviteActivity.class);
        activity.startActivity(intent);

    }

    /**
     * 用户记录当前行为
     */
    private void userActionRecord(String action) {
        UserVm mVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("UserVm", UserVm.class);
        // Observed with this activity as owner only to run the request; the emitted value is
        // ignored.
        mVm.userActionRecord(action).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {

            }
        });
    }

}
