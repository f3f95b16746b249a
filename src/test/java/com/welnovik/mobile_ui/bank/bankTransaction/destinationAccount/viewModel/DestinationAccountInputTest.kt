/*
 * Checks how the destination view model cleans a typed card number. Non-digits are dropped, and an
 * input longer than a card number leaves the last kept value unchanged.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel

import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.usecase.core.validation.IbanValidator
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class DestinationAccountInputTest {

    // Below full length no inquiry is made, so the repository is never reached
    private val repository = Proxy.newProxyInstance(
        BankRepository::class.java.classLoader, arrayOf(BankRepository::class.java),
    ) { _, method, _ -> error("no call expected: ${method.name}") } as BankRepository

    @Test
    fun cardNumberKeepsDigitsOnlyAndIgnoresOverLongInput() {
        // The repository proxy fails on any call, so this test also proves that neither input
        // triggers an inquiry.
        val viewModel = DestinationAccountViewModel(repository, IbanValidator())
        val card = TransactionType.CARD()

        viewModel.event(DestinationAccountContract.Event.OnInsertAccountNumberChanged("6037-99 12", card))
        assertEquals("60379912", viewModel.state.value.insertAccountNumber)

        // Seventeen digits exceed a card's sixteen, so the whole change is dropped rather than cut
        // down, leaving the earlier 60379912.
        viewModel.event(DestinationAccountContract.Event.OnInsertAccountNumberChanged("60379912345678901", card))
        assertEquals("60379912", viewModel.state.value.insertAccountNumber)
    }
}
