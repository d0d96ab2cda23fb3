package app.budget.category

/**
 * Модель элемента категории бюджета
 * @property categoryName название категории бюджета
 * @property categoryId идентификатор категории бюджета
 * @property color Цвет категории бюджета
 */
data class BudgetCategoryItem(
    val categoryId: String?,
    val categoryName: String?,
    val color: String
)
