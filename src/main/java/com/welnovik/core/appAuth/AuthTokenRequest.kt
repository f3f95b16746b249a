/*
 * Performs an OAuth token request as a form-encoded POST on the IO dispatcher and turns the reply
 * into a TokenResponse. performTokenRequest opens the connection through the AppAuthConfiguration
 * and adds the client authentication headers and parameters. It then writes the body and reads the
 * reply through readInputStream. A JSON error field, a network failure or any other failure each
 * reach the caller as an AuthorizationException.
 */
package com.welnovik.core.appAuth

import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.internal.Logger
import net.openid.appauth.internal.UriUtil
import org.json.JSONException
import org.json.JSONObject

object AuthTokenRequest {
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun performTokenRequest(
        request: TokenRequest,
        clientAuthentication: ClientAuthentication,
        appAuthConfiguration: AppAuthConfiguration,
    ): TokenResponse = withContext(Dispatchers.IO) {
        // Declared outside the try so the finally block can close whichever response stream was
        // opened.
        var inputStream: InputStream? = null
        try {
            // Create a HttpURLConnection using the passed AppAuthConfiguration.
            val conn = appAuthConfiguration.connectionBuilder.openConnection(
                request.configuration.tokenEndpoint
            )
            // Configure the connection for a POST request.
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // The connection builder may already have set Accept, so JSON is requested only when
            // no value is present.
            if (TextUtils.isEmpty(conn.getRequestProperty("Accept"))) {
                conn.setRequestProperty("Accept", "application/json")
            }
            conn.doOutput = true

            // Add any necessary HTTP Headers to the Request.
            val headers = clientAuthentication.getRequestHeaders(request.clientId)
            if (headers != null) {
                for (entry in headers.entries) {
                    val key = entry.key
                    val value = entry.value
                    conn.setRequestProperty(key, value)
                }
            }

            // Build a query string which contains the request parameters.
            val parameters: MutableMap<String, String?> =
                request.requestParameters
            val clientAuthParams =
                clientAuthentication.getRequestParameters(request.clientId)
            if (clientAuthParams != null) {
                // Merged after the request's own parameters, so on a duplicate key the client
                // authentication value wins.
                parameters.putAll(clientAuthParams)
            }
            val queryData: String = UriUtil.formUrlEncode(parameters)
            conn.setRequestProperty("Content-Length", queryData.length.toString())

            // Write the query string to the Connection.
            val wr = OutputStreamWriter(conn.outputStream)
            wr.write(queryData)
            wr.flush()
            inputStream =
                if (conn.responseCode in 200..299) {
                    conn.inputStream
                } else {
                    conn.errorStream
                }
            val response = readInputStream(inputStream)
            val json: JSONObject = JSONObject(response)
            try {
                // An error field means the server refused the request, whatever the HTTP status.
                // Its code, description and URI become a token-request AuthorizationException.
                if (json.has(AuthorizationException.PARAM_ERROR)) {
                    val error = json.getString(AuthorizationException.PARAM_ERROR)
                    throw AuthorizationException.fromOAuthTemplate(
                        AuthorizationException.TokenRequestErrors.byString(error),
                        error,
                        json.optString(AuthorizationException.PARAM_ERROR_DESCRIPTION, null),
                        UriUtil.parseUriIfAvailable(
                            json.optString(AuthorizationException.PARAM_ERROR_URI, null)
                        )
                    )
                }
                TokenResponse.Builder(request).fromResponseJson(json).build()
            } catch (jsonEx: JSONException) {
                // Only JSON errors while building the response land here. The
                // AuthorizationException thrown above passes through to the outer handler.
                throw AuthorizationException.fromTemplate(
                    AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR, jsonEx
                )
            }
        } catch (authEx: AuthorizationException) {
            // Rethrown unchanged so the generic Exception handler below does not rewrap OAuth
            // errors as deserialization errors, which is why it must stay ahead of that handler.
            throw authEx
        } catch (ioEx: IOException) {
            Logger.debugWithStack(ioEx, "Failed to complete exchange request")
            throw AuthorizationException.fromTemplate(
                AuthorizationException.GeneralErrors.NETWORK_ERROR, ioEx
            )
        } catch (ex: Exception) {
            Logger.debugWithStack(ex, "Failed to complete exchange request")
            // Any other failure, such as an unparseable body making the JSONObject constructor
            // throw, is reported as a JSON deserialization error.
            throw AuthorizationException.fromTemplate(
                AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR, ex
            )
        } finally {
            if (inputStream != null) {
                try {
                    // A failure while closing is ignored so it cannot replace the result or the
                    // exception already on its way out.
                    inputStream.close()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Reads the whole stream as text in the platform default charset, in chunks of up to 1024
     * characters. A null stream throws IOException so callers treat it as a network failure.
     */
    fun readInputStream(inputStream: InputStream?): String {
        if (inputStream == null) {
            throw IOException("Input stream must not be null")
        }
        val br = BufferedReader(InputStreamReader(inputStream))
        val buffer = CharArray(1024)
        val sb = StringBuilder()
        var readCount: Int
        while ((br.read(buffer).also { readCount = it }) != -1) {
            // Only readCount characters are appended, since a read may fill the buffer partly; a
            // 2500-character body might arrive as 1024, 1024 and 452.
            sb.append(buffer, 0, readCount)
        }
        return sb.toString()
    }
}
