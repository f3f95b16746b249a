/*
 * Runs the fingerprint features end to end in the app session, with biometrics reported available.
 * Enrolment, fingerprint login, the splash check and the profile switch all end at the system
 * prompt. touchSensor completes that prompt by reporting a successful authentication once a prompt
 * exists. Tests that need an enrolled device call signIn and then enrol, which ends on the home
 * route.
 */
package com.welnovik.mobile_ui.onBoarding.bioAuth

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.domain.usecase.bioAuth.GetOrSaveBioAuthEnrollTimeUseCase
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.home.screen.HOME_ROUTE
import com.welnovik.mobile_ui.onBoarding.login.screen.getLoginRoute
import com.welnovik.mobile_ui.onBoarding.splash.screen.navigation.SPLASH_ROUTE
import com.welnovik.mobile_ui.profile.screen.navigation.PROFILE_SCREEN_ROUTE
import java.security.KeyStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * The fingerprint jobs on a device whose biometrics Robolectric reports available; the system prompt's own part,
 * the finger on the sensor, is its authentication callback, driven here.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FingerprintLoginTest : AppSession() {

    /**
     * Turns the session's biometrics on for every test in this class.
     */
    override val biometrics = true

    private fun touchSensor() {
        // Waits until the app has shown a prompt, because the success is reported to the current
        // one.
        await { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    }

    /** After login, the app offers enrolment on a device with a fingerprint; "activate" and a finger enrol. */
    private fun enrol() {
        awaitRoute("bioAuthEnrollment")
        click(compose.activity.getString(R.string.bio_config_activate_button_text))
        touchSensor()
        // Waiting for home leaves each caller starting from a settled route.
        await { route() == HOME_ROUTE }
    }

    /** A dialog's button: Robolectric injects no touch into a dialog's window, so its click action runs. */
    private fun confirm(text: Int) {
        val button = hasText(compose.activity.getString(text))
        // Polls with onAllNodes, which does not fail on zero matches, until the dialog's button
        // exists.
        await { compose.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        // The first matching node gets the click through its semantics action rather than a touch.
        compose.onAllNodes(button)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * OB4: enrolment is offered after login; "activate" and a finger make the key pair, register it with the SSO (a failure would discard it), store
     * the time and run the start again, through Splash to HOME.
     */
    @Test
    fun activatingEnrols() {
        signIn()
        enrol()

        val store = DataStoreManager(ApplicationProvider.getApplicationContext())
        // The alias the key pair was stored under is read back from the data store, then looked up
        // in the Android key store.
        val alias = runBlocking { store.getStringValue("android-key-store-key-pair") }
        assertTrue(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias(alias))
        // A positive value shows an enrolment time has been stored.
        assertTrue(runBlocking { GetOrSaveBioAuthEnrollTimeUseCase(store)() } > 0)
    }

    /** OB3: once enrolled, the login screen asks for the finger; it signs the SSO's challenge and HOME follows. */
    @Test
    fun theFingerprintLogsIn() {
        signIn()
        enrol()
        // Opening the login route after enrolment must bring up the prompt with no click from the
        // test.
        open(getLoginRoute(false))

        touchSensor()
        await { route() == HOME_ROUTE }
    }

    /** OB1: on the splash, with the login and the enrolment more than 3 s old, the finger comes before HOME. */
    @Test
    fun theSplashAsksForTheFingerprint() {
        signIn()
        enrol()
        // Lets the login and the enrolment both grow older than 3 s before the splash opens.
        Thread.sleep(3_000)
        open(SPLASH_ROUTE)

        touchSensor()
        await { route() == HOME_ROUTE }
    }

    /** P2: the profile's switch enrols after the finger, and turns fingerprint login off again. */
    @Test
    fun theProfileSwitchTurnsFingerprintLoginOnAndOff() {
        signIn()
        open(PROFILE_SCREEN_ROUTE)

        // The profile screen has a single toggleable node; clicking it opens a confirm dialog
        // rather than switching at once.
        compose.onNode(isToggleable()).performClick()
        confirm(R.string.profile_detail_enable_bio_auth_btn_title)
        touchSensor()
        // The switch reads on only after the prompt succeeds.
        await { compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().isNotEmpty() }

        // Turning it off needs the dialog's confirmation but no prompt.
        compose.onNode(isToggleable()).performClick()
        confirm(R.string.profile_detail_disable_bio_auth_btn_title)
        await { compose.onAllNodes(isToggleable() and isOff()).fetchSemanticsNodes().isNotEmpty() }
    }
}
