package com.welnovik.core.model

/**
 * UI model class to defines a role in model layer that takes a server dto and return a UiModel
 * to use this in Ui components
 */
interface UiModel
