/*
 * Matches 11 to 26 digits in total, starting with 4.
 */
package payment.form

val CARD_NUMBER_PATTERN = """([4])([0-9]{4})([0-9]{4,19})([0-9]{2}$)""".toRegex()
