package app.budget.category

import androidx.annotation.ColorInt

/**
 * Модель элемента категории бюджета
 * @property categoryName название категории бюджета
 * @property categoryId идентификатор категории бюджета
 * @property color Цвет категории бюджета в int
 */
data class BudgetCategoryItemViewEntity(
    val categoryId: String?,
    val categoryName: String,
    @ColorInt val color: Int
)
