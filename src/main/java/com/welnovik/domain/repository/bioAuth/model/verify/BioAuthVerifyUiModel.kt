/*
 * Implements UiModel to hold access, refresh and ID token strings, two Int expiry fields, a Long
 * notBeforePolicy, the session state and the scope.
 */
package com.welnovik.domain.repository.bioAuth.model.verify

import com.welnovik.core.model.UiModel

data class BioAuthVerifyUiModel(
    val accessToken: String,
    val expiresIn: Int,
    val refreshExpiresIn: Int,
    val refreshToken: String,
    val tokenType: String,
    val idToken: String,
    val notBeforePolicy: Long,
    val sessionState: String,
    val scope: String
): UiModel
