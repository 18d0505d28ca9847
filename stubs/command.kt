// Stand-in for Velocity's API: commands.
package com.velocitypowered.api.command

import java.util.concurrent.CompletableFuture

interface CommandSource

fun interface SimpleCommand {
    fun execute(invocation: Invocation)

    class Invocation(private val source: CommandSource, private val arguments: Array<String>) {
        fun source() = source
        fun arguments() = arguments
    }
}

class CommandManager {
    private val commands = HashMap<String, SimpleCommand>()

    fun register(alias: String, command: SimpleCommand, vararg otherAliases: String) {
        // Names are stored case-sensitively in this stub, whereas Velocity matches command aliases
        // regardless of case.
        for (name in listOf(alias, *otherAliases)) commands[name] = command
    }

    fun executeAsync(source: CommandSource, cmdLine: String) = CompletableFuture.supplyAsync {
        val words = cmdLine.split(" ").filter { it.isNotEmpty() }
        val command = words.firstOrNull()?.let { commands[it] }
        command?.execute(SimpleCommand.Invocation(source, words.drop(1).toTypedArray()))
        command != null
    }
}
