package app.bonus.input

/**
 * Заголовок и сообщение способа подтверждения.
 *
 * @param title заголовок
 * @param message текст сообщения
 */
class CardViewModel(
    val title: String,
    val message: String
) : InputModel
