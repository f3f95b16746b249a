/*
 * Maps a list index to the content type of the item there.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

private class ItemContentTypeAt(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(it: Int) = contentType(items[it])
}
