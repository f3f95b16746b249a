/*
 * Sends an action to one of two callbacks: external links go to the web view callback with the
 * optional extra argument, and internal actions are resolved to a route first.
 */
package com.welnovik.mobile_ui.common.util

import com.welnovik.domain.repository.common.model.ActionDetails
import com.welnovik.mobile_ui.common.resolveInternalNavigationRoute

fun ActionDetails.navigate(
    onNavigateInternally: (String) -> Unit,
    onNavigateWithWebView: (String, String?) -> Unit,
    webViewArg: String? = null,
): Unit? =
    when (this) {
        is ActionDetails.External ->
            onNavigateWithWebView(
                link,
                webViewArg,
            )

        is ActionDetails.Internal -> {
            // When no route resolves, nothing is called and the function returns null, hence the
            // Unit? return type.
            resolveInternalNavigationRoute(
                type,
                argument,
            )?.let {
                onNavigateInternally(it)
            }
        }
    }
