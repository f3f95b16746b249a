package com.welnovik.core.network

/**
 * An exception thrown when the request has raised an error in a software level.
 */
class NetworkException(override val message: String) : HttpException(message)
