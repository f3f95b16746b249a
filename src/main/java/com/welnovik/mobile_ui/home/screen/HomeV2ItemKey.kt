/*
 * Adapts a per-item key function into an index-based lookup over the given items.
 */
package com.welnovik.mobile_ui.home.screen

class HomeV2ItemKey<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
