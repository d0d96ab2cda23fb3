package com.vk.auth.utils

import android.util.Base64
import java.security.SecureRandom

/**
 * Генератор случайных строк
 */
class RandomStringGenerator {
    
    /**
     * Генерирует случайную строку из 32 байт в base64
     */
    fun generateRandomString(): String {
        val randomBytes = ByteArray(32)
        // 32 random bytes encode to 43 URL-safe characters without padding or line breaks, so the
        // result can go into a URL as is.
        SecureRandom().nextBytes(randomBytes)
        return Base64.encodeToString(randomBytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }
}
