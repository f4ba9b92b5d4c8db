/*
 * Wraps ProfileManager's update post for one profile id as a suspending call.
 */
package com.obvevo.vpn

import io.nekohasekai.sagernet.database.ProfileManager

suspend fun postProfileUpdate(profileId: Long) {
    ProfileManager.postUpdate(profileId)
}
