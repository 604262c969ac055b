/*
 * Wraps a MutableStateFlow whose value can be read and written directly and which is collected
 * only while the owner's lifecycle is at least minActiveState. collect launches in lifecycleScope,
 * and flowWithLifecycle cancels the upstream below that state and restarts it on return. onDestroy
 * removes the observer and cancels the Job.
 */
package com.misano.lib.flow

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LifecycleBoundMutableStateFlow<T>(
    val owner: LifecycleOwner,
    val minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    val flow: MutableStateFlow<T>
) : DefaultLifecycleObserver {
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
            // After a restart only the current value arrives, because a StateFlow keeps just its
            // latest value.
            flow
                .flowWithLifecycle(
                    owner.lifecycle,
                    minActiveState
                )
                .collect(object : FlowCollector<T> {
                    override suspend fun emit(value: T) {
                        block(value)
                    }
                })
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        this.owner.lifecycle.removeObserver(this)
        cancel()
    }

    var value: T
        get() {
            return flow.value
        }
        set(value) {
            // A value equal to the current one emits nothing.
            flow.value = value
        }


}
