/*
 * Maps a list index to the key computed for that item.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

private class ItemKeyAt(
    val key: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(it: Int) = key(items[it])
}
