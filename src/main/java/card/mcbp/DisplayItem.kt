package card.mcbp

/**
 * Интерфейс для отображения элементов
 */
interface DisplayItem {
    /**
     * Общедоступный метод [getDisplayName]
     *
     */
    val displayName: String
    /**
     * Общедоступный метод [getDescription]
     *
     */
    val description: String?
}
