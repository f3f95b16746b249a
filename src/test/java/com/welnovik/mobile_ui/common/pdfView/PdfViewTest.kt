/*
 * Drives the PDF view route end to end against the session's backend. After signing in, it opens
 * the route with an encoded document url. It waits for the cached copy to match the file the
 * backend serves, byte for byte, and checks that no download failure text shows. It then finds the
 * top bar's end icon by its bounds and clicks it. Finally it drains the activity's started intents
 * until a chooser appears and checks that the chooser wraps a view of a PDF.
 */
package com.welnovik.mobile_ui.common.pdfView

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.designsystem.R
import com.welnovik.mobile_ui.app.AppSession
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * X7: the PDF view downloads its document with the user's token into the cache to show it, and its download icon
 * hands the file to a PDF viewer app.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PdfViewTest : AppSession() {
    @Test
    fun documentIsDownloadedAndOpened() {
        signIn()
        val url = backend.baseUrl + "static/contract.pdf"
        // The url goes through Uri.encode because it is itself a query value of the route;
        // unencoded, its slashes, colon and ampersands would be read as part of the route.
        open("PdfView?url=${Uri.encode(url)}&title=contract")

        val document = File(backend.data.dir, "placeholder.pdf").readBytes()
        // The test expects the cached file to be named from the url's String hashCode read as
        // unsigned, so a hash of -1 gives 4294967295 rather than a minus sign in the name.
        val cached = File(compose.activity.cacheDir, "document_${url.hashCode().toUInt()}.pdf")
        // Only the length is polled, for up to 10 seconds. The byte comparison below then catches
        // a file of the right size with the wrong content.
        compose.waitUntil(10_000) { cached.length() == document.size.toLong() }
        assertArrayEquals(document, cached.readBytes())
        assertFalse(has(compose.activity.getString(R.string.failed_to_download_document)))

        // The top bar's end icon, on the left as the app lays out right to left.
        val clickable = compose.onAllNodes(hasClickAction())
        // Only nodes whose bottom edge lies within 72dp of the top count as the top bar. The dp
        // value is turned into pixels with the display density, 3 under xxhdpi, so the bound is
        // 216 pixels.
        val topBar = clickable.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.bottom < 72 * compose.activity.resources.displayMetrics.density }
        // The node with the smallest left edge is the leftmost one, which under a right-to-left
        // layout is the bar's end.
        clickable[topBar.minBy { it.value.boundsInRoot.left }.index].performClick()
        val started = mutableListOf<Intent>()
        compose.waitUntil(10_000) {
            // nextStartedActivity hands each started intent out once and then null, so
            // generateSequence stops at the first null; collecting into started keeps the intents
            // seen in earlier polls.
            generateSequence { shadowOf(compose.activity).nextStartedActivity }.toCollection(started)
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        // The single-argument getParcelableExtra is deprecated on newer Android versions, hence
        // the suppression; the double bang fails the test if the chooser carries no inner intent.
        @Suppress("DEPRECATION")
        val view = started.last { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view.action to view.type)
    }
}
