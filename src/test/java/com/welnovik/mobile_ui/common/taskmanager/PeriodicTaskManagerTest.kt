/*
 * Exercises PeriodicTaskManager on a coroutine test scheduler, and the Firebase token task under
 * Robolectric. The first two tests register counting tasks on the runTest backgroundScope and step
 * the scheduler once with runCurrent. Only the immediate first run is seen, and the one-minute
 * repeat never comes due. The last test starts Firebase by touching its content provider and runs
 * the token task on an IO thread while pumping the main looper. It then checks that the data store
 * holds no token.
 */
package com.welnovik.mobile_ui.common.taskmanager

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.mobile_ui.common.taskmanager.tasks.RefreshFirebaseTokenTask
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeriodicTaskManagerTest {

    /**
     * A task whose id is given per instance and which counts how often execute runs. Its single
     * constraint answers allowed, so passing false makes the constraint fail.
     */
    private class CountingTask(
        override val taskId: String,
        private val allowed: Boolean = true,
    ) : PeriodicTask() {
        var runs = 0
        override val interval: Duration = 1.minutes
        /**
         * With the startup delay off, the tests expect the first run to be due at once, which lets
         * a single runCurrent observe it without advancing virtual time.
         */
        override val enableStartupDelay: Boolean = false
        override suspend fun execute() {
            runs++
        }
        override fun constraints(): List<suspend () -> Boolean> = listOf({ allowed })
    }

    @Test
    fun aSecondTaskWithTheSameIdIsIgnored() = runTest {
        // backgroundScope is cancelled when runTest ends, so the manager's repeating loops do not
        // keep the test from finishing.
        val manager = PeriodicTaskManager(backgroundScope)
        val first = CountingTask("sync")
        val second = CountingTask("sync")
        // registerTask returns the manager, which is why the calls chain. Both tasks share the id
        // sync, and only the first one registered is expected to run.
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

    /**
     * X11: FirebaseApp starts from the manifest's provider (the system starts it with the app, Robolectric when it
     * is first resolved); the daily task's token request fails here, with no Google server, so nothing is kept and
     * the next day's run asks again.
     */
    @Test
    fun theDailyTokenTaskKeepsNoTokenWhenFirebaseHandsNone() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Acquiring and closing a client for the provider's authority makes Robolectric create
        // that provider, which starts FirebaseApp before the task asks for a token. The double
        // bang fails the test if no provider answers to that authority.
        context.contentResolver.acquireContentProviderClient("com.welnovik.app.firebaseinitprovider")!!.close()
        val store = DataStoreManager(context)

        // Firebase answers on the main thread.
        val run = CoroutineScope(Dispatchers.IO).async { RefreshFirebaseTokenTask(store).execute() }
        // The main looper only advances when this loop idles it, so the task runs off the main
        // thread. The loop keeps idling until the task completes or 30 seconds pass.
        val deadline = System.currentTimeMillis() + 30_000
        while (!run.isCompleted && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        // isCompleted is checked first so that a timeout fails here instead of hanging in await;
        // await then rethrows anything the task threw.
        assertTrue(run.isCompleted)
        runBlocking { run.await() }
        // The token key is read straight from the store, and an empty value shows the failed
        // request stored nothing.
        assertEquals("", runBlocking { store.getStringValue("firebase-token-key") })
    }
}
