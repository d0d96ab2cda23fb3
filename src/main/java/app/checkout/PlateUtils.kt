package app.checkout

import java.util.Locale

/**
 * Text rules of vehicle plates and vehicle documents. Only the twelve letters that look the same in
 * Cyrillic and Latin are used there, so a Latin spelling is read as its Cyrillic twin.
 */
object PlateUtils {

    private const val LATIN_LETTERS = "ABEKMHOPCTYX"
    private const val CYRILLIC_LETTERS = "АВЕКМНОРСТУХ"

    /**
     * A car plate: a letter, three digits, two letters and a region code of two or three digits,
     * for example А123ВС77.
     */
    private val PLATE_PATTERN = Regex("[$CYRILLIC_LETTERS]\\d{3}[$CYRILLIC_LETTERS]{2}\\d{2,3}")

    /**
     * Upper-cases [text] and replaces the Latin plate letters with their Cyrillic twins; other
     * characters stay as they are. Null stays null.
     */
    @JvmStatic
    fun toCyrillic(text: String?): String? {
        if (text == null) {
            return null
        }
        val result = StringBuilder(text.length)
        for (c in text.uppercase(Locale.ROOT)) {
            val index = LATIN_LETTERS.indexOf(c)
            result.append(if (index >= 0) CYRILLIC_LETTERS[index] else c)
        }
        return result.toString()
    }

    /**
     * True when every character of [text] is a digit or a plate letter in either alphabet, in
     * either case.
     */
    @JvmStatic
    fun isAllowedText(text: String): Boolean {
        for (c in text.uppercase(Locale.ROOT)) {
            if (!(c in '0'..'9' || LATIN_LETTERS.indexOf(c) >= 0 || CYRILLIC_LETTERS.indexOf(c) >= 0)) {
                return false
            }
        }
        return true
    }

    /**
     * True when [plate], read in Cyrillic, is a whole car plate.
     */
    @JvmStatic
    fun isValidPlate(plate: String): Boolean = PLATE_PATTERN.matches(toCyrillic(plate)!!)
}
