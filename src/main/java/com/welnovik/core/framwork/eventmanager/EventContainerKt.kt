/*
 * Top-level shortcut that runs a Builder block and builds the result, the same as
 * EventContainer.build.
 */
package com.welnovik.core.framwork.eventmanager

fun createEvent(block: EventContainer.Builder.() -> Unit): EventContainer =
    EventContainer.Builder().apply(block).build()
