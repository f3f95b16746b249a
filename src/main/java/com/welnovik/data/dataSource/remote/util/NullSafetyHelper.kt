/*
 * A null priority becomes Int.MAX_VALUE, so it sorts last when sorting in ascending order.
 */
package com.welnovik.data.dataSource.remote.util

fun Int?.orLowestPriority(): Int = this ?: Int.MAX_VALUE
