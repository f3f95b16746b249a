package com.welnovik.mobile_ui.app

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil.Coil
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.welnovik.stub.backend.StubBackend
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.protocol.SentryId
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** X15: the application starts Sentry (DEBUG events dropped) and loads images through its own 5 MiB disk cache. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelnovikApplicationTest {

    @Test
    fun monitoringAndImageCacheAreSetUp() {
        val app = ApplicationProvider.getApplicationContext<WelnovikApplication>()
        assertTrue(Sentry.isEnabled())
        assertEquals(SentryId.EMPTY_ID, Sentry.captureMessage("debug", SentryLevel.DEBUG))
        assertNotEquals(SentryId.EMPTY_ID, Sentry.captureMessage("error", SentryLevel.ERROR))

        // Coil keeps its loader in a static, which outlives a test in the same JVM (a process does not).
        Coil.reset()
        val backend = StubBackend.start()
        try {
            val url = backend.baseUrl + "static/banner.png"
            val request = app.imageLoader.enqueue(ImageRequest.Builder(app).data(url).build())
            val deadline = System.currentTimeMillis() + 10_000
            while (!request.job.isCompleted && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            assertTrue(runBlocking { request.job.await() } is SuccessResult)
            val cache = app.imageLoader.diskCache!!
            assertEquals(5L * 1024 * 1024, cache.maxSize)
            assertEquals(app.cacheDir.resolve("image_cache"), cache.directory.toFile())
            assertNotNull(cache.openSnapshot(url)?.apply { close() })
        } finally {
            backend.stop()
            Coil.reset()
        }
    }
}
