package com.welnovik.mobile_ui.common.model

import java.util.UUID

/**
 * A class that represents a type of item in paginated data
 */
sealed interface PagingItem<out T> {
    data class Item<T>(val data: T) : PagingItem<T>
    /**
     * The default random id makes separators with identical titles compare unequal.
     */
    data class Separator(
        val id: String = UUID.randomUUID().toString(),
        val title: String? = null,
        val showDivider: Boolean = false
    ) : PagingItem<Nothing>
}
