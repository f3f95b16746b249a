/*
 * Reads and writes one page-info item whose "infos" array holds a different DTO subtype depending
 * on the item's component name. Three list adapters are built once from the supplied Moshi, and
 * the name picks one of them on each read and write. On read, the name must appear before "infos"
 * in the object. Otherwise it is still null, and the general adapter parses the array.
 */
package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OnbPageInfoComponentAdapter(moshi: Moshi) : JsonAdapter<PageInfoItemDto>() {

    private val planInfoAdapter = moshi.adapter<List<PageInfoItemDto.ComponentInfoDto.PlanInfoDto>>(
        Types.newParameterizedType(List::class.java, PageInfoItemDto.ComponentInfoDto.PlanInfoDto::class.java)
    )

    private val manDateInfoAdapter = moshi.adapter<List<PageInfoItemDto.ComponentInfoDto.MandateInfoDto>>(
        Types.newParameterizedType(List::class.java, PageInfoItemDto.ComponentInfoDto.MandateInfoDto::class.java)
    )

    private val generalListAdapter = moshi.adapter<List<PageInfoItemDto.ComponentInfoDto.GeneralComponentDto>>(
        Types.newParameterizedType(List::class.java, PageInfoItemDto.ComponentInfoDto.GeneralComponentDto::class.java)
    )

    /**
     * A key that is absent leaves its local as null, or as an empty list for infos. nextString and
     * nextInt throw if the JSON value is null.
     */
    override fun fromJson(reader: JsonReader): PageInfoItemDto? {
        var componentName: String? = null
        var infos: List<PageInfoItemDto.ComponentInfoDto> = emptyList()
        var title: String? = null
        var description: String? = null
        var priority: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "component_name" -> componentName = reader.nextString()
                "infos" -> {
                    // Picks the adapter by the component name read so far. For example,
                    // {"component_name":"BANK_LIST","infos":[...]} is parsed as mandate infos.
                    infos = (if (componentName == "PLAN_INFO") {
                        planInfoAdapter.fromJson(reader)
                    } else if (componentName == "BANK_LIST") {
                        manDateInfoAdapter.fromJson(reader)
                    } else {
                        // A JSON null for infos makes the adapter return null, and this assertion
                        // then throws.
                        generalListAdapter.fromJson(reader)
                    })!!
                }

                "title" -> title = reader.nextString()
                "description" -> description = reader.nextString()
                "priority" -> priority = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // A missing component name becomes an empty string.
        return PageInfoItemDto(
            componentName = componentName.orEmpty(),
            infos = infos,
            priority = priority,
            title = title,
            description = description
        )
    }

    /**
     * Only component_name and infos are written. Title, description and priority are not written.
     */
    override fun toJson(writer: JsonWriter, value: PageInfoItemDto?) {
        // Throws IllegalArgumentException for a null item, so this adapter never writes a JSON
        // null.
        requireNotNull(value)
        writer.beginObject()
        writer.name("component_name").value(value.componentName)
        writer.name("infos")

        // filterIsInstance keeps only the subtype the chosen adapter handles. For example, a
        // BANK_LIST item holding one PlanInfoDto and one MandateInfoDto writes only the
        // MandateInfoDto.
        when (value.componentName) {
            "USER_COLLATERAL_OPTIONS" -> planInfoAdapter.toJson(writer, value.infos.filterIsInstance<PageInfoItemDto.ComponentInfoDto.PlanInfoDto>())
            "BANK_LIST" -> manDateInfoAdapter.toJson(writer, value.infos.filterIsInstance<PageInfoItemDto.ComponentInfoDto.MandateInfoDto>())
            else -> generalListAdapter.toJson(writer, value.infos.filterIsInstance<PageInfoItemDto.ComponentInfoDto.GeneralComponentDto>())
        }

        writer.endObject()
    }
}
