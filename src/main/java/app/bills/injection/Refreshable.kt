package app.bills.injection

/**
 * Умеет обновлять свои данные.
 */
internal interface Refreshable {

    /**
     * Обновить данные.
     */
    fun refresh()
}
