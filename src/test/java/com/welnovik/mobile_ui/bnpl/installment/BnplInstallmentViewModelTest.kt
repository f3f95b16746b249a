/*
 * Tests how BnplInstallmentViewModel builds the payable total from checked installments and pays
 * only those. A fake repository returns the same three installments whatever page or filter is
 * asked for, records the wallet id it is given and every id list sent for payment, and answers
 * each payment with one gateway link. The view model gets the real list, payment, date and
 * conversion use cases over that fake, plus offline events and a SavedStateHandle holding
 * wallet_id. Collectors on the installments state and on the gateway-link flow run in
 * backgroundScope, and runCurrent runs pending work after each step.
 */
package com.welnovik.mobile_ui.bnpl.installment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.welnovik.domain.repository.bnpl.installment.BnplInstallmentRepository
import com.welnovik.domain.repository.bnpl.installment.model.BnplInstallmentResponse
import com.welnovik.domain.repository.bnpl.installment.model.Installment
import com.welnovik.domain.usecase.bnpl.installment.BnplGetInstallmentPaymentHandlerUseCase
import com.welnovik.domain.usecase.bnpl.installment.BnplInstallmentsListUseCase
import com.welnovik.domain.usecase.core.conversion.GetJalaliMonthUseCase
import com.welnovik.domain.usecase.core.conversion.GregorianToEpochTimeUseCase
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.mobile_ui.bnpl.offlineEvents
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BnplInstallmentViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Every installment shares the same far-future dates and index, so only id, amount, fee and
     * penalty tell them apart.
     */
    private fun installment(id: String, amount: Long, fee: Long, penalty: Long) = Installment(
        id = id, amount = amount, feeAmount = fee, penaltyAmount = penalty, enabled = true,
        dueDate = "2999-01-01", penaltyStartDate = "2999-01-10", index = 1, merchant = null,
        status = null, totalInstallmentCount = 3,
    )

    /**
     * Holds one entry per payment call, so a repeated or extra payment would show in the final
     * assertion.
     */
    private val paidIds = mutableListOf<List<String>>()
    private var requestedWalletId: String? = null

    private val repository = object : BnplInstallmentRepository {
        override suspend fun getInstallmentsPaymentHandler(installments: List<String>): Result<String?> {
            paidIds += installments
            return Result.success("https://ipg.example/pay")
        }

        // The paging, period, type and purchase filters are ignored; only the wallet id is kept
        // for the check after loading.
        override suspend fun getInstallments(
            page: Int, pageSize: Int, period: String?, installmentType: String?, purchaseId: String?, walletId: String?,
        ): Result<BnplInstallmentResponse> {
            requestedWalletId = walletId
            return Result.success(
                BnplInstallmentResponse(
                    persistentListOf(installment("a", 1_000, 50, 20), installment("b", 2_000, 0, 0), installment("c", 500, 5, 0))
                )
            )
        }
    }

    /**
     * Each call builds a new view model over the shared fake; the w1 in wallet_id is the value the
     * load must pass to the repository.
     */
    private fun viewModel() = BnplInstallmentViewModel(
        BnplInstallmentsListUseCase(repository, GetJalaliMonthUseCase(PersianDateConvertorUseCase())),
        BnplGetInstallmentPaymentHandlerUseCase(repository),
        GregorianToEpochTimeUseCase(),
        PersianDateConvertorUseCase(),
        offlineEvents(),
        SavedStateHandle(mapOf("wallet_id" to "w1")),
    )

    @Test
    fun checkedInstallmentsMakeThePayableTotalAndOnlyTheyArePaid() = runTest {
        val vm = viewModel()
        val links = mutableListOf<String>()
        backgroundScope.launch { vm.installments.collect {} }
        // toList gathers every link the view model emits, in order, until backgroundScope is
        // cancelled.
        backgroundScope.launch { vm.goToIpgWebsite.toList(links) }
        runCurrent()
        assertEquals("w1", requestedWalletId)
        // Nothing is checked yet, so the pay button starts disabled.
        assertEquals(false, vm.payButtonEnabled.value)

        vm.onCheckItemStateChanged(true, "a")
        vm.onCheckItemStateChanged(true, "b")
        runCurrent()
        // Amount + fee + penalty of each checked installment: 1070 + 2000.
        assertEquals(3_070L, vm.totalPayableAmount.value)
        // Only a carries a penalty, 20; b has none.
        assertEquals(20L, vm.penaltyItemValue.value)
        assertEquals(true, vm.payButtonEnabled.value)

        vm.onCheckItemStateChanged(false, "a")
        runCurrent()
        // Unchecking a removes its 1,070, leaving b's 2,000 and no penalty.
        assertEquals(2_000L, vm.totalPayableAmount.value)
        assertEquals(0L, vm.penaltyItemValue.value)

        vm.onPayButtonClicked()
        runCurrent()
        // Only b is sent, in a single call: c was never checked and a was unchecked.
        assertEquals(listOf(listOf("b")), paidIds)
        assertEquals(listOf("https://ipg.example/pay"), links)
        // After paying, b is still marked checked in the loaded list.
        assertEquals(true, (vm.installments.value as DataState.Success).data.items!!.single { it.id == "b" }.checked)
    }
}
