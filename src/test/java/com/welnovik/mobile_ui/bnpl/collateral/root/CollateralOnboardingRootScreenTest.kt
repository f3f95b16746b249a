/*
 * Walks the collateral onboarding root screen by opening its route with plan and onboarding uuids.
 * Each onboarding uuid selects a different stage among the start cases the backend serves. The
 * happy path signs the contract, passes the code step and picks a bank for the mandate. The other
 * tests change backend data before signIn to drop or fail a piece, wait for the error view, put
 * the data back and press try again. They then check that the stage loads.
 */
package com.welnovik.mobile_ui.bnpl.collateral.root

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CollateralOnboardingRootScreenTest : AppSession() {

    @Test
    fun aPendingCollateralOnboardingSignsItsContractAndGoesToTheBankForTheMandate() {
        signIn()
        open("collateral_onboarding_root?planId=00159056-7c1e-4b2a-9f31-000000000001&onbUuid=001c6929-7c1e-4b2a-9f31-000000000002")
        awaitText(string(R.string.pma_onboarding_sign_contract_button))
        tickRules()
        // Each step's button reads white on its dark fill.
        assertTrue(inked(string(R.string.pma_onboarding_sign_contract_button)))
        click(string(R.string.pma_onboarding_sign_contract_button))
        awaitText(string(R.string.pma_onboarding_button_text_base_info_confirm))

        // A wrong five-digit code first. Its error shows, try again returns to code entry, and
        // retype replaces the old digits with the accepted 12345.
        type("00000")
        assertTrue(inked(string(R.string.pma_onboarding_button_text_base_info_confirm)))
        click(string(R.string.pma_onboarding_button_text_base_info_confirm))
        awaitText("کد تایید اشتباه است.")
        click(string(R.string.try_again))
        awaitText(string(R.string.pma_onboarding_button_text_base_info_confirm))
        retype("12345")
        click(string(R.string.pma_onboarding_button_text_base_info_confirm))

        awaitText("بانک ملت")
        // Saman's mandate needs a further confirmation: its notice shows, and nothing opens.
        tap("بانک سامان")
        assertTrue(has("تایید مجوز در بانک سامان"))
        // Choosing the other bank and confirming starts an activity. Its data string, read from
        // Robolectric's record of started activities, must be that bank's mandate address.
        tap("بانک ملت")
        click("تایید و ادامه")
        assertEquals("https://dd.welnovik.example/mandate/mellat", shadowOf(compose.activity).nextStartedActivity?.dataString)
    }

    // The calculator stage served without its plan's limits shows the error view; its "try again" fetches the stage again
    @Test
    fun aCalculatorStageWithoutItsLimitsIsFetchedAgainFromItsErrorView() {
        // The case for onboarding uuid ending 0001 is picked by its when condition. The first
        // entry of its first stage's page_info holds the plan's limits, and removing it makes the
        // calculator stage arrive without them.
        @Suppress("UNCHECKED_CAST")
        val start = (backend.data.entry("POST onboarding/api/v1/start/")!!["cases"] as List<Map<String, Any?>>)
            .first { (it["when"] as Map<*, *>)["body.onb_uuid"] == "001c6929-7c1e-4b2a-9f31-000000000001" }["body"] as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val pageInfo = ((start["stages"] as List<*>)[0] as Map<*, *>)["page_info"] as MutableList<Any?>
        // Kept and put back at index 0 once the error view shows, so the retry gets the stage
        // exactly as it was served before.
        val limits = pageInfo.removeAt(0)
        signIn()
        open("collateral_onboarding_root?planId=00159056-7c1e-4b2a-9f31-000000000001&onbUuid=001c6929-7c1e-4b2a-9f31-000000000001")
        awaitText(string(R.string.try_again))
        pageInfo.add(0, limits)
        click(string(R.string.try_again))
        awaitText("درخواست")
    }

    // The plan's settings failing on the mandate stage shows the error view; its "try again" fetches them again
    @Test
    fun failedSettingsOnTheMandateStageAreFetchedAgainFromItsErrorView() {
        @Suppress("UNCHECKED_CAST")
        val settings = backend.data.entry("GET general/api/v1/settings/plan-{id}/") as MutableMap<String, Any?>
        // A 500 on the plan settings entry. Removing the status key before the retry restores the
        // normal answer.
        settings["status"] = 500
        signIn()
        open("collateral_onboarding_root?onbUuid=001c6929-7c1e-4b2a-9f31-000000000003")
        awaitText(string(R.string.try_again))
        settings.remove("status")
        click(string(R.string.try_again))
        awaitText("بانک ملت")
    }
}
