/*
 * Plays Android's key store provider on the JVM host. Registering it maps the key store type
 * "AndroidKeyStore" and the AES key generator to the nested Store and Generator. Generator makes a
 * key sized by the KeyGenParameterSpec it was initialised with and files it under that spec's
 * alias in the companion's map. Store answers lookups, listing and deletion from that same map, so
 * the keys live only in memory, shared by every instance, until the JVM ends.
 */
package ru.quasano.money

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidParameterException
import java.security.Key
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The phone's Android key store, which the host lacks ([ProgramRun.installPhoneParts] installs it): the AES keys that
 * its key generator makes for an alias, kept for the run.
 */
class AndroidKeyStore : Provider("AndroidKeyStore", 1.0, "AES keys kept for the run") {

    /**
     * A provider names each implementation by its class name, and the JCA creates these nested
     * classes by reflection on getInstance.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * Loading and storing ignore the stream and password: nothing is read or written, so the
         * entries are exactly what the map holds.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The password is ignored, and a key that is not a SecretKey fails the cast with a
         * ClassCastException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw KeyStoreException("AES keys only")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw KeyStoreException("AES keys only")
        /**
         * No certificate entries exist, so every certificate lookup answers null or false.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
    }

    class Generator : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec
        /**
         * Only a KeyGenParameterSpec carries the alias and the size, so initialising without one
         * is refused.
         */
        override fun engineInit(random: SecureRandom?) = throw InvalidParameterException("a KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw InvalidParameterException("a KeyGenParameterSpec is needed")
        /**
         * Any other spec type fails this cast, and generating before this call throws because spec
         * is still unset.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        /**
         * For a spec with alias "k" and key size 256, a 256-bit AES key is returned and stored as
         * keys["k"], which Store.engineGetKey then returns.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey().also { keys[spec.keystoreAlias] = it }
    }

    private companion object {
        /**
         * Static, so a key outlives the Generator that made it and any Store sees it.
         */
        val keys = ConcurrentHashMap<String, SecretKey>()
    }
}
