// Stand-in for Velocity's API: the proxy and its players.
package com.velocitypowered.api.proxy

import com.velocitypowered.api.command.CommandManager
import com.velocitypowered.api.command.CommandSource
import com.velocitypowered.api.event.EventManager
import com.velocitypowered.api.scheduler.Scheduler
import java.util.UUID

interface Player : CommandSource {
    val uniqueId: UUID
}

/**
 * Unlike Velocity's ProxyServer interface, this stub can be constructed directly.
 */
class ProxyServer {
    val scheduler = Scheduler()
    val eventManager = EventManager()
    val commandManager = CommandManager()
}
