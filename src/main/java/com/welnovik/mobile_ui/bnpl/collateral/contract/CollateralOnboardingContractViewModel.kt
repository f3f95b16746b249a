/*
 * Backs the collateral onboarding contract step. It reads the onboarding id and the sample
 * contract link from the repository's shared onboarding flow, and it runs OTP requests and OTP
 * submission. Each call's state is exposed as a DataState flow. Submission results are reduced to
 * the current stage's status.
 */
package com.welnovik.mobile_ui.bnpl.collateral.contract

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpUiModel
import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralInfoItem
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.domain.repository.bnpl.collateral.model.getCurrentStage
import com.welnovik.domain.repository.general.model.StageStatus
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import com.welnovik.mobile_ui.common.util.getValueOrNull
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CollateralOnboardingContractViewModel @Inject constructor(
    private val collateralRepo: BnplCollateralRepository,
) : ViewModel() {

    /**
     * This is null until the onboarding flow emits, and also whenever the result is a failure. The
     * upstream stays collected for 5 seconds after the last subscriber leaves.
     */
    val onbUuid: StateFlow<String?> = collateralRepo.collateralOnboardingFlow.map { result ->
        result.getOrNull()?.onbUuid
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // Link of the sample contract shown on the current stage
    val contractPdfUrl: StateFlow<String?> = collateralRepo.collateralOnboardingFlow.mapNotNull {
        // Because mapNotNull skips emissions where any step yields null, the previous link is kept
        // instead of being reset. The first General item of type LINK is used.
        it.getOrNull()?.getCurrentStage()?.pageInfo?.get("SAMPLE_CONTRACT")?.filterIsInstance<CollateralInfoItem.General>()
            ?.firstOrNull { it.type == "LINK" }?.value
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    private val _contractOtp = MutableStateFlow<DataState<PmaContractRequestOtpUiModel?>>(DataState.toNull())
    val contractOtp = _contractOtp.asStateFlow()

    private val _submitOtpCodeStatus =
        MutableStateFlow<DataState<CollateralOnbModel?>>(DataState.toNull())

    /**
     * Only the current stage's status is kept. A Success with no model or no current stage becomes
     * Success(null), and an Error keeps only its message.
     */
    val submitOtpCodeStatus: StateFlow<DataState<StageStatus?>> = _submitOtpCodeStatus.map { state ->
        when (state) {
            is DataState.Error -> DataState.Error(state.errorMessage)
            DataState.Loading -> DataState.Loading
            is DataState.Success -> DataState.Success(
                state.getValueOrNull()?.getCurrentStage()?.status
            )
        }

    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DataState.toNull())

    fun requestForContractOtp() {
        viewModelScope.launch {
            _contractOtp.fetch({ collateralRepo.requestForOtpCode() })

        }
    }

    /**
     * Each call launches its own coroutine without cancelling earlier ones, so overlapping
     * submissions write to the same flow.
     */
    fun submitOtp(code: String) {
        viewModelScope.launch {
            _submitOtpCodeStatus.fetch({ collateralRepo.submitOtp(code) })
        }
    }

}
