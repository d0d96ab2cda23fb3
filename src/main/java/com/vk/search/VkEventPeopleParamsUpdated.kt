package com.vk.search

import com.vk.search.models.VkPeopleSearchParams

/**
 * Posted when the people search filters change to [params]; the results are loaded again when
 * [shouldReload] holds.
 */
class VkEventPeopleParamsUpdated(
    val params: VkPeopleSearchParams,
    val shouldReload: Boolean,
)
