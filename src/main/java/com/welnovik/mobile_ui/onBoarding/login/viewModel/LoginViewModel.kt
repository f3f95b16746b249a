package com.welnovik.mobile_ui.onBoarding.login.viewModel

/**
 * Request code matching the auth activity's result; keep it distinct from other codes.
 */
const val REQUEST_APP_AUTH_AUTHORIZATION = 999
private const val TAG = "LoginViewModel"
