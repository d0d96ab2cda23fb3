package app.result

/**
 * Пустая заглушка-результат обработки.
 */
object ResultProcessingEmpty : ResultProcessing()
