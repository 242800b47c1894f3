/*
 * Keeps string values encrypted with AES-GCM. Each key gets its own keystore secret under the same
 * alias. The store holds the Base64 ciphertext under the key and the Base64 IV under the key plus
 * "_iv". A read needs the ciphertext, the IV and the secret, and returns null if any is missing.
 */
package de.elnonix.flex.persistence

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

class EncryptedDataStoreImpl(
    private val keyStore: KeyStore,
    private val store: DataStoreDelegate
) : EncryptedDataStore, KeyValueStore by store {

    override fun getEncryptedString(key: String): String? {
        return store.getString(key, null)?.let { encrypted ->
            val ivString = store.getString("${key}_iv", null) ?: return null
            // A missing entry, or one that is not a secret key, yields null rather than an
            // exception.
            val keyEntry = keyStore.getEntry(key, null) as? KeyStore.SecretKeyEntry
            val secretKey = keyEntry?.secretKey ?: return null
            val encryptedBytes = Base64.decode(encrypted, Base64.DEFAULT)
            val iv = Base64.decode(ivString, Base64.DEFAULT)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
            // The value was Base64-encoded before encryption, so the decrypted bytes are
            // Base64-decoded once more to get the original text.
            val decryptedBytes = Base64.decode(cipher.doFinal(encryptedBytes), Base64.DEFAULT)
            String(decryptedBytes)
        }
    }

    override fun putEncryptedString(key: String, value: String?) {
        // Every write generates a fresh key under the alias key, replacing the old one, so the
        // stored ciphertext and IV always belong to the newest key.
        val keyGenerator = KeyGenerator.getInstance("AES", keyStore.provider)
        val keyGenParamSpec = KeyGenParameterSpec.Builder(key, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        keyGenerator.init(keyGenParamSpec)
        val secretKey = keyGenerator.generateKey()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed, so the cipher picks one, and it has to be saved for decryption.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val iv = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
        // A null value stores a null ciphertext, so later reads return null, though a key and IV
        // are still created and written.
        val encrypted = value?.toByteArray()?.let { rawValue ->
            Base64.encodeToString(
                cipher.doFinal(Base64.encode(rawValue, Base64.DEFAULT)),
                Base64.DEFAULT
            )
        }
        store.putString("${key}_iv", iv)
        store.putString(key, encrypted)
    }

    override fun clearAll() {
        // Keystore aliases are deleted for each stored key before the store is cleared, because
        // afterwards the keys could no longer be listed.
        store.getKeys().forEach { key ->
            keyStore.deleteEntry(key)
        }
        store.clear()
    }
}
