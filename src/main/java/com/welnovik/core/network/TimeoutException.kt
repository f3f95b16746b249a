/*
 * HttpException subtype for a timed-out call, passing its message upward.
 */
package com.welnovik.core.network

class TimeoutException(override val message: String) : HttpException(message)
