/*
 * Checks resolveInternalNavigationRoute: the action type becomes the route, a non-empty link is
 * appended after a question mark, and a blank action type yields null.
 */
package com.welnovik.mobile_ui.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NavigationRouteResolverTest {

    @Test
    fun actionTypeIsTheRouteAndTheLinkItsArguments() {
        assertEquals("HOME", resolveInternalNavigationRoute("HOME", ""))
        assertEquals("FundDetail?id=12", resolveInternalNavigationRoute("FundDetail", "id=12"))
        assertNull(resolveInternalNavigationRoute(" ", "id=12"))
    }
}
