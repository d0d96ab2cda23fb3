/*
 * Common base for story sticker actions, each stream-serializable through Serializer.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer

abstract class StickerAction : Serializer.StreamParcelableAdapter()
