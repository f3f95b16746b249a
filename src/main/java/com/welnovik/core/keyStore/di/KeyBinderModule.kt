/*
 * Dagger module that maps each key-store interface to one implementation, so injecting the
 * interface type yields that class. Where two implementations share a type, a qualifier picks
 * which one a consumer receives. This is the case for Encryptor<String,String> and for the two
 * SignatureProvider bindings. The bindings add no scope or construction logic, so each
 * implementation must itself be injectable for the graph to build.
 */
package com.welnovik.core.keyStore.di

import com.auth0.jwt.interfaces.DecodedJWT
import com.welnovik.core.keyStore.conventor.DataConvertor
import com.welnovik.core.keyStore.conventor.JsonStringConvertor
import com.welnovik.core.keyStore.conventor.StringByteArrayConvertor
import com.welnovik.core.keyStore.encoder.Base64DataEncoder
import com.welnovik.core.keyStore.encoder.DataEncoder
import com.welnovik.core.keyStore.encrypt.AESEncryptor
import com.welnovik.core.keyStore.encrypt.Encryptor
import com.welnovik.core.keyStore.encrypt.SHA256DataEncryptor
import com.welnovik.core.keyStore.keyPair.ECKeyPairProvider
import com.welnovik.core.keyStore.keyPair.KeyPairProvider
import com.welnovik.core.keyStore.parser.DataParser
import com.welnovik.core.keyStore.parser.JWTManager
import com.welnovik.core.keyStore.parser.JWTManagerImpl
import com.welnovik.core.keyStore.parser.JWTParser
import com.welnovik.core.keyStore.sign.SHA256withECDSASignManager
import com.welnovik.core.keyStore.sign.SignManager
import com.welnovik.core.keyStore.sign.SignSignatureProvider
import com.welnovik.core.keyStore.sign.SignatureProvider
import com.welnovik.core.keyStore.sign.VerifySignatureProvider
import com.welnovik.core.keyStore.uuid.UuidManager
import com.welnovik.core.keyStore.uuid.UuidManagerImpl
import com.welnovik.core.keyStore.uuid.UuidProvider
import com.welnovik.core.keyStore.uuid.UuidProviderImpl
import com.squareup.moshi.Json
import dagger.Binds
import dagger.Module
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature

@Module
internal abstract class KeyBinderModule {

    @Binds
    abstract fun bindEcKeyPairProvider(ecKeyPairProvider: ECKeyPairProvider): KeyPairProvider<PublicKey, PrivateKey>

    /**
     * Consumers of SignManager<String, String> receive SHA256withECDSASignManager.
     */
    @Binds
    abstract fun bindRSASigner(rsaSigner: SHA256withECDSASignManager): SignManager<String, String>

    /**
     * The two signature providers take different key types but are both qualified. A qualified
     * binding only satisfies a request that carries the same qualifier, so the injection site must
     * repeat it.
     */
    @SignSignatureQualifier
    @Binds
    abstract fun signatureForSignProvider(signatureProvider: SignSignatureProvider): SignatureProvider<PrivateKey, Signature>

    @VerifySignatureQualifier
    @Binds
    abstract fun signatureForVerifyProvider(signatureProvider: VerifySignatureProvider): SignatureProvider<PublicKey, Signature>

    @Binds
    abstract fun bindJwtParser(jwtParser: JWTParser): DataParser<String, DecodedJWT>

    @Binds
    abstract fun bindBase64Encoder(base64DataEncoder: Base64DataEncoder): DataEncoder<ByteArray, String>


    /**
     * These two bindings share the type Encryptor<String,String>, so without qualifiers Dagger
     * would report a duplicate binding. An unqualified Encryptor request finds no binding here.
     */
    @SHA256EncryptorQualifier
    @Binds
    abstract fun bindSha256Encryptor(shA256DataEncryptor: SHA256DataEncryptor):Encryptor<String,String>

    @EcEncryptorQualifier
    @Binds
    abstract fun bindAesEncryptor(aesEncryptor: AESEncryptor):Encryptor<String,String>


    @Binds
    abstract fun bindAndroidKeyProvider(uuidManagerImpl: UuidManagerImpl) :UuidManager<String>

    @Binds
    abstract fun bindUuidProvider(uuidProviderImpl: UuidProviderImpl) :UuidProvider<String>


    /**
     * Generic arguments are part of the binding key. A request for DataConvertor<ByteArray,
     * String> therefore never receives the Json convertor, and the reverse also holds.
     */
    @Binds
    abstract fun bindStringByteArrayConvertor(stringByteArrayConvertor: StringByteArrayConvertor) :DataConvertor<ByteArray, String>

    @Binds
    abstract fun bindJsonStringConvertor(jsonStringConvertor: JsonStringConvertor) :DataConvertor<Json, String>


    @Binds
    abstract fun bindJwtManager(jwtManagerImpl: JWTManagerImpl):JWTManager
}
