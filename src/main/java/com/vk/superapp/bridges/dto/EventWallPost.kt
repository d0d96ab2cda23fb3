/*
 * Identifies a wall post by its id and owner UserId; both fields are mutable.
 */
package com.vk.superapp.bridges.dto

import com.vk.dto.common.id.UserId

data class EventWallPost(var postId: Int, var ownerId: UserId)
