/*
 * Marker type; MultiAccountSwipeCallback allows a left swipe only on holders that implement it.
 */
package com.vk.auth.multiaccount

internal interface SwipeableViewHolder
