/*
 * Holds two separate string lists, one for page visits and one for button clicks.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class EventWhitelistUiModel(
    val pageVisit: List<String>,
    val buttonClick: List<String>
) : UiModel
