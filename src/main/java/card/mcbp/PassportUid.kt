package card.mcbp

/**
 * Класс для работы с паспортными юидами
 *
 * @property value значение идентификатора
 */
data class PassportUid(val value: Long)
