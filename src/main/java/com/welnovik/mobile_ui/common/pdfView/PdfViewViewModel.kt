/*
 * Holds the PDF viewer's state: an access token fetched when collection of state starts, and a
 * cached file downloaded on request. Screen events arrive through event(), which starts a download
 * or clears the file. Both paths write into the single _state flow that state re-exposes.
 */
package com.welnovik.mobile_ui.common.pdfView

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.appAuth.AppAuthManager
import com.welnovik.designSystem.fileview.downloadPdfToCache
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PdfViewViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appAuthManager: AppAuthManager
) : ViewModel(), PdfViewContract {

    private val _state = MutableStateFlow(PdfViewContract.State.EMPTY)
    /**
     * onStart runs each time the shared upstream restarts. So the token is fetched on first
     * collection, and again if collectors return after the 5000 ms grace period has expired. The
     * initial value is the EMPTY state.
     */
    override val state: StateFlow<PdfViewContract.State> =
        _state
            .onStart { fetchToken() }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                _state.value
            )

    private val _effect = Channel<PdfViewContract.Effect>()
    override val effect: Flow<PdfViewContract.Effect> = _effect.receiveAsFlow()

    override fun event(event: PdfViewContract.Event) {
        when (event) {
            is PdfViewContract.Event.DownloadPdfFile -> downloadPdfFile(event.url)
            PdfViewContract.Event.InvalidatePdfFile -> clearFile()
        }
    }

    private fun fetchToken() {
        viewModelScope.launch {
            // A null token leaves state unchanged, so later downloads run without one.
            val result = appAuthManager.fetchAccessToken() ?: return@launch
            _state.update {
                it.copy(token = result)
            }
        }
    }

    private fun downloadPdfFile(url: String) {
        viewModelScope.launch {
            // The token is read when the event arrives; if the fetch has not finished, the
            // download falls back to an empty token.
            val token = state.value.token
            val result = downloadPdfToCache(context, url, token ?: "")

            // The download result replaces any earlier downloadedFile.
            _state.update {
                it.copy(downloadedFile = result)
            }
        }
    }

    private fun clearFile() {
        _state.update {
            it.copy(downloadedFile = null)
        }
    }
}
