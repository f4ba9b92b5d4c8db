/*
 * Stand-in for the SagerNet core's service binder interface (io.nekohasekai.sagernet.aidl.ISagerNetService).
 * Written from its callers in this tree: MainActivity.kt and TestActivity.kt read getState(), the ordinal
 * of a BaseService.State. The stand-in service runs in the app's process, so the binder object itself
 * implements this interface and no AIDL marshalling exists; Callback is how the service reports to
 * bg.SagerConnection.
 */
package io.nekohasekai.sagernet.aidl;

import android.os.RemoteException;

/**
 * This interface extends no IInterface and has no Stub, unlike an AIDL interface.
 */
public interface ISagerNetService {

    int getState() throws RemoteException;

    void registerCallback(Callback callback) throws RemoteException;

    void unregisterCallback(Callback callback) throws RemoteException;

    /** What the service reports to each bound connection. */
    interface Callback {
        void stateChanged(int state, String profileName, String msg);
    }
}
