/*
 * Thrown only for status 500; other 5xx codes become UnknownException.
 */
package com.welnovik.core.network

class InternalServerException(override val message: String) : HttpException(message)
