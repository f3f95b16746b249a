// Stand-in for the OpenID Connect SSO server (Keycloak-style realms), which can't be had here:
// authorize, token, end-session and userinfo for AppAuth, with HMAC256-signed JWTs.
package com.welnovik.stub.backend

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import java.security.MessageDigest
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Special handling for `realms/{realm}/protocol/openid-connect/{auth,token,logout}` and the
 * discovery document; everything else (bio-auth endpoints included) is plain data. The user's
 * claims are the body of `GET realms/{realm}/protocol/openid-connect/userinfo` in the data, and
 * the token answer's other fields (expires_in, refresh_expires_in, scope...) the body of
 * `POST realms/{realm}/protocol/openid-connect/token`, whose `cases` can ask for errors.
 */
class StubSso(private val data: StubData, private val ssoBaseUrl: String) {
    /**
     * Tokens are signed with HS256 under the fixed SECRET. Keycloak instead signs with RS256 by
     * default and publishes its public keys at the certs endpoint.
     */
    private val algorithm = Algorithm.HMAC256(SECRET)
    private val codes = ConcurrentHashMap<String, Map<String, String>>()
    private val oidc = Regex("realms/([^/]+)/protocol/openid-connect/(auth|token|logout)/?")

    fun handle(req: StubRequest): StubResponse? {
        val path = req.path.trim('/')
        Regex("realms/([^/]+)/\\.well-known/openid-configuration").matchEntire(path)?.let { return discovery(it.groupValues[1]) }
        val m = oidc.matchEntire(path) ?: return null
        val realm = m.groupValues[1]
        @Suppress("UNCHECKED_CAST")
        val params = req.query + ((req.body as? Map<String, Any?>)?.mapValues { it.value?.toString() ?: "" } ?: emptyMap())
        return when (m.groupValues[2]) {
            "auth" -> authorize(realm, params)
            "token" -> if (req.method == "POST") token(req, realm, params) else null
            else -> logout(params)
        }
    }

    /** True when [token] is one of ours, unexpired. */
    fun verifyAccessToken(token: String): Boolean =
        runCatching { JWT.require(algorithm).acceptLeeway(5).build().verify(token) }.isSuccess

    /**
     * No login page is shown: a code is issued at once, and neither client_id nor redirect_uri is
     * checked against a registered client. Keycloak authenticates the user first and rejects
     * unregistered redirect URIs.
     */
    private fun authorize(realm: String, p: Map<String, String>): StubResponse {
        val redirect = p["redirect_uri"] ?: return StubResponse(400, mapOf("error" to "invalid_request", "error_description" to "redirect_uri missing"))
        if (p["response_type"] != null && p["response_type"] != "code") {
            return redirectTo(redirect, mapOf("error" to "unsupported_response_type", "state" to p["state"]))
        }
        // Codes here are single-use but never expire, unlike Keycloak's short-lived authorization
        // codes.
        val code = UUID.randomUUID().toString()
        codes[code] = p + ("realm" to realm)
        return redirectTo(redirect, mapOf("state" to p["state"], "session_state" to UUID.randomUUID().toString(),
            "iss" to issuer(realm), "code" to code))
    }

    /**
     * No session is ended, so tokens issued earlier stay valid, whereas Keycloak's logout ends the
     * session along with its refresh tokens.
     */
    private fun logout(p: Map<String, String>): StubResponse {
        val redirect = p["post_logout_redirect_uri"] ?: return StubResponse(200, emptyMap<String, Any>())
        return redirectTo(redirect, mapOf("state" to p["state"]))
    }

    private fun redirectTo(uri: String, params: Map<String, String?>) =
        StubResponse(302, null, mapOf("Location" to StubBackend.withQuery(uri, params)))

