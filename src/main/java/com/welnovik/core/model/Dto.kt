package com.welnovik.core.model

/**
 * Data Transfer Object class defines a role in model layer that for transfer objects between services
 */
interface Dto {
    /**
     * Convert the real data model to UI data model
     * to use in Ui
     */
    fun asUiModel():UiModel
}
