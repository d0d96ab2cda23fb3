package app.sbp.banks

import app.common.messages.FailureMessageProvider

/**
 * Screen texts for the SBP bank list, together with the failure messages it inherits.
 */
interface SbpBankTexts : FailureMessageProvider {

    /**
     * Заголовок экрана без отображения банка по умолчанию
     */
    val defaultTitle: String

    /**
     * Заголовок экрана с предыдущим выбранным банком по умолчанию
     */
    val titleWithDefaultBank: String
}
