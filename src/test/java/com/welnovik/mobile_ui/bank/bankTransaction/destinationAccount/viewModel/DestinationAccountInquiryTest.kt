/*
 * Checks when the destination view model asks the bank repository about a typed number, and what
 * it keeps from the answer. The repository is a proxy that fails on every method except
 * inquiryDestinationAccount. That method records each account number with its entry type and
 * returns the result the test gives. Main is swapped for an unconfined test dispatcher so the view
 * model's work runs before each event returns, and the state can be read at once.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel

import android.app.Application
import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.InquiryDestinationAccountUiModel
import com.welnovik.domain.usecase.core.validation.IbanValidator
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric: the failure path logs through android.util.Log
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class DestinationAccountInquiryTest {

    /**
     * Each inquiry is recorded as its account number and entry type, in call order. The list is
     * fresh per test because JUnit makes a new instance for each test.
     */
    private val inquiries = mutableListOf<Pair<String, String>>()

    private fun repository(result: Result<InquiryDestinationAccountUiModel>): BankRepository {
        val others = Proxy.newProxyInstance(
            BankRepository::class.java.classLoader, arrayOf(BankRepository::class.java),
        ) { _, method, _ -> error("no call expected: ${method.name}") } as BankRepository
        // Kotlin delegation forwards every other method to the failing proxy, so only the
        // overridden inquiry may be reached.
        return object : BankRepository by others {
            override suspend fun inquiryDestinationAccount(
                accountNumber: String, entryType: String
            ): Result<InquiryDestinationAccountUiModel> {
                inquiries += accountNumber to entryType
                return result
            }
        }
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun fullCardNumberIsInquiredAndTheHolderKept() {
        val holder = InquiryDestinationAccountUiModel(bankName = "Saman", fullName = "Sample Holder", icon = null)
        val viewModel = DestinationAccountViewModel(repository(Result.success(holder)), IbanValidator())

        viewModel.event(DestinationAccountContract.Event.OnInsertAccountNumberChanged("603799123456789", TransactionType.CARD()))
        // Fifteen digits are one short of a full card, so no inquiry is made and the info stays
        // Empty.
        assertEquals(DataStateEmpty.Empty, viewModel.state.value.inquiryDestinationAccountInfo)

        viewModel.event(DestinationAccountContract.Event.OnInsertAccountNumberChanged("6037991234567890", TransactionType.CARD()))
        assertEquals(listOf("6037991234567890" to "CARD"), inquiries)
        assertEquals(DataStateEmpty.Success(holder), viewModel.state.value.inquiryDestinationAccountInfo)

        // One digit deleted from a successful full-length number clears the inquired holder
        viewModel.event(DestinationAccountContract.Event.OnInsertAccountNumberChanged("603799123456789", TransactionType.CARD()))
        assertEquals(DataStateEmpty.Empty, viewModel.state.value.inquiryDestinationAccountInfo)
    }

    @Test
    fun failedIbanInquiryKeepsTheErrorMessage() {
        val viewModel = DestinationAccountViewModel(
            repository(Result.failure(IllegalStateException("account not found"))), IbanValidator(),
        )

        viewModel.event(DestinationAccountContract.Event.OnInsertAccountNumberChanged("IR120570028780010252574101", TransactionType.IBAN()))

        // The IR prefix is stripped before the inquiry, leaving 24 digits, and the type is sent as
        // IBAN.
        assertEquals(listOf("120570028780010252574101" to "IBAN"), inquiries)
        // A failed result keeps the exception's message as the Error state.
        assertEquals(DataStateEmpty.Error("account not found"), viewModel.state.value.inquiryDestinationAccountInfo)
    }
}
