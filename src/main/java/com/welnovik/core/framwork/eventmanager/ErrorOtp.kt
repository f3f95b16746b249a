package com.welnovik.core.framwork.eventmanager

/**
 * The OTP failure that AppEvent.ShowErrorOtp carries.
 */
class ErrorOtp
