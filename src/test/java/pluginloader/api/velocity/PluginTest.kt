/*
 * Checks the Velocity plugin helpers against the stubbed proxy: a legacy hex color round trip,
 * listener order by PostOrder, command aliases with arguments, and that asyncTask runs off the
 * calling thread.
 */
package pluginloader.api.velocity

import com.velocitypowered.api.command.CommandSource
import com.velocitypowered.api.event.PostOrder
import com.velocitypowered.api.proxy.ProxyServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.test.*

class PluginTest {
    class Join
    class Quit
    val proxy = ProxyServer()
    val plugin = VelocityPlugin(this, proxy)

    @Test fun legacyHex() = assertEquals("§#12ab34hi", legacy.serialize(legacy.deserialize("§#12ab34hi")))

    @Test fun events() {
        val seen = ArrayList<String>()
        plugin.listener<Join>({ seen += "normal" })
        plugin.listenerFuture<Join>({ CompletableFuture.runAsync { Thread.sleep(50); seen += "late" } }, PostOrder.LATE)
        // It is registered EARLY, so it runs first despite sleeping, because fire joins each
        // listener's task before starting the next.
        plugin.listenerAsync<Join>({ Thread.sleep(50); seen += "early" }, PostOrder.EARLY)
        // This never runs, because fire only calls listeners whose registered class matches the
        // fired event.
        plugin.registerListener<Quit>({ seen += "quit" })
        proxy.eventManager.fire(Join()).join()
        assertEquals(listOf("early", "normal", "late"), seen)
    }

    @Test fun commands() {
        val source = object : CommandSource {}
        var got = listOf<Any>()
        plugin.registerCommand("hello", { s, args -> got += s; got += args }, "hi")
        assertTrue(proxy.commandManager.executeAsync(source, "hello").join())
        // This resolves the alias hi and passes a and b as arguments, while the earlier call added
        // only its source.
        assertTrue(proxy.commandManager.executeAsync(source, "hi a b").join())
        assertEquals(listOf(source, source, "a", "b"), got)
    }

    @Test fun asyncTask() {
        val ran = CompletableFuture<Thread>()
        plugin.asyncTask { ran.complete(Thread.currentThread()) }
        assertNotSame(Thread.currentThread(), ran.get(5, TimeUnit.SECONDS))
    }
}
