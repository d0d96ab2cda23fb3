package ru.quasano.money.core.utils

import java.util.Locale

/**
 * Languages the application and the API support, with their ISO 639-1 codes.
 */
enum class Language(@JvmField val iso6391Code: String) {
    RUSSIAN("ru"),
    ENGLISH("en");

    companion object {

        /**
         * Language of the device locale; a language that is not supported gives [ENGLISH].
         */
        @JvmStatic
        fun getDefault(): Language = getSupported(Locale.getDefault().language)

        /**
         * Language with the given ISO 639-1 code (case is ignored); an unknown or null code gives
         * [ENGLISH].
         */
        @JvmStatic
        fun getSupported(iso6391Code: String?): Language =
            entries.firstOrNull { it.iso6391Code.equals(iso6391Code, ignoreCase = true) } ?: ENGLISH
    }
}
