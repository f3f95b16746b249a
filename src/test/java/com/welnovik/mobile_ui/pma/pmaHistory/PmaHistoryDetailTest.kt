/*
 * Opens a managed-portfolio order's detail by its prx and checks its layout and its downloads.
 * Payment tracking numbers read on one line, and the title and transactions link sit side by side.
 * A contract opens in the PDF viewer from a url under the backend's base url, with its file
 * cached. The second test removes a payment's contract type first.
 */
package com.welnovik.mobile_ui.pma.pmaHistory

import androidx.compose.ui.test.hasText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PmaHistoryDetailTest : AppSession() {

    @Test
    fun orderDetailShowsItsPaymentsAndOpensAContract() {
        signIn()
        open("PMA_HISTORY_DETAIL_ROUTE?prx=PRX-1001")
        assertTrue(has("شما فردی متعادل هستید."))
        // A payment's tracking number reads on one line beside its label.
        val tracking = compose.onAllNodes(hasText("482173"), true)[0].fetchSemanticsNode()
        // A box wider than it is tall means the number was not wrapped into a narrow column.
        assertTrue(tracking.size.width > tracking.size.height)
        assertTrue(has("482174"))
        // The top bar's title and its transactions link sit side by side, not one over the other.
        val title = compose.onNode(hasText(string(R.string.pma_management_title)), true).fetchSemanticsNode()
        val link = compose.onNode(hasText(string(com.welnovik.designsystem.R.string.pma_transactions)), true).fetchSemanticsNode()
        // Both boxes are in root coordinates, so overlapping boxes would mean the two are stacked
        // or collide.
        assertFalse(title.boundsInRoot.overlaps(link.boundsInRoot))
        assertTrue(inked("Observe"))
        click("Observe")
        click("بیانیه ریسک سرمایه‌گذاری")
        assertEquals("PdfView", route()?.substringBefore('?'))
        // The contract comes from the app's server, and the viewer has its file.
        val url = nav().currentBackStackEntry?.arguments?.getString("url")!!
        assertTrue(url.startsWith(backend.baseUrl + "pma/api/v1/download/risk_statement/"))
        // The file is looked up under the url's hash as an unsigned int, and await polls until it
        // has content.
        val cached = File(compose.activity.cacheDir, "document_${url.hashCode().toUInt()}.pdf")
        await { cached.length() > 0 }
        assertArrayEquals(File(backend.data.dir, "placeholder.pdf").readBytes(), cached.readBytes())
    }

    @Test
    fun aPaymentWithoutAContractTypeDownloadsWithoutNullInItsLink() {
        // The backend data entry is changed before signIn and open, so the screen fetches a
        // payment list that already lacks contract_type.
        @Suppress("UNCHECKED_CAST")
        val details = backend.data.entry("GET pma/api/v1/portfolio/pma-details/{prx}/")!!["body"] as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        (details["addendum_payments"] as List<MutableMap<String, Any?>>)[0].remove("contract_type")
        signIn()
        open("PMA_HISTORY_DETAIL_ROUTE?prx=PRX-1001")
        tap(string(R.string.download))
        assertEquals("PdfView", route()?.substringBefore('?'))
        val url = nav().currentBackStackEntry?.arguments?.getString("url")!!
        assertTrue(url.startsWith(backend.baseUrl + "pma/api/v1/download/"))
        // The url doubles as the failure message, so a failing run shows the whole link.
        assertFalse(url, url.contains("null"))
    }
}
