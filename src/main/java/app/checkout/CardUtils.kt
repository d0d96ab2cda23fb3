package app.checkout

import com.yandex.money.api.model.CardBrand

object CardUtils {
  /**
   *
   * Маскирует PAN ввиде *.  Маскируются цифры с 7 по 12 включительно
   * @param pan Номер карты
   * @return masked PAN
   */
  fun maskPan(pan: String): String {
    // Indices 6..lastIndex-4 are masked, keeping the first six and last four characters.
    // Whitespace keeps its place and still counts toward the index.
    val maskedPan = pan.mapIndexed { i, c ->
      if (i in 6..pan.lastIndex - 4 && !c.isWhitespace()) '*' else c
    }
      .joinToString("")
    // Puts a space before every fourth character, including the first. "4111111111111111" becomes
    // " 4111 11** **** 1111", with a leading space.
    return maskedPan.mapIndexed { i, c ->
      if (i % 4 == 0)
        " $c"
      else c
    }.joinToString("")
  }

  fun detectBrand(pan: String?): CardBrand {
    // Only the first character is checked, so null or empty input gives UNKNOWN.
    return when (pan?.firstOrNull()) {
      '4' -> CardBrand.VISA
      '5' -> CardBrand.MASTER_CARD
      '2' -> CardBrand.MIR
      else -> CardBrand.UNKNOWN
    }
  }

  /**
   * Проверка карты по бренду и дате.
   * @param cardNumber Номер карты.
   * @return true - если карта Visa или MasterCard и дата приходится на 2022 год или на 2023 год до декабря, иначе false
   */
  fun isCardValid(year: Int, month: Int, cardNumber: String?): Boolean {
    val isDateValid = year == 2022 || (year == 2023 && month < 12)
    val brand = detectBrand(cardNumber)
    // MIR and UNKNOWN never pass, whatever the date.
    return isDateValid && (brand == CardBrand.VISA || brand == CardBrand.MASTER_CARD)
  }
}
