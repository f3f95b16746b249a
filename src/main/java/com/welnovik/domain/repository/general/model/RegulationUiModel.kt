/*
 * A regulation entry with title, link and priority; actionType defaults to null.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class RegulationUiModel(
    val priority: Int,
    val title: String,
    val actionType: String? = null,
    val link: String
) : UiModel
