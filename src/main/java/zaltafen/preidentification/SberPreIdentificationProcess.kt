package zaltafen.preidentification

import ru.quasano.money.zaltaFen.api.model.SberPreIdentificationProcessStage

/**
 * Процесс предидентификации.
 *
 * Содержит в себе переменную состояния [SberPreIdentificationProcessStage].
 */
sealed class SberPreIdentificationProcess {
    /**
     * Subtypes with a default stage fix it to one value; Abort, Redirect and FillingAdditionalData
     * take it from the response instead.
     */
    abstract val stage: SberPreIdentificationProcessStage
}
