/*
 * Checks how currentStep finds a stage by its key: the match ignores case, and a key that no stage
 * has gives null.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen

import com.welnovik.domain.repository.activation.model.StageUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CurrentStepTest {

    /**
     * Both stages are copies of PREVIEW that differ only in key, so a match can only come from the
     * key.
     */
    private val stages = listOf(
        StageUiModel.PREVIEW.copy(key = "PAYMENT"),
        StageUiModel.PREVIEW.copy(key = "SIGN_CONTRACT"),
    )

    @Test
    fun stepIsFoundByKeyIgnoringCase() {
        assertEquals("SIGN_CONTRACT", currentStep(stages, "sign_contract")?.key)
    }

    @Test
    fun unknownKeyGivesNoStep() {
        assertNull(currentStep(stages, "RISK"))
    }
}
