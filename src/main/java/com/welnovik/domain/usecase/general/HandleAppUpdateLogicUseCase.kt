package com.welnovik.domain.usecase.general

import com.welnovik.domain.repository.general.model.AppSettingUiModel
import javax.inject.Inject

/**
 * useCase whose job is to recognize how user should update the app
 *
 * To find different values compare hard and soft updateVersion with current version.
 */
class HandleAppUpdateLogicUseCase @Inject constructor() {
    operator fun invoke(appCurrentVersion: String, setting: AppSettingUiModel): UpdateType {
        // null means the versions are equal, so only a strictly higher required version triggers
        // an update.
        val isHardUpdateNeeded = compareVersions(setting.forceUpdateVersion, appCurrentVersion)
        val isSoftUpdateNeeded = compareVersions(setting.softUpdateVersion, appCurrentVersion)
        return when {
            // Hard is checked first, so it wins when both apply.
            isHardUpdateNeeded == true -> UpdateType.HARD
            isSoftUpdateNeeded == true -> UpdateType.SOFT
            else -> UpdateType.NONE
        }
    }

    /**
     * this function is for comparing two app versions.
     * first param is update version (hard or soft update) and
     * then we compare with current app version
     */
    private fun compareVersions(version1: String, version2: String): Boolean? {
        // Each part counts by its leading digits, so "6-01" is 6; parts without any count as 0, and so
        // do missing trailing parts, so "1.2" equals "1.2.0". For "1.10" against "1.9", 10 > 9 gives true.
        val v1Parts = version1.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val v2Parts = version2.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val maxLength = maxOf(v1Parts.size, v2Parts.size)

        for (i in 0 until maxLength) {
            val v1 = v1Parts.getOrNull(i) ?: 0
            val v2 = v2Parts.getOrNull(i) ?: 0

            when {
                v1 > v2 -> return true
                v1 < v2 -> return false
            }
        }
        return null // برابر هستند
    }
}
