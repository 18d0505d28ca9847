/*
 * Gives a Velocity plugin default helpers for listeners, commands and scheduled tasks, each built
 * on the proxy's event manager, command manager or scheduler. Implementers supply only
 * pluginInstance and proxyServer. Every registration is made against pluginInstance, so the proxy
 * ties listeners and tasks to that owner object.
 */
package pluginloader.api.velocity

import com.velocitypowered.api.command.CommandSource
import com.velocitypowered.api.command.SimpleCommand
import com.velocitypowered.api.event.AwaitingEventExecutor
import com.velocitypowered.api.event.EventTask
import com.velocitypowered.api.event.PostOrder
import com.velocitypowered.api.proxy.ProxyServer
import com.velocitypowered.api.scheduler.Scheduler
import pluginloader.api.LoaderPlugin
import kotlin.reflect.KClass

interface Plugin : LoaderPlugin {
    /**
     * The owner object that the event manager and scheduler record for each registration.
     */
    val pluginInstance: Any
    val proxyServer: ProxyServer

    fun <E : Any> registerListenerTask(kClass: KClass<E>, handler: (E) -> EventTask, postOrder: PostOrder = PostOrder.NORMAL) {
        proxyServer.eventManager.register(pluginInstance, kClass.java, postOrder, AwaitingEventExecutor { handler(it) })
    }
    fun <E : Any> registerListener(kClass: KClass<E>, handler: (E) -> Unit, postOrder: PostOrder = PostOrder.NORMAL) {
        // Returning null from the AwaitingEventExecutor means no EventTask, so the event continues
        // as soon as the handler returns.
        proxyServer.eventManager.register(pluginInstance, kClass.java, postOrder, AwaitingEventExecutor { handler(it); null })
    }

    fun registerCommand(command: String, handler: (CommandSource, Array<String>) -> Unit, vararg aliases: String) {
        // Each invocation forwards its source and argument array to the handler, and the aliases
        // are passed on unchanged.
        proxyServer.commandManager.register(command, SimpleCommand { handler(it.source(), it.arguments()) }, *aliases)
    }

    /**
     * Returns the builder without scheduling it, so callers can set a delay or repeat before
     * calling schedule().
     */
    fun buildTask(callback: () -> Unit): Scheduler.TaskBuilder {
        return proxyServer.scheduler.buildTask(this.pluginInstance) { callback() }
    }

    fun asyncTask(callback: () -> Unit) {
        // Scheduled with no delay or repeat, the callback runs once on the scheduler.
        this.buildTask(callback).schedule()
    }
}
