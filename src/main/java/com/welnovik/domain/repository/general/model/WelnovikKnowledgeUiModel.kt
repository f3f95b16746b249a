/*
 * Pairs an optional description with an optional icon, and either one may be null.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class WelnovikKnowledgeUiModel(
    val description: String?,
    val icon: String?
) : UiModel
