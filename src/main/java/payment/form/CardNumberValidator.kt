package payment.form

internal object CardNumberValidator {

    // The last two digits are a weighted checksum of the digits between the first one and them.
    private fun computeCheckSuffix(number: String): String {
        // For "4" + 4 digits + N digits + 2 check digits, this drops the leading 4 and the check
        // digits.
        val rule1stPart = number.drop(1).dropLast(2)
        val accountNumber = rule1stPart.take(4)
        val accountType = rule1stPart.drop(4)
        // Both parts are read right to left, with the 20 type digits weighted before the 10
        // account digits.
        return weightedSum(accountType.toDigitArray(20), accountNumber.toDigitArray(10))
                .padToTwoDigits()
    }

    // Weights start at 70 and each next one is the previous times 13 modulo 99.
    private fun weightedSum(array1: IntArray, array2: IntArray): Int {
        // The pair holds the current weight and the running sum; the result is always in 1..99.
        return (array1 + array2).fold(70 to 0) { pair, number ->
            pair.copy(
                    first = pair.first * 13 % 99,
                    second = pair.second + number * pair.first)
        }.second % 99 + 1
    }

    private fun Int.padToTwoDigits(): String {
        // Values 1..9 become "01".."09"; the checksum is never 0, so "00" can never match.
        val pad = if (this / 10 < 1) "0" else ""
        return "$pad$this"
    }

    // Digits from the end of the string, missing ones and zeros counted as 10.
    private fun String.toDigitArray(length: Int): IntArray {
        // Positions beyond the string are read as '0' and so also become 10.
        return IntArray(length) { 10 }.apply {
            forEachIndexed { index, _ ->
                val position = this@toDigitArray.length - 1 - index
                val char = if (position in this@toDigitArray.indices) this@toDigitArray[position] else '0'
                val num = char.toString().toIntOrNull() ?: 0
                this[index] = if (num == 0) 10 else num
            }
        }
    }

    @JvmStatic
    fun isValid(number: String?): Boolean {
        if (number == null) {
            return false
        }
        if (!CARD_NUMBER_PATTERN.matches(number)) {
            return false
        }
        val providedCheckSuffix = number.takeLast(2)
        // "00" is rejected up front since the computed suffix is never "00".
        if (providedCheckSuffix == "00") {
            return false
        }
        val expectedCheckSuffix = computeCheckSuffix(number)
        return providedCheckSuffix == expectedCheckSuffix
    }
}
