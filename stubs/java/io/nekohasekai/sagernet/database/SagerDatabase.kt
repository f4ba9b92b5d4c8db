/*
 * Stand-in for the SagerNet core's profile database (io.nekohasekai.sagernet.database.SagerDatabase,
 * ProxyEntity, RuleEntity and the two DAOs), with the members MainActivity.kt and TestActivity.kt use.
 * There is no SQLite here: the rows are kept in memory for the process's life, with ids handed out from
 * 1 in insertion order, and the DAO methods are synchronized, as callers use them from coroutines.
 */
package io.nekohasekai.sagernet.database

import io.nekohasekai.sagernet.fmt.trojan.TrojanBean

class ProxyEntity(var id: Long = 0L, var groupId: Long = 0L, var trojanBean: TrojanBean? = null)

class RuleEntity {
    var id = 0L
    var name = ""
    var domains = ""
    var ip = ""
    var port = ""
    var sourcePort = ""
    var network = ""
    var source = ""
    var protocol = ""
    var attrs = ""
    var outbound = 0L
    var reverse = false
    var redirect = ""
    var packages = listOf<String>()
    var appStatus = listOf<String>()
    var enabled = false
}

object SagerDatabase {

    class ProxyDao {
        private val rows = LinkedHashMap<Long, ProxyEntity>()
        private var lastId = 0L

        @Synchronized
        fun addProxy(proxy: ProxyEntity): Long {
            // The id is written onto the entity itself; a Room insert only returns it.
            proxy.id = ++lastId
            // Rows are the caller's own objects, so later changes show up without updateProxy;
            // Room returns fresh copies on each query.
            rows[proxy.id] = proxy
            return proxy.id
        }

        @Synchronized
        fun updateProxy(proxy: ProxyEntity): Int {
            if (!rows.containsKey(proxy.id)) return 0
            rows[proxy.id] = proxy
            return 1
        }

        @Synchronized
        fun getById(id: Long) = rows[id]

        @Synchronized
        fun getByGroup(groupId: Long) = rows.values.filter { it.groupId == groupId }

        @Synchronized
        fun getIdsByGroup(groupId: Long) = getByGroup(groupId).map { it.id }
    }

    class RulesDao {
        private val rows = LinkedHashMap<Long, RuleEntity>()
        private var lastId = 0L

        @Synchronized
        fun createRule(rule: RuleEntity): Long {
            rule.id = ++lastId
            rows[rule.id] = rule
            return rule.id
        }

        @Synchronized
        fun updateRule(rule: RuleEntity) {
            if (rows.containsKey(rule.id)) rows[rule.id] = rule
        }

        @Synchronized
        fun allRules() = rows.values.toList()
    }

    val proxyDao = ProxyDao()
    val rulesDao = RulesDao()
}
