/*
 * Opens the in-app WebView route for a file the backend serves, after signIn. It finds the WebView
 * by walking the activity's view tree and reads, through Robolectric's shadow, the last URL loaded
 * and the headers sent with it. The Authorization header, with its Bearer prefix removed, is
 * checked by the backend's SSO token verifier. The token must be valid for an image page and must
 * not be for a PDF opened through the Google Docs viewer.
 */
package com.welnovik.mobile_ui.common.webview

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** X6: the in-app WebView loads its page with the signed-in user's access token as a bearer header. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WebViewTest : AppSession() {
    @Test
    fun pageLoadsWithTheBearerToken() {
        signIn()
        val page = backend.baseUrl + "static/page.png"
        open("WebView?url=${Uri.encode(page)}&title=page")

        val webView = shadowOf(findWebView(compose.activity.window.decorView)!!)
        assertEquals(page, webView.lastLoadedUrl)
        // orEmpty turns a missing header into an empty token, which is what verifyAccessToken then
        // receives.
        val token = webView.lastAdditionalHttpHeaders["Authorization"].orEmpty().removePrefix("Bearer ")
        assertTrue(backend.sso.verifyAccessToken(token))
    }

    @Test
    fun aPdfShownThroughTheDocumentViewerLoadsWithoutTheToken() {
        signIn()
        val pdf = backend.baseUrl + "static/paper.pdf"
        open("WebView?url=${Uri.encode(pdf)}&title=paper")

        val webView = shadowOf(findWebView(compose.activity.window.decorView)!!)
        // A PDF is loaded through the viewer's address with the file's raw URL appended, and no
        // valid token goes with it.
        assertEquals("https://docs.google.com/gview?embedded=true&url=$pdf", webView.lastLoadedUrl)
        val token = webView.lastAdditionalHttpHeaders["Authorization"].orEmpty().removePrefix("Bearer ")
        assertFalse(backend.sso.verifyAccessToken(token))
    }

    /**
     * Depth first: returns the view itself if it is a WebView, otherwise the first match among a
     * ViewGroup's children in order, or null when none is found.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }
}
