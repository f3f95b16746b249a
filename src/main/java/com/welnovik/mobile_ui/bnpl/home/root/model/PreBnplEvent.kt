/*
 * Closed set of two navigation targets, emitted as objects without payload.
 */
package com.welnovik.mobile_ui.bnpl.home.root.model

sealed interface PreBnplEvent {
    data object NavigateToAnnouncement : PreBnplEvent
    data object NavigateToBnplHome : PreBnplEvent
}
