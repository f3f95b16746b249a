package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

/**
 * The answer to a counselling request; callers only learn that the request was taken.
 */
class CounsellingUiModel : UiModel
