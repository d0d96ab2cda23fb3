package com.vk.core.preference.crypto

import android.content.Context
import com.vk.core.preference.Preference
import java.util.concurrent.Executor

/**
 * Holds the encryption of the SDK's encrypted preferences ([EncryptedPreference]): set up by
 * [init] according to the [EncryptionConfig] given before.
 */
object EncryptedPreferencesHelper {

    /**
     * Whether encrypted preferences are encrypted at all; debug builds may turn it off to read
     * the stored values.
     */
    data class EncryptionConfig(val isEnabled: Boolean = true)

    @Volatile
    private var config = EncryptionConfig()

    /**
     * The encryption of the encrypted preferences; null before [init] or when it is turned off.
     */
    @Volatile
    var encryption: Preference.Encryption? = null
        private set

    @JvmStatic
    fun setEncryptionConfig(config: EncryptionConfig) {
        this.config = config
    }

    /**
     * Sets up the encryption when the config enables it; its key store key is made on
     * [executor], off the calling thread.
     */
    @JvmStatic
    fun init(context: Context, executor: Executor) {
        if (!config.isEnabled) {
            encryption = null
            return
        }
        val keyStoreEncryption = KeyStoreEncryption(context.packageName + KEY_ALIAS_SUFFIX)
        encryption = keyStoreEncryption
        executor.execute { keyStoreEncryption.prepareKey() }
    }

    private const val KEY_ALIAS_SUFFIX = ".vk_encrypted_prefs_key"
}
