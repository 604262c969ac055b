/*
 * Collects a Flow in the owner's lifecycleScope and stops when the owner is destroyed. The
 * constructor registers the object as an observer, collect launches and keeps the Job, and
 * onDestroy unregisters it and cancels the Job. Collection is not paused while the owner is
 * stopped.
 */
package com.misano.lib.flow

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LifecycleBoundFlow<T>(val owner: LifecycleOwner, val flow: Flow<T>) :
    DefaultLifecycleObserver {
    var collectJob: Job? = null
    val job: Job?
        get() = collectJob

    init {
        this.owner.lifecycle.addObserver(this)
    }

    fun cancel() {
        collectJob?.cancel()
        collectJob = null
    }

    fun collect(block: (T) -> Unit) {
        collectJob = owner.lifecycleScope.launch {
            flow.collect(object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    // The block runs on lifecycleScope's dispatcher, which is the main thread.
                    block(value)
                }

            })
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        this.owner.lifecycle.removeObserver(this)
        cancel()
    }
}
