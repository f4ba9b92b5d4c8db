// Part of the OpenMediation stand-in (not served): one ad format's listeners and whether an ad of
// it is ready. Callbacks are posted to the main thread and reach the listeners registered then.
package com.openmediation.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class AdSlot<L> {
    private final List<L> listeners = new ArrayList<>();
    private boolean ready;

    public void addListener(L listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(L listener) {
        listeners.remove(listener);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void post(Consumer<L> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (L l : new ArrayList<>(listeners)) {
                call.accept(l);
            }
        });
    }
}
