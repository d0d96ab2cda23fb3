/*
 * Shared base for story stickers, each carrying a transform and a delete flag.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer

abstract class WebSticker(
    open val transform: WebTransform,
    open val canDelete: Boolean
) : Serializer.StreamParcelableAdapter()
