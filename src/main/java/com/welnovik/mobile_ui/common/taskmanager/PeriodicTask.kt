package com.welnovik.mobile_ui.common.taskmanager

import kotlin.time.Duration

/**
 * An abstract base class for creating periodic tasks that are managed by the [PeriodicTaskManager].
 */
abstract class PeriodicTask {

    /**
     * A unique identifier for the task.
     */
    abstract val taskId: String

    /**
     * The interval at which the task should be executed.
     */
    abstract val interval: Duration

    /**
     * The timestamp of the last execution of the task. It's updated automatically by the [PeriodicTaskManager].
     */
    var lastExecutionTime: Long = 0L
        /**
         * Starts at 0, so the manager's first check sees the interval as already elapsed and runs
         * at once, unless the startup delay stamps the time first.
         */
        private set

    /**
     * A flag to enable or disable the initial delay before the first execution.
     * If `true`, the task will wait for the `interval` duration before its first run.
     * If `false`, it will run immediately upon registration.
     */
    abstract val enableStartupDelay: Boolean

    /**
     * The main logic of the task to be executed.
     */
    abstract suspend fun execute()

    /**
     * A list of constraints that must be met for the task to execute.
     * Each constraint is a suspend function that returns true or false.
     */
    abstract fun constraints(): List<suspend () -> Boolean>

    /**
     * Checks if all defined constraints are satisfied.
     * @return `true` if all constraints return `true`, `false` otherwise.
     */
    suspend fun checkConstraints(): Boolean {
        // Stops at the first false constraint; an empty list counts as satisfied.
        return constraints().all { it() }
    }

    /**
     * Updates the `lastExecutionTime` to the current system time.
     * This method is called by the [PeriodicTaskManager].
     */
    fun updateLastExecutionTime() {
        // Uses wall-clock time, so changing the device clock shifts the next run.
        lastExecutionTime = System.currentTimeMillis()
    }
}
