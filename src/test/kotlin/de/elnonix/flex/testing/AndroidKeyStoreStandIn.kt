// Test setup only: Robolectric has no Android Keystore, so this registers a JCA provider named
// "AndroidKeyStore" with an in-memory key store and an AES key generator that takes the alias
// from a KeyGenParameterSpec (read by reflection, so it works in every Robolectric sandbox).
package de.elnonix.flex.testing

import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Holds one map, `keys`, that both Store and Generator read and write, so a key generated under an
 * alias can be fetched through any KeyStore instance of this provider until the JVM ends or the
 * alias is deleted.
 */
object AndroidKeyStoreStandIn {
    private const val NAME = "AndroidKeyStore"
    /**
     * The LinkedHashMap keeps insertion order, so engineAliases lists aliases in the order they
     * were first stored; the synchronized wrapper lets calls from different threads share the map.
     */
    private val keys = Collections.synchronizedMap(LinkedHashMap<String, SecretKey>())

    /** Registers the provider once per JVM. */
    fun install() {
        // The lookup by name means a second call adds no duplicate. addProvider puts the provider
        // last, so a plain getInstance("AES") still resolves to an earlier provider, and the
        // Generator is reached when a caller names this provider.
        if (Security.getProvider(NAME) == null) Security.addProvider(KeystoreProvider())
    }

    private class KeystoreProvider : Provider(NAME, "1.0", "In-memory Android Keystore for tests") {
        init {
            // Each Service overrides newInstance to build its Spi directly, so the JCA never has
            // to create the private nested classes by reflection from their names.
            putService(object : Service(this, "KeyStore", NAME, Store::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = Store()
            })
            putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = Generator()
            })
        }
    }

    private class Generator : KeyGeneratorSpi() {
        /**
         * Set only by the spec init below and null until then; it is kept between generateKey
         * calls.
         */
        private var alias: String? = null
        /**
         * This and the keysize init ignore their arguments and leave `alias` as it was, so
         * generating after only these inits fails at requireNotNull.
         */
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any spec class with a getKeystoreAlias method works, because the call goes by name;
            // a spec without it throws NoSuchMethodException.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        override fun engineGenerateKey(): SecretKey {
            // Always 256 bits, whatever the spec asks. Because this provider sits last,
            // getInstance("AES") here picks an earlier AES provider rather than this Generator
            // again.
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            // A second key under the same alias replaces the first.
            keys[requireNotNull(alias)] = key
            return key
        }
    }

    private class Store : KeyStoreSpi() {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Only SecretKey entries can be stored; any other Key fails the cast with
         * ClassCastException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * toList copies the keys, so later changes to the map do not affect an enumeration already
         * handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing, so load(null) succeeds and the contents live only in memory.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }
}
