/*
 * Paging shortcuts: the refresh state drives full-screen loading and error, and the append state
 * drives the loading or error row after loaded items.
 */
package com.welnovik.mobile_ui.common.util

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/**
 * Empty only after a finished refresh with no further pages and zero items, so a list still
 * loading is not reported as empty.
 */
val <T : Any> LazyPagingItems<T>.isEmpty: Boolean
    get() = loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && itemCount == 0

val <T : Any> LazyPagingItems<T>.isLoading: Boolean
    get() = loadState.refresh is LoadState.Loading
val <T : Any> LazyPagingItems<T>.isError: Boolean
    get() = loadState.refresh is LoadState.Error
val <T : Any> LazyPagingItems<T>.isLoadingItem: Boolean
    get() = loadState.append is LoadState.Loading

val <T : Any> LazyPagingItems<T>.itemHasError: Boolean
    get() = loadState.append is LoadState.Error
