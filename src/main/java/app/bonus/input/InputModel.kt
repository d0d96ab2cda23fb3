package app.bonus.input

/**
 * Модель одной части экрана ввода, которую показывает
 * [app.auth.injectors.ViewModelConsumer].
 *
 * @see InputSpec
 * @see TextAnswer
 * @see CardViewModel
 */
interface InputModel
