package com.welnovik.mobile_ui.app

import android.os.FileObserver
import java.nio.file.WatchService
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowFileObserver

/**
 * Robolectric's FileObserver, which also lets go of its inotify instance once it stops watching. Each test's app
 * starts Sentry again, whose outbox observer the previous start's close stops; Robolectric's own shadow keeps the
 * instance for the rest of the run, and a user has 128 of them (suite-wide: robolectric.properties).
 */
@Implements(FileObserver::class)
class ReleasingFileObserver : ShadowFileObserver() {

    @Implementation
    override fun stopWatching() {
        super.stopWatching()
        (ShadowFileObserver::class.java.getDeclaredField("watchService").apply { isAccessible = true }
            .get(this) as WatchService).close()
    }
}
