/*
 * Thrown by HttpErrorInterceptor for status 400 with the server's message or fallback text.
 */
package com.welnovik.core.network

class BadRequestException(override val message: String) : HttpException(message)
