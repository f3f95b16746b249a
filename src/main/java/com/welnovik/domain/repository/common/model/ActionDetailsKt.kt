/*
 * Converts raw action fields into ActionDetails and reads an action's type back out. The action
 * name matches INTERNAL or EXTERNAL in any letter case; a missing required field or an unknown
 * name throws IllegalArgumentException.
 */
package com.welnovik.domain.repository.common.model

/**
 * Only Internal carries a type, so External yields null.
 */
fun ActionDetails.getActionType(): String? {
    return when (this) {
        is ActionDetails.Internal -> this.type
        is ActionDetails.External -> null
    }
}

fun getActionDetails(action: String, actionType: String?, link: String?): ActionDetails {
    return when (action.uppercase()) {
        "INTERNAL" -> {
            val type = requireNotNull(actionType) { "actionType is required for INTERNAL action" }
            // A null link becomes an empty argument, so ("internal", "X", null) gives
            // Internal("X", "").
            ActionDetails.Internal(type = type, argument = link.orEmpty())
        }

        "EXTERNAL" -> {
            val extLink = requireNotNull(link) { "link is required for EXTERNAL action" }
            ActionDetails.External(link = extLink)
        }

        else -> throw IllegalArgumentException("Unknown action: $action")
    }
}

/**
 * Same mapping as getActionDetails, taking the action name as the receiver.
 */
fun String.getActionDetails2(actionType: String?, link: String?): ActionDetails {
    return when (this.uppercase()) {
        "INTERNAL" -> {
            val type = requireNotNull(actionType) { "actionType is required for INTERNAL action" }
            ActionDetails.Internal(type = type, argument = link.orEmpty())
        }

        "EXTERNAL" -> {
            val extLink = requireNotNull(link) { "link is required for EXTERNAL action" }
            ActionDetails.External(link = extLink)
        }

        else -> throw IllegalArgumentException("Unknown action: $this")
    }
}
