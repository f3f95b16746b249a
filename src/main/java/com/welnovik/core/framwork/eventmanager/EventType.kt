/*
 * Separates page-visit events from click events for WebEngage dispatch.
 */
package com.welnovik.core.framwork.eventmanager

enum class EventType {
    VISIT,
    CLICK
}
