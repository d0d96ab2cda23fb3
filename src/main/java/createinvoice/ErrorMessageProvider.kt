package createinvoice

/**
 * Предоставляет текст с ошибкой
 */
interface ErrorMessageProvider {

    /**
     * @return информационный текст об отсутствии интернет соединения
     */
    fun getNetworkErrorText(): CharSequence

    /**
     * @return информационный текст о технической ошибке
     */
    fun getTechnicalErrorText(): CharSequence
}
