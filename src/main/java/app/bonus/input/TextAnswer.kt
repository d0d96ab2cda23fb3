package app.bonus.input

/**
 * Текстовое представление ответа.
 *
 * @see InputSpec
 */
class TextAnswer(val text: CharSequence?) : InputModel
