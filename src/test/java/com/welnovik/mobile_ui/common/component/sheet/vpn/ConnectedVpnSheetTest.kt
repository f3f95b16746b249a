/*
 * Robolectric UI test that the app, started while the active network reports a VPN transport,
 * holds at the splash with the VPN sheet and goes on to login once the sheet is closed. The
 * network state is faked through Robolectric shadows in a rule that runs before the session's
 * other rules, so the VPN is already in place when the app starts. The test then checks the sheet
 * is shown without the login button, closes it and waits for login.
 */
package com.welnovik.mobile_ui.common.component.sheet.vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** X4: started over a VPN, the app holds at the splash with the VPN sheet; closing it goes on to login. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ConnectedVpnSheetTest : AppSession() {
    /**
     * Order -3 makes this rule wrap rules of higher order, so its before runs ahead of their
     * setup.
     */
    @get:Rule(order = -3)
    val overVpn = object : ExternalResource() {
        override fun before() {
            val connectivity = ApplicationProvider.getApplicationContext<Context>()
                .getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            // The capability is set on the active network itself, the one an app checking its
            // current connection would query.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }
    }

    @Test
    fun vpnSheetHoldsTheStartUntilClosed() {
        // A long settle gives the start time to reach the sheet, so the missing login button shows
        // the start is held, not merely slow.
        settle(5_000)
        val login = compose.activity.getString(R.string.login_screen_button_text)
        assertTrue(has(compose.activity.getString(R.string.connected_to_vpn_title)))
        assertFalse(has(login))

        click(compose.activity.getString(R.string.connected_to_vpn_button_text))
        // Going on past the splash after closing can take longer than one settle, so the test
        // polls for the login button for up to 15 seconds.
        compose.waitUntil(15_000) { has(login) }
    }
}
