/*
 * Stand-in for the SagerNet core's group manager (io.nekohasekai.sagernet.database.GroupManager), with
 * the members MainActivity.kt and ObservatoryReload.kt use. Groups are the group ids the stand-in's
 * profiles carry. postReload (the observatory reload, after SagerConnection.Callback.observatoryResultsUpdated)
 * reloads the group in the user interface, which is only ever cleared in this tree: so Interface has no
 * members and the reload has no one to tell.
 */
package io.nekohasekai.sagernet.database

object GroupManager {

    interface Interface

    var userInterface: Interface? = null

    suspend fun postReload(groupId: Long) {
    }
}
