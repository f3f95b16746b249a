/*
 * Wraps a JSON body whose list payload sits under an items key.
 */
package com.welnovik.data.dataSource.remote.util.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListDto<T>(val items: List<T>)
