/*
 * Adapts a per-item content-type function into an index-based lookup over a fixed item list.
 */
package com.welnovik.mobile_ui.home.screen

class HomeV2ItemContentType<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
