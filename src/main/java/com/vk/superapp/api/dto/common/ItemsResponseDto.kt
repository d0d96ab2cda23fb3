package com.vk.superapp.api.dto.common

/**
 * One page of a list the API returns: the items of the page and [count], the total number of
 * items over all pages (paginated lists stop loading once they hold that many).
 */
data class ItemsResponseDto<T>(
    val count: Int,
    val items: List<T>
)
