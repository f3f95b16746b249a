/*
 * Feeds PaymentMethodViewModel four payment methods and checks which it keeps, in what order and
 * how selection moves. From RECEIPT, WALLET and two IPG entries, the shown list holds the two
 * gateways in their given order, followed by the receipt option under its display name. The wallet
 * is dropped and the first entry preselected. Selecting the third entry moves the single selection
 * flag onto it.
 */
package com.welnovik.mobile_ui.payment.paymentMethod.viewModel

import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.mobile_ui.bnpl.offlineEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodViewModelTest {

    /**
     * Only the type and psp vary; the psp also ends the landing URL, and the remaining fields are
     * fixed.
     */
    private fun method(type: String, psp: String) = PaymentMethodUiModel("https://ipg.example/$psp", type, "", psp, "t1")

    @Test
    fun onlyIpgAndReceiptAreOfferedIpgFirstAndSelectionFollowsTheTap() {
        val viewModel = PaymentMethodViewModel(offlineEvents())
        val methods = listOf(method("RECEIPT", "any"), method("WALLET", "w"), method("IPG", "sep"), method("IPG", "mellat"))
        viewModel.event(PaymentMethodContact.Event.SetPaymentMethodInfo(PaymentMethodInfoUiModel(true, "TRK1", methods, 10_000, "", "u1")))

        val shown = viewModel.state.value.paymentMethodInfo!!.paymentMethods
        assertEquals(listOf("sep", "mellat", "پرداخت با فیش بانکی"), shown.map { it.pspName })
        assertEquals(listOf(true, false, false), shown.map { it.isSelected })

        viewModel.event(PaymentMethodContact.Event.OnSelectPaymentMethod(shown[2]))
        assertEquals(listOf(false, false, true), viewModel.state.value.paymentMethodInfo!!.paymentMethods.map { it.isSelected })
    }
}
