package com.vk.api.generated.esia.dto

/**
 * Answer of esia.getEsiaUserInfo. Its callers hand the answer on without reading its fields, so
 * the class declares none.
 */
class EsiaGetEsiaUserInfoResponseDto
