package com.welnovik.mobile_ui.common.taskmanager

import android.app.Application
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeriodicTaskManagerTest {

    private class CountingTask(
        override val taskId: String,
        private val allowed: Boolean = true,
    ) : PeriodicTask() {
        var runs = 0
        override val interval: Duration = 1.minutes
        override val enableStartupDelay: Boolean = false
        override suspend fun execute() {
            runs++
        }
        override fun constraints(): List<suspend () -> Boolean> = listOf({ allowed })
    }

    @Test
    fun aSecondTaskWithTheSameIdIsIgnored() = runTest {
        val manager = PeriodicTaskManager(backgroundScope)
        val first = CountingTask("sync")
        val second = CountingTask("sync")
        manager.registerTask(first).registerTask(second)
        runCurrent()
        assertEquals(1, first.runs)
        assertEquals(0, second.runs)
    }

    @Test
    fun aTaskWhoseConstraintFailsIsSkipped() = runTest {
        val manager = PeriodicTaskManager(backgroundScope)
        val task = CountingTask("token", allowed = false)
        manager.registerTask(task)
        runCurrent()
        assertEquals(0, task.runs)
    }
}
