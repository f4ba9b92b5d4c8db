/*
 * Stand-in for the SagerNet core's profile manager (io.nekohasekai.sagernet.database.ProfileManager),
 * with the members MainActivity.kt, TestActivity.kt and ProfileUpdate.kt call: it writes profiles and
 * routing rules into the stand-in SagerDatabase. postUpdate is the app's own notice that a profile changed
 * (after the service's SagerConnection.Callback.profilePersisted, or after an edit); no profile list
 * listens for it in this app, and the service reads the stand-in database itself.
 */
package io.nekohasekai.sagernet.database

import io.nekohasekai.sagernet.fmt.AbstractBean
import io.nekohasekai.sagernet.fmt.trojan.TrojanBean

object ProfileManager {

    suspend fun createProfile(groupId: Long, bean: AbstractBean): ProxyEntity {
        // A non-Trojan bean leaves trojanBean null, so the service reports No profile selected;
        // SagerNet keeps beans of every protocol.
        val proxy = ProxyEntity(groupId = groupId, trojanBean = bean as? TrojanBean)
        SagerDatabase.proxyDao.addProxy(proxy)
        return proxy
    }

    suspend fun postUpdate(profileId: Long) {
    }

    suspend fun createRule(rule: RuleEntity): RuleEntity {
        SagerDatabase.rulesDao.createRule(rule)
        return rule
    }

    suspend fun updateRule(rule: RuleEntity) = SagerDatabase.rulesDao.updateRule(rule)
}
