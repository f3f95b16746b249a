/*
 * HttpException subtype for lost connectivity, passing its message to the parent.
 */
package com.welnovik.core.network

class NoConnectivityException(override val message: String) : HttpException(message)
