/*
 * Loads the installment list shown to the user and lets them check items and pay for them.
 * `_installments` holds the list state, and changing the tab or a checkbox replaces it. Each
 * successful list state is turned into four derived flows: the pay-button flag, the payable total,
 * the penalty sum and a hint. Paying requests a link for the checked ids, sends it through
 * `goToIpgWebsite` and logs a click event.
 */
package com.welnovik.mobile_ui.bnpl.installment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.bnpl.common.model.HintType
import com.welnovik.domain.repository.bnpl.installment.model.BnplInstallmentResponse
import com.welnovik.domain.repository.bnpl.installment.model.HintSettings
import com.welnovik.domain.repository.bnpl.installment.model.Installment
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentPeriod
import com.welnovik.domain.repository.common.model.EpochUnit
import com.welnovik.domain.usecase.bnpl.installment.BnplGetInstallmentPaymentHandlerUseCase
import com.welnovik.domain.usecase.bnpl.installment.BnplInstallmentsListUseCase
import com.welnovik.domain.usecase.core.conversion.GregorianToEpochTimeUseCase
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.time.DatePattern
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import com.welnovik.mobile_ui.common.util.getValueOrNull
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class BnplInstallmentViewModel @Inject constructor(
    private val getInstallmentsList: BnplInstallmentsListUseCase,
    private val getSelectedInstallmentsPaymentLink: BnplGetInstallmentPaymentHandlerUseCase,
    private val gregorianToEpochTime: GregorianToEpochTimeUseCase,
    private val persianDate: PersianDateConvertorUseCase,
    private val newEventUserCase: NewEventUserCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from the "order_id" navigation argument and passed as-is to both list requests, so it
     * may be null.
     */
    val purchaseId = savedStateHandle.get<String>("order_id")

    val walletId = savedStateHandle.get<String>("wallet_id")

    private val _installments =
        MutableStateFlow<DataState<BnplInstallmentResponse>>(DataState.Loading)
    /**
     * `onEach` writes to the flows declared below it. This only works because collection starts on
     * the first subscriber, after construction has finished.
     */
    val installments = _installments
        .onStart {
            // `_selectedTab.value` is read when collection starts, so the first request uses
            // whatever tab is current at that time.
            _installments.fetch({
                getInstallmentsList(
                    page = 1,
                    pageSize = 100,
                    period = _selectedTab.value.name,
                    installmentType = "CREDIT",
                    purchaseId = purchaseId,
                    walletId = walletId
                )
            })
        }
        .onEach { result ->
            // Recompute the derived UI state from every successful list
            if (result is DataState.Success) {
                // Example: two checked items, (amount 1000, fee 50, penalty 20) and (500, 0, 0),
                // give a total of 1570 and a penalty of 20. Null items give false, 0, 0 and a null
                // hint.
                val items = result.data.items
                _payButtonEnabled.update {
                    items?.any { item: Installment -> item.checked } ?: false
                }
                _totalPayableAmount.update {
                    items?.filter { item: Installment -> item.checked }?.sumOf { item -> item.amount + item.feeAmount + item.penaltyAmount }
                        ?: 0L
                }

                _penaltyItemValue.update {
                    items?.filter { item: Installment -> item.checked }?.sumOf { item -> item.penaltyAmount }
                        ?: 0L
                }

                _installmentHint.update {
                    items?.let { getHintForInstallments(it) }
                }
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            DataState.Loading
        )
    private val _selectedTab = MutableStateFlow(InstallmentPeriod.entries.first())
    /**
     * Only a change of tab name triggers a new request. The first value to arrive after collection
     * starts also triggers one.
     */
    val selectedTab = _selectedTab
        .distinctUntilChangedBy {
            it.name
        }.onEach { filter ->
            _installments.fetch(fetchData = {
                getInstallmentsList(
                    page = 1,
                    pageSize = 100,
                    period = filter.name, installmentType = "CREDIT",
                    purchaseId = purchaseId,
                    walletId = walletId
                )
            })
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _selectedTab.value)

    private val _totalPayableAmount = MutableStateFlow(0L)
    val totalPayableAmount = _totalPayableAmount.asStateFlow()

    private val _payButtonEnabled = MutableStateFlow(false)
    val payButtonEnabled = _payButtonEnabled.asStateFlow()

    private val _penaltyItemValue = MutableStateFlow(0L)
    val penaltyItemValue = _penaltyItemValue.asStateFlow()

    private val _installmentHint = MutableStateFlow<HintSettings?>(null)
    val installmentHint = _installmentHint.asStateFlow()

    private val _goToIpgWebsite = MutableSharedFlow<String>()
    val goToIpgWebsite = _goToIpgWebsite.asSharedFlow()


    /**
     * Returns null for `NEXT_MONTH`. Otherwise an item at or past its penalty start takes
     * precedence over one inside its due window, and if neither exists the hint is INFO. The first
     * matching item decides the hint, and all comparisons are made in whole days.
     */
    fun getHintForInstallments(items: List<Installment>): HintSettings? {
        if (_selectedTab.value == InstallmentPeriod.NEXT_MONTH) return null
        val outputPattern = EpochUnit.DAYS
        val now = gregorianToEpochTime.now(outputPattern)
        val itemOnDue = items.firstOrNull {
            // The due window runs from `dueDate` inclusive to `penaltyStartDate` exclusive, so on
            // the penalty start day the item counts as penalised.
            now >= it.dueDate.toEpochDateTime(outputPattern) &&
                    now < it.penaltyStartDate.toEpochDateTime(outputPattern)
        }
        val itemOnPenalty = items.firstOrNull {
            now >= it.penaltyStartDate.toEpochDateTime(outputPattern)
        }
        return if (itemOnPenalty != null) {
            HintSettings(
                title = R.string.bnpl_installment_has_penalty_error,
                type = HintType.ALERT
            )
        } else if (itemOnDue != null) {
            HintSettings(
                title = R.string.bnpl_installment_deadline_warning,
                date = persianDate(itemOnDue.dueDate, inputPattern = "yyyy-MM-dd", outputPattern = "m/d"),
                type = HintType.WARNING
            )
        } else {
            HintSettings(
                title = R.string.bnpl_installment_due_date_info,
                type = HintType.INFO
            )
        }
    }

    /**
     * If conversion returns null, the result is 0. A date that cannot be parsed therefore compares
     * as already reached by `now`.
     */
    private fun String.toEpochDateTime(outputPattern: EpochUnit): Long {
        return gregorianToEpochTime(
            input = this,
            inputPattern = DatePattern.YYYY_MM_DD,
            outputPattern = outputPattern
        ) ?: 0
    }

    /**
     * `selectedIndex` must be a valid index into `InstallmentPeriod.entries`, otherwise indexing
     * throws.
     */
    fun onTabSelected(selectedIndex: Int) {
        _selectedTab.update {
            InstallmentPeriod.entries[selectedIndex]
        }
    }

    /**
     * Does nothing unless the list is loaded and non-null. Every item whose id matches gets the
     * new flag. Writing a new `Success` makes `installments` recompute the total, penalty, button
     * state and hint.
     */
    fun onCheckItemStateChanged(checked: Boolean, id: String) {
        val current = (_installments.value as? DataState.Success)?.data ?: return
        val items = current.items ?: return
        val updatedItemsCheckedStatus = items.map {
            if (it.id == id) {
                it.copy(checked = checked)
            } else it
        }.toPersistentList()
        val newData = current.copy(items = updatedItemsCheckedStatus)
        _installments.update {
            DataState.Success(newData)
        }
    }

    /**
     * `checkedInstallment` keeps the list order of the checked items. The request runs
     * asynchronously, and the analytics event below is sent without waiting for it.
     */
    fun onPayButtonClicked() {
        val currentData = _installments.value.getValueOrNull() ?: return
        val items = currentData.items ?: return
        val checkedInstallment = items.filter {
            it.checked
        }.map {
            it.id
        }
        viewModelScope.launch {
            // A link is emitted only when the call succeeds and returns a non-null link.
            // `_goToIpgWebsite` has no replay, so the link is dropped if no collector is active.
            getSelectedInstallmentsPaymentLink(checkedInstallment).onSuccess { link ->
                link?.let { _goToIpgWebsite.emit(it) }
            }
        }
        sendUserInteractionEvent(
            event = AppEvent.ClickButtonCFInstallmentsPayment,
            "installment_period" to _selectedTab.value.name,
            "payable_amount" to _totalPayableAmount.value.toString(),
            "selected_installments_count" to _installments.value.getValueOrNull()?.items?.count {
                it.checked
            }.toString(),
            "has_penalty" to _installments.value.getValueOrNull()?.items?.any {
                it.penaltyAmount > 0
            }.toString()
        )
    }

    /**
     * Runs in `viewModelScope`, so the event is dropped if the ViewModel is cleared first. Every
     * event is tagged as a CLICK, and attributes are added in the order given.
     */
    fun sendUserInteractionEvent(event: AppEvent, vararg attributes: Pair<String, String>) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(event)
                    eventType(EventType.CLICK)
                    attributes.forEach { attribution(it.first, it.second) }
                }
            )
        }
    }

}
