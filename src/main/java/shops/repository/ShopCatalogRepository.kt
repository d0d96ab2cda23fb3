package shops.repository

import api.result.Outcome
import app.shopping.mapper.Category
import app.shopping.mapper.ShopArticleSearchResponse
import app.shopping.mapper.ShopCatalog
import app.shopping.mapper.ShopDetails
import app.shopping.mapper.ShopsArticlesViewHistory
import ru.quasano.money.shopping.domain.Article
import ru.quasano.money.shopping.domain.ShopArticleSearchResponseFields
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.domain.ShopCatalogResponseFields
import ru.quasano.money.shopping.domain.ShopCatalogSortBy

/**
 * Catalog, article, shop and category access; every call is suspending and wraps its result in an
 * Outcome instead of throwing.
 */
interface ShopCatalogRepository {

    /**
     * Метод для получения полной информации по товару маркета
     */
    suspend fun getArticle(id: String): Outcome<Article>

    /**
     * Пагинированный список товаров маркета
     *
     * @param articlesAfter — курсор для пагинации списков
     * @param articlesLimit — максимальное количество элементов маркетплейса
     */
    suspend fun getArticles(
        articlesAfter: String?,
        articlesLimit: Int?
    ): Outcome<ShopsArticlesViewHistory>

    /**
     * Пагинированый каталог магазинов.
     *
     * @param fields list of fields
     * @param categoryId based category
     * @param flags shop category filter
     * @param sortBy sorting list by any value
     * @param articlesAfter — курсор для пагинации списков
     * @param articlesLimit — лимит на размер страницы
     */
    suspend fun getShopsCatalog(
        fields: List<ShopCatalogResponseFields>,
        categoryId: String? = null,
        flags: List<ShopCatalogFilterFlags>? = null,
        sortBy: ShopCatalogSortBy? = null,
        articlesAfter: String? = null,
        articlesLimit: Int? = null
    ): Outcome<ShopCatalog>

    /**
     * Returns the details of one shop by its id.
     */
    suspend fun getShopDetails(id: String): Outcome<ShopDetails>

    /**
     * Пагинированый список категорий.
     *
     * @param fields list of fields, [ShopCatalogResponseFields.CATEGORIES] by default
     * @param categoryId based category
     * @param flags shop category filter
     * @param sortBy sorting list by any value
     * @param articlesAfter — курсор для пагинации списков
     * @param articlesLimit — лимит на размер страницы
     */
    suspend fun getCategories(
        fields: List<ShopCatalogResponseFields> = DefaultCatalogFields.defaultFields,
        categoryId: String? = null,
        flags: List<ShopCatalogFilterFlags>? = null,
        sortBy: ShopCatalogSortBy? = null,
        articlesAfter: String? = null,
        articlesLimit: Int? = null
    ): Outcome<List<Category>>


    /**
     * Метод возвращает пагинированный список товаров
     * @param query — строка поискового запроса
     * @param fields — поля ответа, которые нужно вернуть в ответе
     * @param categories — список категорий, среди которых работает поиск
     * @param flags — список фильтров по полям Article
     * @param sortBy — порядок сортировки результатов
     * @param articlesAfter — курсор для пагинации списков
     * @param articlesLimit — лимит на размер страницы
     */
    suspend fun getShopsArticlesSearch(
        query: String,
        fields: List<ShopArticleSearchResponseFields>,
        categories: List<String>? = null,
        flags: List<ShopCatalogFilterFlags>? = null,
        sortBy: ShopCatalogSortBy? = null,
        articlesAfter: String? = null,
        articlesLimit: Int? = null
    ): Outcome<ShopArticleSearchResponse>
}
