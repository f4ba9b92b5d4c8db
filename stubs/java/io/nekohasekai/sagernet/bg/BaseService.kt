/*
 * Stand-in for the SagerNet core's service states (io.nekohasekai.sagernet.bg.BaseService.State).
 * Written from its callers in this tree: canStop is true while the service runs (MainActivity.kt and
 * TestActivity.kt stop on it), and the binder sends the state as its ordinal, so the order is fixed.
 */
package io.nekohasekai.sagernet.bg

object BaseService {

    enum class State(val canStop: Boolean = false) {
        Idle,
        Connecting(true),
        Connected(true),
        Stopping,
        Stopped,
    }
}
