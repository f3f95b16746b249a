/*
 * Holds up to maxSize items in insertion order; the bottom is the oldest item and the top the
 * newest.
 */
package com.welnovik.core.framwork.eventmanager.util

class FixedSizeStack<T>(private val maxSize: Int = 2) {

    private val list = ArrayList<T>()


    fun push(item: T) {
        // With maxSize 2 holding [a, b], pushing c gives [b, c].
        if (list.size == maxSize)
            list.removeAt(0)
        list.add(item)
    }

    fun popBottom(): T? =
        if (list.isEmpty()) null
        else list.removeAt(0)

    fun peekTop(): T? = list.lastOrNull()
    fun peekBottom(): T? = list.firstOrNull()
    fun isEmpty(): Boolean = list.isEmpty()
    fun isFull(): Boolean = list.size == maxSize

    override fun toString(): String = list.toString()
}
