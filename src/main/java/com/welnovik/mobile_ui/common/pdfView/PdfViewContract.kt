/*
 * Declares the events, effects and state that a PDF viewer model exchanges with its screen under
 * the unidirectional view-model contract.
 */
package com.welnovik.mobile_ui.common.pdfView

import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import java.io.File

interface PdfViewContract : UnidirectionalViewModel<PdfViewContract.Event, PdfViewContract.Effect, PdfViewContract.State> {

    interface Event {
        data class DownloadPdfFile(val url: String) : Event
        data object InvalidatePdfFile : Event
    }

    interface Effect {
        data object OnNavigateToLogin : Effect
        data class OnDisplayMessage(val message: String?) : Effect
    }

    /**
     * EMPTY sets both the token and the downloaded file to null.
     */
    data class State(val token: String?, val downloadedFile: File?) {

        companion object {
            val EMPTY = State(null, null)
        }
    }
}
