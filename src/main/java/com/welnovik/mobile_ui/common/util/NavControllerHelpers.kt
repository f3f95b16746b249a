/*
 * Parses the current back stack entry's route string as a URI and maps each query parameter to its
 * value.
 */
package com.welnovik.mobile_ui.common.util

import android.net.Uri
import androidx.navigation.NavController

const val KEY_ROUTE = "android-support-nav:controller:route"

fun NavController.extractRouteParams(): Map<String, String> {
    val uri = currentBackStackEntry
        ?.arguments
        ?.getString(
            KEY_ROUTE,
        )?.let { Uri.parse(it) }
    // Any missing piece yields an empty map, and a valueless parameter maps to an empty string.
    return uri
        ?.queryParameterNames
        ?.associateWith { uri.getQueryParameter(it).orEmpty() }
        .orEmpty()
}
