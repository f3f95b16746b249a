/*
 * Converts a page section read from JSON into its UI model and back. A section carries a title,
 * priority and a list of info entries. asUiModel maps every entry through the nested type, which
 * turns each entry's loosely typed value into a display string. The companion map functions
 * rebuild transfer objects from UI models and copy value without formatting it.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.PageInfoItemUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList
import java.math.BigDecimal

data class PageInfoItemDto(
    @Json(name = "component_name")
    val componentName: String,
    val description: String?,
    val infos: List<PageInfoItemInfoDto>,
    val priority: Int,
    val title: String,
) : Dto {
    override fun asUiModel(): PageInfoItemUiModel {
        // The entry list is converted with toImmutableList, so the UI model gets a list that
        // cannot be changed through it.
        return PageInfoItemUiModel(
            componentName = componentName,
            priority = priority,
            title = title,
            description = description,
            infos = infos.map { it.asUiModel() }.toImmutableList()
        )
    }

    /**
     * The value field is Any? because its JSON type varies from entry to entry; Moshi reads
     * untyped JSON numbers as Double.
     */
    data class PageInfoItemInfoDto(
        val icon: String?,
        val label: String?,
        val type: String,
        val key: String?,
        val value: Any?,
    ) : Dto {
        override fun asUiModel(): PageInfoItemUiModel.PageInfoItemInfoUiModel {
            return PageInfoItemUiModel.PageInfoItemInfoUiModel(
                type = type,
                label = label,
                icon = icon,
                key = key,
                value = value.let {
                    // For example, 1500.0 becomes "1500" and 2.50 becomes "2.5", with no "1.5E3"
                    // style output; any value that is not a number is turned into a string with
                    // toString.
                    when (it) {
                        // Numbers are shown without trailing zeros or exponent notation
                        is Number ->
                            BigDecimal
                                .valueOf(it.toDouble())
                                .stripTrailingZeros()
                                .toPlainString()

                        else ->
                            it.toString()

                    }
                }
            )
        }

        companion object{
            fun map(item:PageInfoItemUiModel.PageInfoItemInfoUiModel):PageInfoItemInfoDto{
                return PageInfoItemInfoDto(
                    icon = item.icon,
                    label = item.label,
                    type = item.type,
                    key = item.key,
                    value = item.value
                )
            }
        }
    }

    companion object{
        /**
         * Maps each entry through the nested map, in the same order, so a round trip through the
         * UI model keeps the entry sequence.
         */
        fun map(info: PageInfoItemUiModel): PageInfoItemDto {
            return PageInfoItemDto(
                componentName = info.componentName,
                description = info.description,
                infos = info.infos.map { PageInfoItemInfoDto.map(it) },
                priority = info.priority,
                title = info.title
            )
        }
    }
}
