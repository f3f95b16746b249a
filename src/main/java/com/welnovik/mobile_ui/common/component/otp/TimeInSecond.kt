package com.welnovik.mobile_ui.common.component.otp

/**
 * A duration counted in whole seconds, as TimerViewModel.startTimer takes it.
 */
typealias TimeInSecond = Int
