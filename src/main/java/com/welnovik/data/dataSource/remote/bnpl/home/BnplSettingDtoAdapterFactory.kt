/*
 * Moshi factory for the polymorphic BnplSettingDto. Reading buffers the JSON value as a tree,
 * checks its type field and decodes that same tree with the chosen subclass adapter. Writing
 * dispatches on the runtime class instead. Both subclass adapters are fetched once per create().
 */
package com.welnovik.data.dataSource.remote.bnpl.home

import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplAnnouncementSettingDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplHomeSettingDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplSettingDto
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItemType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

/**
 * Reads a BnplSettingDto by its "type": the announcement section as BnplAnnouncementSettingDto,
 * every other section as BnplHomeSettingDto.
 */
class BnplSettingDtoAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Subclass lookups get null here, so the two moshi.adapter calls below don't loop back
        // into this factory.
        if (annotations.isNotEmpty() || Types.getRawType(type) != BnplSettingDto::class.java) return null
        val announcementAdapter = moshi.adapter(BnplAnnouncementSettingDto::class.java)
        val homeAdapter = moshi.adapter(BnplHomeSettingDto::class.java)
        return object : JsonAdapter<BnplSettingDto>() {
            override fun fromJson(reader: JsonReader): BnplSettingDto? {
                val value = reader.readJsonValue() ?: return null
                // label is null for a non-object value or for a type that is missing or not a
                // string; anything fromString does not map to ANNOUNCEMENT goes to homeAdapter.
                val label = (value as? Map<*, *>)?.get("type") as? String
                return if (BnplSettingItemType.fromString(label) == BnplSettingItemType.ANNOUNCEMENT) {
                    announcementAdapter.fromJsonValue(value)
                } else {
                    homeAdapter.fromJsonValue(value)
                }
            }

            override fun toJson(writer: JsonWriter, value: BnplSettingDto?) {
                // Other subclasses are written as JSON null.
                when (value) {
                    is BnplAnnouncementSettingDto -> announcementAdapter.toJson(writer, value)
                    is BnplHomeSettingDto -> homeAdapter.toJson(writer, value)
                    else -> writer.nullValue()
                }
            }
        }.nullSafe()
    }
}
