/*
 * Names the response fields of a shop article search as JSON strings such as Articles, each mapped
 * to one constant.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Поля ответа.
 */
enum class ShopArticleSearchResponseFieldsApi {
    /**
     * Товары.
     */
    @JsonProperty("Articles")
    ARTICLES,
    /**
     * Общее количество товаров по запросу.
     */
    @JsonProperty("ArticlesTotalCount")
    ARTICLES_TOTAL_COUNT,
    /**
     * Иерархия категорий.
     */
    @JsonProperty("CategoryHierarchy")
    CATEGORY_HIERARCHY,
    /**
     * Read for unrecognized field names only when the mapper enables unknown-enum defaults.
     */
    @JsonEnumDefaultValue
    UNKNOWN_ENUM,
}
