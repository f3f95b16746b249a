package com.welnovik.mobile_ui.pma.pmaHistory

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertEquals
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
        open("PMA_HISTORY_DETAIL_ROUTE?prx=sample prx 1")
        assertTrue(has("شما فردی متعادل هستید."))
        assertTrue(has("sample ref_num 2"))
        click("Observe")
        click("صندوق آرمان")
        assertEquals("PdfView", route()?.substringBefore('?'))
    }
}
