/*
 * Models an action as either internal (type plus argument) or an external link.
 */
package com.welnovik.domain.repository.common.model

sealed interface ActionDetails {
    data class Internal(val type: String, val argument: String) : ActionDetails
    data class External(val link: String) : ActionDetails
}
