/*
 * Wraps a nullable list of banner entries, so callers must handle null as well as empty.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.home.model.BannerListInfoUiModel

data class BannerListUiModel(val items: List<BannerListInfoUiModel>?) : UiModel
