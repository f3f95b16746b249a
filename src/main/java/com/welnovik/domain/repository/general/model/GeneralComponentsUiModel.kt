/*
 * Container holding one nullable WelnovikKnowledgeUiModel, the only component it carries.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class GeneralComponentsUiModel(
    val welnovikKnowledge: WelnovikKnowledgeUiModel?,
) : UiModel
