/*
 * Checks the progress figures of a partially filled preview ETF buy order. The buy figures weigh
 * the filled value against the paid amount, and the sell figures weigh the filled units against
 * all units.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util

import com.welnovik.domain.repository.fund.model.FundSmallInfoUiModel
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

class PartiallyOrderCalculationTest {

    /**
     * 6000 paid at a unit price of 1000, with 3 of 4 units filled, gives these expected figures: 3
     * × 1000 = 3000 filled, 6000 − 3000 = 3000 in progress, 3000 / 6000 = 0.5 buy progress and 3 /
     * 4 = 0.75 sell progress.
     */
    private val order = OrderDetailUiModel.createPreviewModel("PARTIALLY_FILLED", "BUY", FundSmallInfoUiModel.PREVIEW_ETF)
        .copy(amount = 6000L, unitPrice = 1000.0, filledUnitCount = 3, unitCount = 4)

    @Test
    fun buyProgressIsTheFilledValueOverThePaidAmount() {
        assertEquals(3000, calculateBuyCompletedAmount(order))
        assertEquals(3000L, calculateBuyInProgressAmount(order))
        assertEquals(0.5f, calculateBuyProgress(order), 0f)
    }

    @Test
    fun buyAmountsPastTheIntRangeAreWhole() {
        // 3000 × 1,000,000 = 3,000,000,000 is above Int.MAX_VALUE, so both the completed amount
        // and the in-progress amount of 4e9 − 3e9 are expected as whole Longs.
        val large = order.copy(amount = 4_000_000_000L, unitPrice = 1_000_000.0, filledUnitCount = 3000)
        assertEquals(3_000_000_000L, calculateBuyCompletedAmount(large))
        assertEquals(1_000_000_000L, calculateBuyInProgressAmount(large))
    }

    @Test
    fun sellProgressIsTheFilledShareOfTheUnits() {
        assertEquals(0.75f, calculateSellProgress(order), 0f)
        assertEquals(0f, calculateSellProgress(order.copy(filledUnitCount = null)), 0f)
    }

    @Test
    fun sellInProgressIsTheUnitsNotYetFilled() {
        assertEquals(1, calculateSellInProgressAmount(order))
    }
}
