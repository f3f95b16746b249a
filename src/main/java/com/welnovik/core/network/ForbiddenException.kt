/*
 * Thrown by HttpErrorInterceptor for status 403 with the server's message or fallback text.
 */
package com.welnovik.core.network

class ForbiddenException(override val message: String) : HttpException(message)
