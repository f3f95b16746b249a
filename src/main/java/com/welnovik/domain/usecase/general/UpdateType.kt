package com.welnovik.domain.usecase.general

/**
 * SoftUpdateExistUseCase treats HARD and SOFT alike as an available update.
 */
enum class UpdateType {
    HARD,       // User can not use the app unless they update (appCurrentVersion < forceUpdateVersion)
    SOFT,       // User can skip app update if they want (appCurrentVersion < softUpdateVersion)
    NONE        // User doesn't need to update the app
}
