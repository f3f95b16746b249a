/*
 * Opens outside apps through intents: a store page with a fallback, and the dialer.
 */
package com.welnovik.mobile_ui.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens link in the store app named by packageName; without that app installed, any app that
 * handles the link opens it.
 */
fun Context.openAppStore(link: String, packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    try {
        // The copy carries the package, so the original intent stays open to any app for the
        // fallback.
        startActivity(Intent(intent).setPackage(packageName))
    } catch (e: ActivityNotFoundException) {
        // This second start is not caught, so when no app handles the link at all the exception
        // reaches the caller.
        startActivity(intent)
    }
}

/**
 * Opens the dialer with the number filled in; the user still places the call.
 */
fun Context.openDialer(phoneNumber: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
}
