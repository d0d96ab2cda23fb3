/*
 * Phone helpers built on libphonenumber: splitting a number into its country and local part,
 * as-you-type formatting, and masking asterisks. One PhoneNumberUtil is created lazily under
 * double-checked locking. It loads metadata from app assets and falls back to class resources.
 * formatPhone can rewrite a leading country code according to PhoneFormatterMode before it feeds
 * characters to the formatter.
 */
package com.vk.auth.utils

import android.content.Context
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.MetadataLoader
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.vk.auth.enterphone.choosecountry.Country
import java.io.InputStream

object VkPhoneFormatUtils {
    /**
     * Volatile makes the lazily built instance visible to other threads in the unsynchronized
     * first check.
     */
    @Volatile
    private var phoneNumberUtil: PhoneNumberUtil? = null

    fun splitPhoneByCountry(
        countries: Collection<Country>,
        phone: String
    ): Pair<Country?, String> {
        // Only digits survive, so "+7 (900) 123" becomes "7900123" before prefixes are compared.
        var phoneClean = PhoneNumberUtil.normalizeDigitsOnly(phone)
        val countriesForPhone = countries.filter {
            phoneClean.startsWith(it.phoneCode)
        }
        // The longest matching code wins. With codes "1" and "1242", "12425551234" maps to "1242"
        // with "5551234" left over. With no match, the country is null and all digits are
        // returned.
        val countryForPhone = countriesForPhone.maxByOrNull { it.phoneCode.length }
        if (countryForPhone != null) {
            phoneClean = phoneClean.substring(countryForPhone.phoneCode.length)
        }
        return countryForPhone to phoneClean
    }

    /**
     * The default formatter is new and region-less on each call. A passed-in formatter keeps its
     * earlier input unless it is cleared.
     */
    fun formatPhone(
        context: Context,
        phone: String,
        formatter: AsYouTypeFormatter = getPhoneNumberUtil(context).getAsYouTypeFormatter(""),
        clearFormatter: Boolean = false,
        mode: PhoneFormatterMode = PhoneFormatterMode.DEFAULT
    ): String {
        var newPhone = phone

        // RUSSIAN_SPECIFIC turns "89001234567" into "+79001234567". Only the first matching code
        // is replaced, "+7..." is left alone, and DEFAULT has no codes, so nothing is rewritten.
        for (possibleCountryCode in mode.countryCodes) {
            if (phone.startsWith(prefix = possibleCountryCode)) {
                newPhone = phone.replaceFirst(
                    oldValue = possibleCountryCode,
                    newValue = mode.replaceWith,
                )
                break
            }
        }

        var result = ""
        var formatFailed = false
        try {
            for (c in newPhone) {
                // Other characters are skipped, and result holds the formatter's latest output, so
                // input without digits returns an empty string.
                if (c.isDigit() || c == '+') {
                    // An exception from inputDigit counts the same as a null result and stops
                    // formatting.
                    val formatted = runCatching { formatter.inputDigit(c) }.getOrNull()
                    if (formatted != null) {
                        result = formatted
                    } else {
                        formatFailed = true
                        break
                    }
                }
            }
        } finally {
            // On failure the formatter is cleared below instead, outside runCatching.
            if (clearFormatter && !formatFailed) {
                runCatching { formatter.clear() }
            }
        }

        // Если форматтер не смог принять символ, возвращаем телефон без форматирования
        if (formatFailed) {
            if (clearFormatter) {
                formatter.clear()
            }
            // Returns the phone after the country-code rewrite, but without any formatting.
            return newPhone
        }

        return result
    }

    fun getPhoneNumberUtil(context: Context): PhoneNumberUtil =
        phoneNumberUtil ?: synchronized(this) {
            phoneNumberUtil ?: run {
                // The metadata source keeps only the application context, so the cached instance
                // never holds the caller's context.
                val phoneNumberUtil = PhoneNumberUtil.createInstance(AssetMetadataSource(context))
                this.phoneNumberUtil = phoneNumberUtil
                phoneNumberUtil
            }
        }

    /**
     * Replaces every asterisk. A null phone stays null.
     */
    fun maskWithMiddleDots(phone: String?): String? = phone?.replace('*', '·')

    fun maskWithBullets(phone: String?): String? = phone?.replace('*', '•')

    /**
     * countryCodes are checked in list order against the raw input, and the first match is
     * replaced by replaceWith.
     */
    enum class PhoneFormatterMode(
        val countryCodes: List<String>,
        val replaceWith: String
    ) {

        DEFAULT(
            countryCodes = emptyList(),
            replaceWith = "",
        ),
        RUSSIAN_SPECIFIC(
            countryCodes = listOf("7", "8"),
            replaceWith = "+7",
        )
    }

    /**
     * Источник метаданных телефонных номеров из assets приложения.
     */
    private class AssetMetadataSource(context: Context) : MetadataLoader {
        private val appContext = context.applicationContext

        /**
         * A requested path like "a/b/name" opens "phone-metadata/name" from assets. Any exception
         * falls back to the class resource at the full path, which can be null.
         */
        override fun loadMetadata(metadataFileName: String): InputStream? {
            return try {
                // Извлекаем только имя файла
                val fileName = metadataFileName.split('/').last()
                // Открываем из assets/phone-metadata/
                appContext.assets.open("phone-metadata/$fileName")
            } catch (e: Exception) {
                // Фоллбэк на ресурсы класса
                AssetMetadataSource::class.java.getResourceAsStream(metadataFileName)
            }
        }
    }
}
