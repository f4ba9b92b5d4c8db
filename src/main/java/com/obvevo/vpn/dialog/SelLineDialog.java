/*
 * Bottom sheet that loads the line packages for the current user and shows one tab per package,
 * each holding a LineFragment with its lines. onViewCreated registers on EventBus, binds the tabs
 * to the pager and starts the load; the LiveData observer then builds the pager adapter once data
 * arrives. Taps inside any page post a LineDefaultEvent. The dialog keeps that bean in mSelLine
 * while the pages update their marks. Submit passes mSelLine to the OnSelLineListener and closes;
 * the close icon only closes.
 */
package com.obvevo.vpn.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.obvevo.vpn.R;
import com.obvevo.vpn.event.LineDefaultEvent;
import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.bean.LinePackageBean;
import com.obvevo.vpn.line.vm.LineVm;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.google.android.material.tabs.TabLayout;
import com.yx.librarybase.utils.ScreenUtil;
import com.yx.librarybase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 切换线路对话框
 */
public class SelLineDialog extends DialogFragment implements View.OnClickListener {

    private ViewPager viewpager;
    /**
     * Holds the last bean received from LineDefaultEvent. It is null until a row is tapped and is
     * not cleared when the tab changes.
     */
    private LineBean mSelLine;
    private OnSelLineListener mOnSelLineListener;

    public void setOnSelLineListener(OnSelLineListener listener) {
        mOnSelLineListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than later callbacks.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sel_line, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard keeps EventBus from throwing on a second registration of this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        viewpager = view.findViewById(R.id.viewpager);
        // setupWithViewPager takes tab labels from the adapter's getPageTitle, so tabs appear only
        // after the observer sets an adapter.
        tabLayout.setupWithViewPager(viewpager);

        getLinePackageList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so it is sized here. It spans the full screen width
        // at a fixed dp_472 height, sits at the bottom, and uses the bottom-sheet animation.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(getContext());
        lp.height = (int) getResources().getDimension(R.dimen.dp_472);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        lp.windowAnimations = R.style.bottomSheet_animation;
        // Changes to the returned attributes take effect only once they are passed back through
        // setAttributes.
        getDialog().getWindow().setAttributes(lp);
    }

    private void getLinePackageList() {
        // Logged-in users are identified by their account id and everyone else by the tourist id.
        String id = null;
        if (UserManager.getInstance().isLogin()) {
            id = UserManager.getInstance().getLoginUserInfo().id;
        } else {
            id = UserManager.getInstance().getTourist().id;
        }
        // Shown before the request and hidden on the first onChanged call, whether that delivers
        // data or an error.
        LoadingDialogUtil.showProgress(getContext());
        // Scoped to this fragment with NewInstanceFactory, which builds LineVm through its
        // no-argument constructor. The "LineVm" key returns the same instance while this
        // fragment's store lives.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        LineVm lineVm = viewModelProvider.get("LineVm", LineVm.class);
        // The fragment itself is the lifecycle owner, so updates stop once it is destroyed.
        lineVm.getLinePackageList(id).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                LoadingDialogUtil.hideProgress();
                // The LiveData carries either a String error message, shown as a toast, or the
                // package list; the type test picks the branch.
                if (object instanceof String) {
                    ToastUtil.showToast((String) object);
                } else {
                    List<LinePackageBean> data = (List<LinePackageBean>) object;
                    // The child fragment manager makes the pages belong to this dialog. Each
                    // emission builds a new adapter that replaces the previous one.
                    LineAdapter lineAdapter = new LineAdapter(getChildFragmentManager(), data);
                    viewpager.setAdapter(lineAdapter);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            dismiss();
        } else if (v.getId() == R.id.btnSubmit) {
            // The line last tapped on a page goes to the screen; null when none was tapped.
            if (mOnSelLineListener != null) {
                mOnSelLineListener.onSelLine(mSelLine);
            }
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelLineDefaultEvent(LineDefaultEvent event) {
        // Only remembers the bean; marking rows is left to the LineFragment pages that receive the
        // same event.
        mSelLine = event.selLineBean;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface OnSelLineListener {
        void onSelLine(LineBean lineBean);
    }

    /**
     * Maps each package position to a LineFragment page. FragmentPagerAdapter calls getItem only
     * when it has no fragment for that position, so the bundle written by getFragment carries the
     * lines.
     */
    class LineAdapter extends FragmentPagerAdapter {

        private List<LinePackageBean> dataList = null;

        public LineAdapter(@NonNull FragmentManager fm, List<LinePackageBean> dataList) {
            super(fm);
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The cast requires getLines() to return an ArrayList, because the argument bundle
            // stores lines only as a parcelable ArrayList.
            return LineFragment.getFragment((ArrayList<LineBean>) dataList.get(position).getLines());
        }

        @Override
        public int getCount() {
            // A null list yields zero pages, so the pager stays empty.
            return dataList != null ? dataList.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Gives the tab label the package name.
            return dataList.get(position).getName();
        }
    }
}
