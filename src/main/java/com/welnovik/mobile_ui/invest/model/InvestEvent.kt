/*
 * Sealed event type; its one variant, Error, carries an InvestError.
 */
package com.welnovik.mobile_ui.invest.model

sealed interface InvestEvent {
    data class Error(val error: InvestError) : InvestEvent
}
