package com.welnovik.mobile_ui.common.taskmanager

import android.util.Log
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private const val TAG = "PeriodicTaskManager"

/**
 * Manages the lifecycle and execution of [PeriodicTask]s.
 *
 * This class allows for the registration and unregistration of tasks, and schedules them to run
 * at their specified intervals in the given coroutine scope.
 */
class PeriodicTaskManager @Inject constructor(private val scope: CoroutineScope) {

    private val tasks = mutableMapOf<String, PeriodicTask>()
    private val jobs = mutableMapOf<String, Job>()

    /**
     * Registers a new [PeriodicTask] to be managed and scheduled.
     * If a task with the same ID already exists, it will not be registered again.
     * @param task The task to register.
     */
    fun registerTask(task: PeriodicTask) = apply {
        // The first registration wins; a later task with the same ID is dropped, not swapped in.
        if (tasks.containsKey(task.taskId)) {
            return@apply
        }
        Log.d(TAG, "Task: ${task.taskId} registered.")
        tasks[task.taskId] = task
        scheduleTask(task.taskId, task)
    }


    /**
     * Unregisters a [PeriodicTask] and cancels its scheduled execution.
     * @param taskId The ID of the task to unregister.
     */
    fun unregisterTask(taskId: String) = apply {
        // An unknown ID only logs.
        Log.d(TAG, "Task: $taskId unregistered.")
        jobs[taskId]?.cancel()
        jobs.remove(taskId)
        tasks.remove(taskId)
    }


    /**
     * Schedules a task to run periodically.
     * Unless the startup delay is enabled, the task executes immediately, then waits for the interval before repeating.
     * @param taskId The ID of the task.
     * @param task The task to schedule.
     */
    private fun scheduleTask(taskId: String, task: PeriodicTask) {
        val job = scope.launch {

            if (task.enableStartupDelay) {
                // Stamping the time before waiting means the loop's first check finds the interval
                // just elapsed, so the task runs right after this delay.
                task.updateLastExecutionTime()
                delay(task.interval.toLong(DurationUnit.MILLISECONDS))
            }

            while (isActive) {
                val currentTime = System.currentTimeMillis()
                // Timing counts from the end of the previous run: with a 60 s interval and a 5 s
                // execute(), runs start about 65 s apart.
                val nextExecutionTime = task.lastExecutionTime + task.interval.toLong(DurationUnit.MILLISECONDS)

                if (nextExecutionTime > currentTime) {
                    val delayTime = nextExecutionTime - currentTime
                    Log.d(TAG, "Task $taskId delayed for $delayTime")
                    delay(delayTime)
                }

                val constraintSatisfied = task.checkConstraints()
                if (constraintSatisfied) {
                    try {
                        Log.d(TAG, "Task: $taskId being executed.")
                        task.execute()
                    } catch (e: Exception) {
                        Log.d(TAG, "Task: $taskId failed to run. Exception: ${e.message}")
                    }
                } else {
                    Log.d(TAG, "Constraints not met for task $taskId, skipping execution.")
                }
                // Stamped after skipped and failed runs too, so neither is retried before a full
                // interval.
                task.updateLastExecutionTime()
            }
        }
        jobs[taskId] = job
    }

    /**
     * Shuts down all managed tasks.
     * All coroutine jobs are cancelled and internal collections are cleared.
     */
    fun shutdown() {
        Log.d(TAG, "Shutdown all tasks.")
        jobs.values.forEach { it.cancel() }
        // The scope stays active, so tasks can be registered again after shutdown.
        jobs.clear()
        tasks.clear()
    }
}
