package com.welnovik.domain.repository.bnpl.installment.model

import com.welnovik.domain.repository.bnpl.common.model.HintType

/**
 * Data class to hold hint details.
 *
 * @property title The title of the hint.
 * @property date Optional date associated with the hint.
 * @property type The type of the hint.
 */
data class HintSettings(
    val title: Int,
    val date: String? = null,
    val type: HintType,
)
