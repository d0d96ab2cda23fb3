package com.vk.superapp.api.dto.geo.coder

/**
 * Base class for geocoding responses
 */
sealed class GeoCodingResponseBase
