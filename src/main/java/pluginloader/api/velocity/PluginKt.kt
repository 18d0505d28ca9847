/*
 * Top-level helpers that let callers name the event type as a reified type argument instead of
 * passing a KClass, each forwarding to Plugin's registration methods. They also provide a shared
 * legacy text serializer and a uuid shortcut for Player. The JvmName annotation fixes the
 * generated Java class name as PluginKt.
 */
@file:JvmName("PluginKt")

package pluginloader.api.velocity

import com.velocitypowered.api.event.EventTask
import com.velocitypowered.api.event.PostOrder
import com.velocitypowered.api.proxy.Player
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer
import java.util.concurrent.CompletableFuture

/**
 * Shared serializer for legacy colour-coded text, built with hexColors() so hex colours are
 * handled as well.
 */
val legacy: LegacyComponentSerializer = LegacyComponentSerializer.builder().hexColors().build()
inline val Player.uuid get() = this.uniqueId

inline fun <reified E : Any> Plugin.registerListener(noinline handler: (E) -> Unit, postOrder: PostOrder = PostOrder.NORMAL) {
    this.registerListener(E::class, handler, postOrder)
}

inline fun <reified E : Any> Plugin.registerListenerTask(noinline handler: (E) -> EventTask, postOrder: PostOrder = PostOrder.NORMAL) {
    this.registerListenerTask(E::class, handler, postOrder)
}

/**
 * Identical to registerListener, under a shorter name.
 */
inline fun <reified E : Any> Plugin.listener(noinline handler: (E) -> Unit, postOrder: PostOrder = PostOrder.NORMAL) {
    this.registerListener(E::class, handler, postOrder)
}

// The event resumes once the future returned by the handler completes
inline fun <reified E : Any> Plugin.listenerFuture(noinline handler: E.() -> CompletableFuture<*>, postOrder: PostOrder = PostOrder.NORMAL) {
    // The handler runs with the event as its receiver, and its future is created before the event
    // is parked to wait for it.
    this.registerListenerTask(E::class, { EventTask.resumeWhenComplete(it.handler()) }, postOrder)

}

// The handler runs as an async event task
inline fun <reified E : Any> Plugin.listenerAsync(noinline handler: E.() -> Unit, postOrder: PostOrder = PostOrder.NORMAL) {
    // The event waits until the async block finishes before it moves on to later listeners.
    this.registerListenerTask(E::class, { EventTask.async { it.handler() } }, postOrder)
}
