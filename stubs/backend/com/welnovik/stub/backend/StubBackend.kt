// Stand-in for the Welnovik backend and its OpenID Connect SSO server, which can't be had here:
// a loopback HTTP server answering every endpoint from the data files under stubs/backend/data/,
// and the SSO on HTTPS (AppAuth's default connection builder refuses plain http).
package com.welnovik.stub.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Two loopback servers sharing one route table: the general API at [baseUrl] (http) and the SSO
 * host at [ssoBaseUrl] (https, its own port, so Retrofit paths with a leading "/" still land on it).
 * [start] also sets the `welnovik.*` system properties the app reads for its URLs.
 */
class StubBackend private constructor(
    private val api: HttpServer,
    private val ssoServer: HttpsServer,
    val data: StubData,
    val sso: StubSso,
) {
    val baseUrl: String = "http://127.0.0.1:${api.address.port}/"
    val ssoBaseUrl: String = "https://127.0.0.1:${ssoServer.address.port}/"
    val authUrl: String get() = ssoBaseUrl + "realms/$REALM/protocol/openid-connect/auth"
    val tokenUrl: String get() = ssoBaseUrl + "realms/$REALM/protocol/openid-connect/token"
    val endSessionUrl: String get() = ssoBaseUrl + "realms/$REALM/protocol/openid-connect/logout"
    val registrationUrl: String get() = ssoBaseUrl + "realms/$REALM/clients-registrations/openid-connect"

    fun stop() {
        api.stop(0)
        ssoServer.stop(0)
        for (name in PROPERTIES) System.clearProperty(name)
    }

    /**
     * The browser's part of the SSO login: GETs [authorizationUri] (no redirects followed) and
     * returns the Location it redirects to, `<redirect_uri>?code=...&state=...`.
     */
    fun authorize(authorizationUri: String): String = browse(authorizationUri)

    /** The browser's part of logout: GETs the end-session URI and returns the redirect. */
    fun endSession(endSessionUri: String): String = browse(endSessionUri)

    private fun browse(uri: String): String {
        val conn = URL(uri).openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        try {
            val location = conn.getHeaderField("Location")
            check(conn.responseCode in 300..399 && location != null) { "no redirect from $uri: ${conn.responseCode}" }
            return location
        } finally {
            conn.disconnect()
        }
    }

    private fun serve(exchange: HttpExchange) {
        try {
            val req = readRequest(exchange)
            val res = sso.handle(req) ?: authCheck(req) ?: data.handle(req) ?: staticFile(req)
                ?: StubResponse(404, mapOf("detail" to "stub: no data entry for ${req.method} ${req.path}"))
            for ((k, v) in res.headers) exchange.responseHeaders.add(k, v)
            val bytes = when (val b = res.body) {
                null -> ByteArray(0)
                is ByteArray -> b
                else -> data.toJson(b).toByteArray(StandardCharsets.UTF_8)
            }
            if (res.body != null && res.body !is ByteArray) {
                exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            }
            exchange.sendResponseHeaders(res.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        } catch (e: Exception) {
            System.err.println("StubBackend: ${exchange.requestMethod} ${exchange.requestURI} failed: $e")
            runCatching { exchange.sendResponseHeaders(500, -1) }
        } finally {
            exchange.close()
        }
    }

    /** A bearer token that is present but not one of ours, or expired, gets the 401 a backend gives. */
    private fun authCheck(req: StubRequest): StubResponse? {
        val auth = req.headers["authorization"] ?: return null
        if (!auth.startsWith("Bearer ", ignoreCase = true)) return null
        val token = auth.substring(7).trim()
        if (token.isEmpty() || sso.verifyAccessToken(token)) return null
        return StubResponse(401, mapOf("detail" to "توکن نامعتبر است یا منقضی شده است.", "message" to ""))
    }

    /**
     * The files the data's URLs name (`${base}static/<name>.<ext>`, images, documents, audio): one
     * plain file per kind, `placeholder.<ext>` in the data folder, whatever the name.
     */
    private fun staticFile(req: StubRequest): StubResponse? {
        if (req.method != "GET" || !req.path.startsWith("static/")) return null
        return data.placeholder(req.path.substringAfterLast('.', "").lowercase())
    }

    private fun readRequest(exchange: HttpExchange): StubRequest {
        val uri = exchange.requestURI
        val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
        val raw = exchange.requestBody.readBytes()
        val type = headers["content-type"].orEmpty()
        val body: Any? = when {
            raw.isEmpty() -> null
            type.contains("json") -> runCatching { data.parseJson(String(raw, StandardCharsets.UTF_8)) }.getOrNull()
            type.contains("x-www-form-urlencoded") -> parseQuery(String(raw, StandardCharsets.UTF_8))
            type.contains("multipart") -> parseMultipart(raw, type)
            else -> String(raw, StandardCharsets.UTF_8)
        }
        return StubRequest(exchange.requestMethod.uppercase(), decode(uri.rawPath.trimStart('/').replace("+", "%2B")),
            parseQuery(uri.rawQuery), body, headers)
    }

    /** Text parts by name; file parts as {"filename", "size"}. */
    private fun parseMultipart(raw: ByteArray, type: String): Map<String, Any?> {
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyMap()
        val text = String(raw, StandardCharsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            // A file part keeps only its name and its size in bytes, since ISO-8859-1 gives one
            // char per byte; its content is not kept, as a server taking the upload would keep it.
            name to (if (file != null) mapOf("filename" to file, "size" to content.length)
            else String(content.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8))
        }.toMap()
    }

    companion object {
        const val REALM = "sample"
        const val DATA_PROPERTY = "welnovik.stub.data"

        /**
         * The SSO's TLS key and self-signed certificate for 127.0.0.1 (SAN IP:127.0.0.1), in the
         * data folder. Generated once, not per run, with:
         * `keytool -genkeypair -alias sso -keyalg RSA -keysize 2048 -sigalg SHA256withRSA
         * -dname "CN=127.0.0.1, O=Welnovik stand-in SSO" -ext SAN=ip:127.0.0.1 -startdate 2020/01/01
         * -validity 40000 -storetype PKCS12 -keystore sso-tls.p12 -storepass welnovik-stub -keypass welnovik-stub`
         */
        const val TLS_KEYSTORE = "sso-tls.p12"

        /**
         * The kinds [staticFile] serves. Its files in the data folder were made once, not per run, with a
         * few lines of Python: placeholder.png (600x240, one colour), placeholder.pdf (one A4 page, one
         * line of text), placeholder.wav (one second of a 440 Hz tone, 8 kHz 8-bit mono PCM).
         */
        val FILE_TYPES = mapOf("png" to "image/png", "pdf" to "application/pdf", "wav" to "audio/wav")
        private val TLS_PASSWORD = "welnovik-stub".toCharArray()
        val PROPERTIES = listOf(
            "welnovik.baseUrl", "welnovik.ssoBaseUrl", "welnovik.authUrl", "welnovik.tokenUrl",
            "welnovik.endSessionUrl", "welnovik.registrationUrl",
        )

        /**
         * Starts both servers on free loopback ports with the data files from [dataDir] (default:
         * the `welnovik.stub.data` property, else `stubs/backend/data` found from the working
         * directory upwards) and points the app at them through the system properties.
         */
        @JvmStatic
        @JvmOverloads
        fun start(dataDir: File? = null): StubBackend {
            val dir = dataDir ?: findDataDir()
            val data = StubData(dir)
            val loopback = InetAddress.getLoopbackAddress()
            val api = HttpServer.create(InetSocketAddress(loopback, 0), 0)
            val ssoServer = HttpsServer.create(InetSocketAddress(loopback, 0), 0)
            ssoServer.httpsConfigurator = HttpsConfigurator(trustOnlyStandIn(File(dir, TLS_KEYSTORE)))
            val sso = StubSso(data, "https://127.0.0.1:${ssoServer.address.port}/")
            val backend = StubBackend(api, ssoServer, data, sso)
            data.base = backend.baseUrl
            for (server in listOf(api, ssoServer)) {
                server.createContext("/") { backend.serve(it) }
                server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
                server.start()
            }
            val values = listOf(backend.baseUrl, backend.ssoBaseUrl, backend.authUrl, backend.tokenUrl,
                backend.endSessionUrl, backend.registrationUrl)
            PROPERTIES.zip(values).forEach { (k, v) -> System.setProperty(k, v) }
            return backend
        }

        /**
         * Serves the SSO's certificate from [keystoreFile], and makes this JVM's default SSLContext
         * and HttpsURLConnection (AppAuth's connections, [authorize]) trust that certificate only,
         * with a hostname verifier that accepts a peer showing it; the default trust store (which
         * OkHttp reads, for the SSO Retrofit's bio-auth calls) is that file too. Returns the context.
         */
        @Synchronized
        private fun trustOnlyStandIn(keystoreFile: File): SSLContext {
            check(keystoreFile.isFile) { "the SSO's TLS keystore $TLS_KEYSTORE is not in ${keystoreFile.parentFile}" }
            val keys = KeyStore.getInstance("PKCS12").apply { keystoreFile.inputStream().use { load(it, TLS_PASSWORD) } }
            val certificate = keys.getCertificate(keys.aliases().nextElement()) as X509Certificate
            val trusted = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                load(null, null)
                setCertificateEntry("welnovik-stub-sso", certificate)
            }
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(keys, TLS_PASSWORD) }.keyManagers
            val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(trusted) }.trustManagers
            System.setProperty("javax.net.ssl.trustStore", keystoreFile.absolutePath)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", String(TLS_PASSWORD))
            val context = SSLContext.getInstance("TLS").apply { init(keyManagers, trustManagers, null) }
            SSLContext.setDefault(context)
            HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
            HttpsURLConnection.setDefaultHostnameVerifier { _, session ->
                runCatching { session.peerCertificates.firstOrNull() == certificate }.getOrDefault(false)
            }
            return context
        }

        fun findDataDir(): File {
            System.getProperty(DATA_PROPERTY)?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/backend/data")
                if (candidate.isDirectory) return candidate
                dir = dir.parentFile
            }
            error("stubs/backend/data not found from ${System.getProperty("user.dir")}; set -D$DATA_PROPERTY")
        }

        fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
            }

        private fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")

        internal fun withQuery(base: String, params: Map<String, String?>): String {
            val q = params.filterValues { it != null }.entries.joinToString("&") { (k, v) ->
                java.net.URLEncoder.encode(k, "UTF-8") + "=" + java.net.URLEncoder.encode(v, "UTF-8").replace("+", "%20")
            }
            return if (q.isEmpty()) base else base + (if (URI(base).rawQuery == null) "?" else "&") + q
        }
    }
}
