/*
 * A PmaPlanSettingRootUiModel that carries only its priority and no further content.
 */
package com.welnovik.domain.repository.general.model

data class PmaPlanDescriptionUiModel  (
    override val priority: Int,
): PmaPlanSettingRootUiModel()
