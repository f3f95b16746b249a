package com.welnovik.domain.usecase.general

import com.welnovik.domain.repository.general.model.AppSettingUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

class HandleAppUpdateLogicUseCaseTest {

    private val updateType = HandleAppUpdateLogicUseCase()

    private fun setting(force: String, soft: String) =
        AppSettingUiModel("v2", "v2", "v2", emptyList(), force, soft, emptyList(), "", "", false)

    @Test
    fun hardUpdateWinsAndVersionPartsCompareAsNumbers() {
        assertEquals(UpdateType.HARD, updateType("2.8.6", setting(force = "2.9.0", soft = "2.10.0")))
        assertEquals(UpdateType.SOFT, updateType("2.9.0", setting(force = "2.8.6", soft = "2.10")))
        assertEquals(UpdateType.NONE, updateType("2.10.0", setting(force = "2.9", soft = "2.10")))
        // The app's own versions carry a build suffix: the patch level still counts.
        assertEquals(UpdateType.HARD, updateType("2.8.6-01", setting(force = "2.8.7-01", soft = "2.8.6-01")))
    }
}
