package com.welnovik.mobile_ui.invest

/**
 * Tag for this view model's log output.
 */
private const val TAG = "InvestViewModel"
