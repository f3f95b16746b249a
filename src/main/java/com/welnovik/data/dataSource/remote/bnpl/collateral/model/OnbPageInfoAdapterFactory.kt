/*
 * A Moshi JsonAdapter.Factory that answers for one class only, handing its Moshi to the adapter it
 * builds.
 */
package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

/**
 * Hands PageInfoItemDto to OnbPageInfoComponentAdapter, which picks the infos type by component_name.
 */
class OnbPageInfoAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Null lets Moshi try its next factory, both for qualified uses and for any other raw
        // type.
        if (annotations.isNotEmpty() || Types.getRawType(type) != PageInfoItemDto::class.java) return null
        return OnbPageInfoComponentAdapter(moshi)
    }
}
