package com.vk.api.generated.goodsOrders.dto

/**
 * Answer for an item about to be ordered. Its callers hand it on without reading its fields, so
 * the class declares none.
 */
class GoodsOrdersNewOrderItemDto
