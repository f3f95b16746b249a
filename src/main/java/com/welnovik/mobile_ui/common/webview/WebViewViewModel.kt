package com.welnovik.mobile_ui.common.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.appAuth.AppAuthManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Fetches an access token once, when the view model is created, and exposes it as a state flow.
 * The flow starts empty and is replaced only if the fetch returns a token.
 */
@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val appAuthManager: AppAuthManager,
) : ViewModel() {
    private val _state = MutableStateFlow("")
    val state: StateFlow<String> = _state.asStateFlow()

    init {
        fetchToken()
    }

    private fun fetchToken() {
        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Keep the empty state when no token is available
            val accessToken = appAuthManager.fetchAccessToken() ?: return@launch
            _state.emit(accessToken)
        }
    }

}
