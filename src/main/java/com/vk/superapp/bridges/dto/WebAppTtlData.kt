package com.vk.superapp.bridges.dto

import com.vk.superapp.api.dto.app.WebApiApplication

/**
 * ttl pairs a lifetime value with the application it applies to.
 */
class WebAppTtlData(val webApiApplication: WebApiApplication, val ttl: Int)
