/*
 * Checks ORDER_STATUS_INFO_MAP: its keys are exactly the OrderStatus names in lower case, and
 * sample entries carry the expected string resource and theme color, with partially_filled shown
 * as waiting in the warning color.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.mobile_ui.fund.history.model.OrderStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrderStatusInfoMapTest {

    @Test
    fun statusesMapByTheirLowercaseNames() {
        // Set equality fails on a status missing from the map as well as on an extra key.
        assertEquals(OrderStatus.entries.map { it.name.lowercase() }.toSet(), ORDER_STATUS_INFO_MAP.keys)
        val rejected = ORDER_STATUS_INFO_MAP.getValue("rejected")
        assertEquals(R.string.order_status_rejected, rejected.nameId)
        assertEquals(error, rejected.color)
        val partial = ORDER_STATUS_INFO_MAP.getValue("partially_filled")
        assertEquals(R.string.order_status_waiting, partial.nameId)
        assertEquals(warning, partial.color)
        // Unknown statuses are left to the callers' "pending" fallback.
        assertNull(ORDER_STATUS_INFO_MAP["accepted"])
    }
}
