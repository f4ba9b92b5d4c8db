/*
 * Stand-in for the SagerNet core's group manager (io.nekohasekai.sagernet.database.GroupManager), with
 * the members MainActivity.kt and ObservatoryReload.kt use. Groups are the group ids the stand-in's
 * profiles carry. postReload (the observatory reload, per ObservatoryReload.kt) tells the clients of a
 * running service (SagerConnection.Callback.observatoryResultsUpdated) that the group's results changed.
 * userInterface is only ever cleared in this tree, so Interface has no members.
 */
package io.nekohasekai.sagernet.database

import io.nekohasekai.sagernet.bg.ProxyService

object GroupManager {

    interface Interface

    var userInterface: Interface? = null

    suspend fun postReload(groupId: Long) {
        ProxyService.instance?.notify { it.observatoryResultsUpdated(groupId) }
    }
}
