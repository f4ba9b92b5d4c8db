/*
 * Renders one invite page; its type argument of "1", "2" or "3" decides which of three views is
 * used. onCreateView reads the type, reuses the root view it inflated the first time, and adjusts
 * visibility for that type. showContent then puts a string into the active view: as text for types
 * 1 and 3, or as a 200 by 200 QR code with the app icon for type 2. showContent switches on the
 * type, so it must not be called before onCreateView has stored it.
 */
package com.obvevo.vpn.module.vpntuijian.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvevo.vpn.R;
import com.google.zxing.encoding.EncodingHandler;

public class VpnTuiJianFragment extends Fragment {

    private View rootView;
    /**
     * Bundle key for the page type set by newInstance.
     */
    public static final String ARG_TYPE = "type";
    @BindView(R.id.yam_text)
    TextView yam_text;  //vpn邀请码
    @BindView(R.id.qcode_view)
    ImageView qcode_view;   //二维码视图
    @BindView(R.id.url_text)
    TextView url_text;      //邀请链接

    private String pendingText;
    /**
     * Set from the arguments in onCreateView and read by both switches.
     */
    private String tabType; //标示 1-2-3

    /**
     * Keeping the type in arguments lets the fragment read it again when the system recreates it.
     */
    public static VpnTuiJianFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        VpnTuiJianFragment fragment = new VpnTuiJianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        tabType = getArguments().getString(ARG_TYPE);
        // The cached root may still be attached to an earlier container, and a view can have only
        // one parent, so it is detached before it is returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.vpn_tuiian_fragment_layout, container, false);
        }
        // Binds on every call so the fields point at the views of the root being returned.
        ButterKnife.bind(this, rootView);
        applyTypeVisibility();
        return rootView;
    }

    /**
     * Maps the type to an index and shows only that page's view. Index 1 shows only the QR image,
     * and index 2 shows only url_text. Type "1", which maps to index 0, and any unknown type,
     * which maps to -1, keep the visibility set in the layout.
     */
    private void applyTypeVisibility() {
        int tabIndex = -1;
        switch (tabType) {
            case "1":
                tabIndex = 0;
                break;
            case "2":
                tabIndex = 1;
                break;
            case "3":
                tabIndex = 2;
                break;
        }
        switch (tabIndex) {
            case 1:
                yam_text.setVisibility(View.GONE);
                url_text.setVisibility(View.GONE);
                qcode_view.setVisibility(View.VISIBLE);
                break;
            case 2:
                yam_text.setVisibility(View.GONE);
                url_text.setVisibility(View.VISIBLE);
                qcode_view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Uses the same type-to-index mapping as applyTypeVisibility. For example, type "2" gives
     * index 1, so content is encoded as a QR code instead of being shown as text.
     */
    public void showContent(String content) {
        int tabIndex=-1;
        switch (tabType){
            case "1":
                tabIndex=0;
                break;
            case "2":
                tabIndex=1;
                break;
            case "3":
                tabIndex=2;
                break;
        }
        switch (tabIndex) {
            case 0:
                yam_text.setText(content);
                break;
            case 1:
                // The launcher icon is passed to the encoder as the logo for the QR image.
                Bitmap logoBitmap = decodeScaledBitmap(getActivity().getResources(), R.drawable.ic_launcher);
                qcode_view.setImageDrawable(new BitmapDrawable(EncodingHandler.createQRCode(content, 200, 200, logoBitmap)));
                break;
            case 2:
                url_text.setText(content);
                break;
        }

    }

    /**
     * Reads the density of the resource's folder and uses it as the target density. Since that
     * equals the source density, the icon is decoded at its stored pixel size rather than being
     * scaled to the screen.
     */
    private Bitmap decodeScaledBitmap(
            Resources resources, int resourceID) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        TypedValue typedValue = new TypedValue();
        resources.getValue(resourceID, typedValue, true);
        options.inTargetDensity = typedValue.density;
        return BitmapFactory.decodeResource(resources, resourceID, options);
    }

}