    private fun token(req: StubRequest, realm: String, p: Map<String, String>): StubResponse {
        val template = data.handle(req) ?: StubResponse(200, mutableMapOf<String, Any?>())
        if (template.status != 200) return template
        // The client_id is not compared with the one the code was issued to, and grant_type
        // password accepts any credentials. Keycloak verifies both.
        val clientId = p["client_id"] ?: "app"
        var nonce: String? = null
        val scope: String
        when (p["grant_type"]) {
            "authorization_code" -> {
                val grant = p["code"]?.let { codes.remove(it) } ?: return invalidGrant("code unknown or used")
                if (grant["redirect_uri"] != null && p["redirect_uri"] != null && grant["redirect_uri"] != p["redirect_uri"]) {
                    return invalidGrant("redirect_uri differs")
                }
                grant["code_challenge"]?.let { challenge ->
                    val verifier = p["code_verifier"] ?: return invalidGrant("code_verifier missing")
                    val s256 = Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
                    if (challenge != (if (grant["code_challenge_method"] == "plain") verifier else s256)) {
                        return invalidGrant("PKCE verification failed")
                    }
                }
                nonce = grant["nonce"]
                scope = grant["scope"] ?: "openid"
            }
            "refresh_token" -> {
                val refresh = runCatching { JWT.require(algorithm).withClaim("typ", "Refresh").build().verify(p["refresh_token"]) }
                    .getOrNull() ?: return invalidGrant("refresh token invalid or expired")
                scope = refresh.getClaim("scope").asString() ?: "openid"
            }
            // The fingerprint login (BioAuthVerifyApi) posts grant_type=password with a WebAuthn signature.
            "password" -> scope = p["scope"] ?: "openid"
            else -> return StubResponse(400, mapOf("error" to "unsupported_grant_type", "error_description" to "grant_type ${p["grant_type"]}"))
        }
        @Suppress("UNCHECKED_CAST")
        val body = (template.body as? Map<String, Any?>)?.toMutableMap() ?: mutableMapOf()
        @Suppress("UNCHECKED_CAST")
        val user = (data.handle(StubRequest("GET", "realms/$realm/protocol/openid-connect/userinfo", emptyMap(), null, emptyMap()))
            ?.body as? Map<String, Any?>).orEmpty()
        val now = System.currentTimeMillis() / 1000
        val ttl = (body["expires_in"] as? Number)?.toLong() ?: 3600L
        val refreshTtl = (body["refresh_expires_in"] as? Number)?.toLong() ?: 86400L
        val session = UUID.randomUUID().toString()
        fun jwt(type: String, seconds: Long, extra: Map<String, Any?>): String {
            val b = JWT.create().withIssuer(issuer(realm)).withSubject(user["sub"]?.toString() ?: "stub-user")
                .withIssuedAt(Date(now * 1000)).withExpiresAt(Date((now + seconds) * 1000))
                .withJWTId(UUID.randomUUID().toString()).withClaim("typ", type).withClaim("azp", clientId)
                .withClaim("sid", session)
            for ((k, v) in extra) when (v) {
                is Number -> if (v.toDouble() == Math.rint(v.toDouble())) b.withClaim(k, v.toLong()) else b.withClaim(k, v.toDouble())
                is Boolean -> b.withClaim(k, v)
                is String -> b.withClaim(k, v)
                is List<*> -> b.withClaim(k, v.map { it.toString() })
                null -> Unit
                else -> b.withClaim(k, v.toString())
            }
            return b.sign(algorithm)
        }
        val claims = user - "sub"
        body["access_token"] = jwt("Bearer", ttl, claims + mapOf("scope" to scope, "aud" to "account"))
        body["refresh_token"] = jwt("Refresh", refreshTtl, mapOf("scope" to scope))
        if (scope.split(' ').contains("openid")) {
            body["id_token"] = jwt("ID", ttl, claims + mapOf("aud" to clientId, "nonce" to nonce, "auth_time" to now))
        }
        body["token_type"] = body["token_type"] ?: "Bearer"
        body["expires_in"] = ttl
        body["refresh_expires_in"] = refreshTtl
        body["session_state"] = session
        body["scope"] = scope
        return StubResponse(200, body, mapOf("Cache-Control" to "no-store"))
    }

    private fun invalidGrant(why: String) = StubResponse(400, mapOf("error" to "invalid_grant", "error_description" to why))

    private fun discovery(realm: String): StubResponse {
        val base = ssoBaseUrl + "realms/$realm/protocol/openid-connect/"
        return StubResponse(200, mapOf(
            "issuer" to issuer(realm),
            "authorization_endpoint" to base + "auth",
            "token_endpoint" to base + "token",
            "end_session_endpoint" to base + "logout",
            "userinfo_endpoint" to base + "userinfo",
            "jwks_uri" to base + "certs",
            "response_types_supported" to listOf("code"),
            "subject_types_supported" to listOf("public"),
            "id_token_signing_alg_values_supported" to listOf("HS256"),
            "code_challenge_methods_supported" to listOf("S256", "plain"),
        ))
    }

    /** AppAuth insists on an https issuer in the ID token; no discovery document is compared with it. */
    private fun issuer(realm: String) = "https://sso.welnovik.stub/realms/$realm"

    companion object {
        const val SECRET = "welnovik-stub-secret-not-for-production"
    }
}
