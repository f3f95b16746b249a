/*
 * HttpException subtype for a not-found result, passing its message upward.
 */
package com.welnovik.core.network

class NotFoundException(override val message: String) : HttpException(message)
