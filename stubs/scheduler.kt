// Stand-in for Velocity's API: the scheduler.
package com.velocitypowered.api.scheduler

class Scheduler {
    fun buildTask(plugin: Any, runnable: Runnable) = TaskBuilder(runnable)

    class TaskBuilder(private val runnable: Runnable) {
        // Velocity returns a ScheduledTask.
        fun schedule() = Thread(runnable).start()
    }
}
