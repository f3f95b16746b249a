/*
 * The plan's video section: its priority and the id of the video.
 */
package com.welnovik.domain.repository.general.model

data class PmaPlanVideoUiModel(
    override val priority: Int,
    val videoId: Int,
) : PmaPlanSettingRootUiModel()
