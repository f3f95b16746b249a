package com.welnovik.mobile_ui.onBoarding.prize.viewModel

/**
 * File-private; the string value, not the constant name, is the key.
 */
private const val USER_ACTIVATION_CARD_KEY = "ACTIVATION_STEP"
