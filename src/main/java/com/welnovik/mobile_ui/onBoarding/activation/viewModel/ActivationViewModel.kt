package com.welnovik.mobile_ui.onBoarding.activation.viewModel

/**
 * Input length caps: national code at most 10 characters, password at most 25.
 */
private const val NATIONAL_CODE_MAX_LENGTH = 10
private const val PASSWORD_MAX_LENGTH = 25
