/*
 * HttpException subtype for too many requests, passing its message upward.
 */
package com.welnovik.core.network

class TooManyRequestException(override val message: String) : HttpException(message)
