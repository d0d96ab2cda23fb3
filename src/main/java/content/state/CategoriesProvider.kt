package content.state

import app.shopping.categories2.CategoryViewItem

/**
 * Источник данных для отображения категорий.
 */
interface CategoriesProvider {

    /**
     * Список данных для плейсхолдеров
     */
    val placeholders: List<CategoryViewItem.CategoryLoadingItem>

    /**
     * Список данных для отображения категорий
     */
    val categories: List<CategoryViewItem.CategoryDefaultItem>
}
