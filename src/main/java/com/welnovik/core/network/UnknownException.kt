/*
 * HttpException subtype for an unclassified failure, passing its message upward.
 */
package com.welnovik.core.network

class UnknownException(override val message: String) : HttpException(message)
