package app.bonus.input

/**
 * Описание вида ввода.
 *
 * @param inputType тип ввода
 * @param answerLength длина ответа
 * @param repeatable флаг повторного ввода
 * @see TextAnswer
 */
class InputSpec(
    val inputType: Int,
    val answerLength: Int?,
    val repeatable: Boolean
) : InputModel
