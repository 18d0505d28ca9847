// Stand-in for Velocity's API: events.
package com.velocitypowered.api.event

import java.util.concurrent.CompletableFuture

enum class PostOrder { FIRST, EARLY, NORMAL, LATE, LAST }

class EventTask private constructor(val future: CompletableFuture<*>) {
    companion object {
        fun async(task: Runnable) = EventTask(CompletableFuture.runAsync(task))
        fun resumeWhenComplete(future: CompletableFuture<*>) = EventTask(future)
    }
}

fun interface AwaitingEventExecutor<E> {
    fun executeAsync(event: E): EventTask?
}

class EventManager {
    private val listeners = ArrayList<Triple<Class<*>, PostOrder, AwaitingEventExecutor<Any>>>()

    /**
     * The plugin argument is ignored in this stub, while Velocity records it as the listener's
     * owning plugin.
     */
    @Suppress("UNCHECKED_CAST")
    fun <E> register(plugin: Any, eventClass: Class<E>, postOrder: PostOrder, handler: AwaitingEventExecutor<E>) {
        listeners += Triple(eventClass, postOrder, handler as AwaitingEventExecutor<Any>)
    }

    fun <E : Any> fire(event: E) = CompletableFuture.supplyAsync {
        listeners.filter { it.first.isInstance(event) }.sortedBy { it.second }
            .forEach { it.third.executeAsync(event)?.future?.join() }
        event
    }
}
