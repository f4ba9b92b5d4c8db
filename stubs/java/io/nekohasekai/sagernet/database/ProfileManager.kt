/*
 * Stand-in for the SagerNet core's profile manager (io.nekohasekai.sagernet.database.ProfileManager),
 * with the members MainActivity.kt, TestActivity.kt and ProfileUpdate.kt call: it writes profiles and
 * routing rules into the stand-in SagerDatabase, and postUpdate tells the clients of a running service
 * (SagerConnection.Callback.profilePersisted) that a profile changed.
 */
package io.nekohasekai.sagernet.database

import io.nekohasekai.sagernet.bg.ProxyService
import io.nekohasekai.sagernet.fmt.AbstractBean
import io.nekohasekai.sagernet.fmt.trojan.TrojanBean

object ProfileManager {

    suspend fun createProfile(groupId: Long, bean: AbstractBean): ProxyEntity {
        val proxy = ProxyEntity(groupId = groupId, trojanBean = bean as? TrojanBean)
        SagerDatabase.proxyDao.addProxy(proxy)
        return proxy
    }

    suspend fun postUpdate(profileId: Long) {
        ProxyService.instance?.notify { it.profilePersisted(profileId) }
    }

    suspend fun createRule(rule: RuleEntity): RuleEntity {
        SagerDatabase.rulesDao.createRule(rule)
        return rule
    }

    suspend fun updateRule(rule: RuleEntity) = SagerDatabase.rulesDao.updateRule(rule)
}
