/*
 * Pairs a tab's display text with an id, compared by value.
 */
package com.welnovik.designSystem.tabs

data class TabData(val text: String,val id:String)
