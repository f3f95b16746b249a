/*
 * Holds the option response as Moshi parses it: a status and timestamp around a nested result with
 * rp and user parts. Calling asUiModel on the outer object converts result, which in turn converts
 * rp and user, so one call turns the whole tree into a BioAuthOptionUiModel.
 */
package com.welnovik.data.dataSource.remote.bioAuth.model.option

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bioAuth.model.BioAuthOptionUiModel
import com.squareup.moshi.Json

data class BioAuthOptionDto(
    val status: Boolean,
    val timestamp: Long,
    val result: ResultDto
) : Dto {
    /**
     * The Json annotations bind the snake_case keys key_type, supported_algorithms and
     * supported_transformations. Every other field binds by its Kotlin property name.
     */
    data class ResultDto(
        val rp: RpDto,
        val user: UserDto,
        val challenge: String,
        val timeout: Int,
        @Json(name = "key_type")
        val keyType: String,
        @Json(name = "supported_algorithms")
        val supportedAlgorithms: List<Int>,
        @Json(name = "supported_transformations")
        val supportedTransformations: List<Int>
    ) : Dto {
        /**
         * The two integer lists are passed on as the same list references, not copies, while
         * challenge and timeout are copied as they are.
         */
        override fun asUiModel() = BioAuthOptionUiModel.ResultUiModel(
            rp = rp.asUiModel(),
            user = user.asUiModel(),
            challenge = challenge,
            timeout = timeout,
            keyType = keyType,
            supportedAlgorithms = supportedAlgorithms,
            supportedTransformations = supportedTransformations

        )
    }

    data class RpDto(
        val id: String,
        val name: String
    ) : Dto {
        override fun asUiModel() = BioAuthOptionUiModel.RpUiModel(
            id = id,
            name = name
        )
    }

    data class UserDto(
        val id: String,
        val username: String
    ) : Dto {
        override fun asUiModel() = BioAuthOptionUiModel.UserUiModel(
            id = id,
            username = username
        )
    }

    /**
     * Only result needs converting here; status and timestamp already have UI-ready types.
     */
    override fun asUiModel() = BioAuthOptionUiModel(
        status = status,
        timestamp = timestamp,
        result = result.asUiModel()
    )
}
