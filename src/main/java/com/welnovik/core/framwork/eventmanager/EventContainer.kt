/*
 * Pairs an AppEvent with an attributions map and an EventType that defaults to VISIT. The Builder
 * gathers these values through chained calls, and build() checks that an event was given.
 */
package com.welnovik.core.framwork.eventmanager

data class EventContainer(
    val event: AppEvent,
    val attributions: Map<String, Any?> = HashMap(),
    val eventType: EventType = EventType.VISIT
) {
    class Builder {
        private var _event: AppEvent? = null
        private val _attributions: MutableMap<String, Any?> = HashMap()
        private var _eventType: EventType = EventType.VISIT

        fun event(event: AppEvent) = apply { _event = event }
        /**
         * Repeating a key overwrites the earlier value, and null values are kept.
         */
        fun attribution(key: String, value: Any?) = apply { _attributions[key] = value }
        fun eventType(type: EventType) = apply { _eventType = type }

        fun build(): EventContainer {
            // Throws IllegalArgumentException when event() was never called, so every built
            // container holds an event.
            require(_event != null) { "Event must be set" }
            return EventContainer(
                event = _event!!,
                attributions = _attributions,
                eventType = _eventType
            )
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): EventContainer =
            Builder().apply(block).build()
    }
}
