// Stand-in for the device's AndroidKeyStore (a device, which Robolectric does not have): a JCA
// provider of that name keeping keys in memory, made with the first EC generator listed (Conscrypt
// under Robolectric, where SunEC's finds no curve parameters) and the JDK's AES generator. Only what
// ECKeyPairProvider and AESEncryptor use: KeyStore (entries read without a password), an EC
// KeyPairGenerator and an AES KeyGenerator that take a KeyGenParameterSpec and store the new key
// under its alias.
package com.welnovik.stub.device

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreStandIn : java.security.Provider("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyPairGenerator.EC", EcGenerator::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    /** A key kept under an alias, with the public key of a pair as its one-certificate chain. */
    private class Entry(val key: Key, val publicKey: PublicKey?)

    /** Carries a public key where the key store hands out certificates; nothing is signed. */
    private class PublicKeyHolder(private val key: PublicKey) : Certificate("stand-in") {
        override fun getEncoded(): ByteArray = key.encoded
        /**
         * Verify accepts any key and any signature here. AndroidKeyStore instead hands out a
         * self-signed X.509 certificate whose verify throws when the signature does not match.
         */
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString() = "stand-in certificate of $key"
        override fun getPublicKey(): PublicKey = key
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            when (val key = entries[alias]?.key) {
                is PrivateKey -> KeyStore.PrivateKeyEntry(key, engineGetCertificateChain(alias))
                is SecretKey -> KeyStore.SecretKeyEntry(key)
                else -> null
            }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? =
            engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? =
            entries[alias]?.publicKey?.let { PublicKeyHolder(it) }
        /**
         * This date is the moment of the call, not the moment the key was made, unlike
         * AndroidKeyStore, which returns when the entry was created.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (entries.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = Entry(key, chain?.firstOrNull()?.publicKey)
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded keys are not stored")
        /**
         * AndroidKeyStore stores trusted certificate entries, but this stub throws.
         */
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificates alone are not stored")
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.publicKey == cert.publicKey }?.key
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class EcGenerator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private val jdk = KeyPairGenerator.getInstance("EC")

        override fun initialize(keysize: Int, random: SecureRandom?) = jdk.initialize(keysize, random)
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            val spec = params as KeyGenParameterSpec
            this.spec = spec
            spec.algorithmParameterSpec?.let { jdk.initialize(it, random ?: SecureRandom()) }
        }

        /**
         * The JDK's pair is returned as is, so its private key can be exported, while
         * AndroidKeyStore keys never reveal their material. The spec's purposes and key size are
         * also ignored, unlike AndroidKeyStore, which enforces them.
         */
        override fun generateKeyPair(): KeyPair {
            val pair = jdk.generateKeyPair()
            spec?.let { entries[it.keystoreAlias] = Entry(pair.private, pair.public) }
            return pair
        }
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private val jdk = KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = jdk.init(keysize, random)
        /**
         * Only the alias is kept: the key is always 256-bit whatever size the spec gives, whereas
         * AndroidKeyStore makes a key of the spec's size.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun engineGenerateKey(): SecretKey {
            val key = jdk.generateKey()
            spec?.let { entries[it.keystoreAlias] = Entry(key, null) }
            return key
        }
    }

    companion object {
        private val entries = ConcurrentHashMap<String, Entry>()

        /**
         * Registers the provider (again when a Robolectric sandbox with other classes registered
         * the last one); the keys live as long as the provider's class.
         */
        @JvmStatic
        @Synchronized
        fun install() {
            if (Security.getProvider("AndroidKeyStore")?.javaClass == AndroidKeyStoreStandIn::class.java) return
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
