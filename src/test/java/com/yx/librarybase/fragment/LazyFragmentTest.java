package com.yx.librarybase.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvevo.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LazyFragmentTest {

    public static class Probe extends LazyFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.hm_progressdialog;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            calls.add("initView");
        }

        @Override
        protected void lazyInit() {
            calls.add("lazyInit");
        }
    }

    @Test
    public void lazyInitRunsOnceWhenFirstShownAndAgainForANewView() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Probe probe = new Probe();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, probe).commitNow();
        controller.pause().resume();
        assertEquals(List.of("initView", "lazyInit"), probe.calls);

        controller.get().getSupportFragmentManager().beginTransaction().detach(probe).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(probe).commitNow();
        assertEquals(List.of("initView", "lazyInit", "initView", "lazyInit"), probe.calls);
    }
}
