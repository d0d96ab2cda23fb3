package app.checkout

internal object UinValidator {

  /**
   * The weights 1..10 repeat for positions past the tenth. For a 24-digit body, position 10 gets
   * weight 1 again.
   */
  private val weights = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)

  /**
   * Проверяет контрольную сумму введенного УИН.
   * @param uin УИН плательщика.
   * @return True, если сумма совпала, False в противном случае.
   */
  private fun checkChecksum(uin: String): Boolean {
    var isValid = true
    val m = uin.length
    // The last digit is the check digit. Only the digits before it are weighted.
    val checksum = uin[m - 1].toString().toInt()
    val uinString = uin.substring(0, uin.length - 1)

    var sum = 0
    var i = 0
    for (c in uinString) {
      val value = c.toString().toInt()
      sum += value * weights[i++ % weights.size]
    }

    val digit = sum % 11

    // A remainder of 10 cannot match a single check digit, so it triggers a second pass instead of
    // failing.
    if (digit != checksum) {
      if (digit == 10) {
        sum = 0
        i = 0
        for (c in uinString) {
          val value = c.toString().toInt()
          // Второй проход использует веса, сдвинутые на две позиции
          sum += value * weights[(i++ + 2) % weights.size]
        }

        // If the shifted pass also leaves 10, the check digit must be 0.
        isValid = when (sum % 11) {
          10 -> checksum == 0
          else -> sum % 11 == checksum
        }
      } else {
        isValid = false
      }
    }

    return isValid
  }

  /**
   * Валидность УИН.
   * @param uin УИН плательщика.
   * @return True, если валидность подтверждена, false в противном случае.
   */
  @JvmStatic
  fun isValid(uin: String?): Boolean {
    if (uin != null) {
      // Only 20- or 25-digit strings are checked. Null, other lengths and non-digits give false.
      if (uin.length != 20 && uin.length != 25) return false
      for (c in uin) {
        if (!c.isDigit()) {
          return false
        }
      }

      // Если все символы нули, то это не УИН
      uin.forEach {
        // Returns on the first non-zero digit. An all-zero string falls through to false.
        if (it != '0')
          return checkChecksum(uin)
      }
    }
    return false
  }
}
