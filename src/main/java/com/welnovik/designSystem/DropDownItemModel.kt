/*
 * Pairs an id with display text; EMPTY holds blank strings for both.
 */
package com.welnovik.designSystem

data class DropDownItemModel(val id: String, val text: String) {
    companion object {
        val EMPTY = DropDownItemModel("", "")
    }
}
