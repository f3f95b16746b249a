/*
 * Carries a token response parsed by Moshi, mapping snake_case and hyphenated JSON keys to
 * properties, and hands it on as the UI model under the Dto contract.
 */
package com.welnovik.data.dataSource.remote.bioAuth.model.verify

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bioAuth.model.verify.BioAuthVerifyUiModel
import com.squareup.moshi.Json

data class BioAuthVerifyDto(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "expires_in") val expiresIn: Int,
    @Json(name = "refresh_expires_in") val refreshExpiresIn: Int,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "id_token") val idToken: String,
    @Json(name = "not-before-policy") val notBeforePolicy: Long,
    @Json(name = "session_state") val sessionState: String,
    val scope: String
) : Dto {
    override fun asUiModel(): BioAuthVerifyUiModel {
        // Arguments are positional, so their order must follow the UI model's constructor;
        // swapping the two Int lifetimes would still compile.
        return BioAuthVerifyUiModel(
            accessToken, expiresIn, refreshExpiresIn,
            refreshToken, tokenType, idToken,
            notBeforePolicy, sessionState, scope
        )
    }
}
