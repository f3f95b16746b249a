package com.welnovik.core.network

import java.io.IOException

/**
 * A base class for all the exceptions related to this network stack.
 */
open class HttpException(message: String) : IOException(message)
