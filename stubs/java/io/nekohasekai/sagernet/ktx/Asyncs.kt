/*
 * Stand-in for the SagerNet core's coroutine helper (io.nekohasekai.sagernet.ktx.runOnDefaultDispatcher),
 * as MainActivity.kt and TestActivity.kt call it: runs the block on Dispatchers.Default, off the main
 * thread, without a scope of the caller's.
 */
package io.nekohasekai.sagernet.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
fun runOnDefaultDispatcher(block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launch(Dispatchers.Default, block = block)
