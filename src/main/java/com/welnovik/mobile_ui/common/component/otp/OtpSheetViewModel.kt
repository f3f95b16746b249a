/*
 * Exposes the user's mobile number to an OTP sheet by refreshing the profile once at creation and
 * then copying the number from each successful profile emission into a nullable state flow.
 */
package com.welnovik.mobile_ui.common.component.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OtpSheetViewModel @Inject constructor(
    private val fetchProfileUseCase: FetchProfileUseCase,
) : ViewModel() {

    /**
     * Stays null until a successful emission carries a non-null profile; failed results and null
     * profiles leave the previous value unchanged.
     */
    var userPhoneNumber = MutableStateFlow<String?>(null)

    init {
        fetchUserPhoneNumber()
    }

    private fun fetchUserPhoneNumber() {
        viewModelScope.launch {
            fetchProfileUseCase.refreshProfile()
            // This collection runs until viewModelScope is cancelled when the ViewModel is
            // cleared.
            fetchProfileUseCase.getProfileFlow().collectLatest { result ->
                if (result.isSuccess) {
                    val result = result.getOrNull() ?: return@collectLatest
                    userPhoneNumber.update { result.mobile }
                }
            }
        }
    }
}
