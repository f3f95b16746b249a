/*
 * Serializes Moshi Json values to strings and parses them back, using one adapter built lazily on
 * first use.
 */
package com.welnovik.core.keyStore.conventor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject

class JsonStringConvertor @Inject constructor(private val moshi: Moshi) :DataConvertor<Json, String> {

    private val adapter: JsonAdapter<Json> by lazy {
        moshi.adapter(Json::class.java)
    }
    override fun to(value: Json): String {
        return adapter.toJson(value)
    }

    @Throws(IOException::class)
    override fun from(value: String): Json {
        // A null parse result becomes an IllegalArgumentException that carries the input string.
        return adapter.fromJson(value)?: throw IllegalArgumentException("Unable to parse JSON string: $value")
    }
}
