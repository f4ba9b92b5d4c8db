/*
 * Forwards a group id to GroupManager's reload post as a suspending call.
 */
package com.obvevo.vpn

import io.nekohasekai.sagernet.database.GroupManager

suspend fun postObservatoryReload(groupId: Long) = GroupManager.postReload(groupId)
