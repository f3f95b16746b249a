/*
 * Builds NavHost route strings from INTERNAL action data and keeps no state.
 */
package com.welnovik.mobile_ui.common

/**
 * Turns an INTERNAL action into a NavHost route: the action type names the route and a non-blank
 * link carries its query arguments ("FundDetail" + "id=12" gives "FundDetail?id=12"). A blank
 * action type names no route and gives null.
 */
fun resolveInternalNavigationRoute(actionType: String, link: String?): String? {
    val route = actionType.trim()
    if (route.isEmpty()) return null
    // Only one leading "?" is dropped, so "?id=12" and "id=12" both give "FundDetail?id=12"; a
    // null or blank link leaves the bare route.
    val arguments = link?.trim()?.removePrefix("?").orEmpty()
    return if (arguments.isEmpty()) route else "$route?$arguments"
}
