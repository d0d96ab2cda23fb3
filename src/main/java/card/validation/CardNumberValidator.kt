/*
 * Decides whether a card number passes length, digit-range and Luhn checks. isValid turns each
 * character into its numeric value and hands the array to isValidDigits, which runs the checks in
 * that order and stops at the first failure.
 */
package card.validation

object CardNumberValidator {
    fun isValid(pan: String?): Boolean {
        if (pan == null) {
            return false
        }
        val size = pan.length
        val digits = IntArray(size)

        for (i in 0 until size) {
            // getNumericValue gives -1 for symbols and 10 or more for letters, so the range check
            // below rejects them.
            digits[i] = Character.getNumericValue(pan[i])
        }

        return isValidDigits(digits)
    }

    fun isValidDigits(panDigits: IntArray?): Boolean {
        if (panDigits == null) {
            return false
        }
        if (!isValidLength(panDigits.size)) {
            return false
        }
        for (i in panDigits) {
            if (i < 0 || i > 9) {
                return false
            }
        }
        return luhnCheck(panDigits)
    }

    private fun isValidLength(size: Int): Boolean {
        // Accepts 13 through 19 digits inclusive.
        return 13 <= size && size < 20
    }

    /**
     * Walks from the rightmost digit and doubles every second one, e.g. 7 gives 14 and adds
     * 14-9=5.
     */
    private fun luhnCheck(digits: IntArray): Boolean {
        var sum = 0
        // sum
        for (i in digits.indices) {
            val k = digits.size - i - 1
            if (i % 2 == 1) {
                val multiplied = digits[k] * 2
                sum += if (multiplied > 9) multiplied - 9 else multiplied
            } else {
                sum += digits[k]
            }
        }
        // compare
        return sum % 10 == 0
    }
}
