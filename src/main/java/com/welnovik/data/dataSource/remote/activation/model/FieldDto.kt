/*
 * Describes one form field as the server sends it and converts it in both directions with the
 * domain FieldUiModel. asUiModel builds the domain value from a parsed response, and the companion
 * map builds a DTO from a domain value. The two copy the same eight fields.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.FieldUiModel
import com.squareup.moshi.Json

/**
 * Only maxLength, message and value accept null. The other five fields hold non-null types.
 */
data class FieldDto(
    @Json(name = "is_required") val isRequired: Boolean,
    val key: String,
    @Json(name = "max_length") val maxLength: Int?,
    val message: String?,
    val sort: Int,
    val title: String,
    val type: String,
    val value: String?
): Dto {
    companion object {
        /**
         * The reverse of asUiModel, so a round trip keeps every field.
         */
        fun map(field: FieldUiModel) = FieldDto(
            isRequired = field.isRequired,
            key = field.key,
            maxLength = field.maxLength,
            message = field.message,
            sort = field.sort,
            title = field.title,
            type = field.type,
            value = field.value
        )
    }

    /**
     * The server's message is kept as message. MaxLength and value stay nullable.
     */
    override fun asUiModel(): FieldUiModel {
        // The arguments are named and listed in a different order from the constructor. Each value
        // binds by name, so reordering either side cannot silently swap fields.
        return FieldUiModel(
            key = this.key,
            title = this.title,
            type = this.type,
            value = this.value,
            message = this.message,
            maxLength = this.maxLength,
            isRequired = this.isRequired,
            sort = this.sort
        )
    }

}
