package com.vk.api.generated.esia.dto

/**
 * Answer of esia.checkEsiaLink. Its callers only wait for the answer and read none of its fields,
 * so the class declares none.
 */
class EsiaCheckEsiaLinkResponseDto
