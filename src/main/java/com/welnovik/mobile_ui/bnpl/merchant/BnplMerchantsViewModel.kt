package com.welnovik.mobile_ui.bnpl.merchant

/**
 * Log tag, private to this file.
 */
private const val TAG = "MerchantsViewModel"
