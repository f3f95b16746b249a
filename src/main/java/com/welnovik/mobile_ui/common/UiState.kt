package com.welnovik.mobile_ui.common

/**
 * Marks a screen's state class.
 */
interface UiState
