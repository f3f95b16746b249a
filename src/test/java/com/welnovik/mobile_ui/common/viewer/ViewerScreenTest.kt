/*
 * Navigates the signed-in app to the viewer route with a url. It then checks, through
 * Robolectric's shadow of the WebView found in the window's view tree, that the WebView last
 * loaded that url.
 */
package com.welnovik.mobile_ui.common.viewer

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.common.viewer.navigation.navigateToViewScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ViewerScreenTest : AppSession() {

    /**
     * A depth-first search of the view tree: the view itself if it is a WebView, else the first
     * match among its children in order, else null.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    /** X8: the viewer route shows what is at its url. */
    @Test
    fun theViewerShowsWhatIsAtItsUrl() {
        signIn()
        val url = "https://cdn.welnovik.example/static/link-1.png"
        // The navigation call is made on the UI thread, and settle then lets the composition and
        // the WebView's load run before the shadow is read.
        compose.runOnUiThread { nav().navigateToViewScreen(url, "title") }
        settle()

        assertEquals(url, shadowOf(compose.activity.window.decorView.webView()).lastLoadedUrl)
    }
}
