/*
 * Sets the editing group to 1, then builds the connection config from a chosen line.
 */
package com.obvevo.vpn

import com.obvevo.vpn.line.bean.LineBean

import io.nekohasekai.sagernet.database.DataStore

/**
 * 选中线路
 */
suspend fun MainActivity.applySelectedLine(bean: LineBean?) {
    DataStore.editingGroup = 1
    // A null bean still changes the editing group but skips the config step.
    bean?.let {
        initConnectConfig(bean)
    }
}
