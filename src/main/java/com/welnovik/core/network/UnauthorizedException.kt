/*
 * HttpException subtype for an unauthorized call, passing its message upward.
 */
package com.welnovik.core.network

class UnauthorizedException(override val message: String) : HttpException(message)
