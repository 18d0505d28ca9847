package pluginloader.api.velocity

import com.velocitypowered.api.proxy.ProxyServer

/**
 * Pairs a plugin instance with its proxy server to implement Plugin.
 */
class VelocityPlugin(override val pluginInstance: Any, override val proxyServer: ProxyServer) : Plugin
