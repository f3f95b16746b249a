/*
 * Shared log tag used by WebEngageService when logging each sent event.
 */
package com.welnovik.core.framwork.eventmanager.webengage

internal const val TAG = "WebEngageService"
