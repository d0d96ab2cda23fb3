package com.vk.api.generated.goodsOrders.dto

/**
 * Answer for a goods item of a mini app. Its callers hand it on without reading its fields, so
 * the class declares none.
 */
class GoodsOrdersGoodItemDto
