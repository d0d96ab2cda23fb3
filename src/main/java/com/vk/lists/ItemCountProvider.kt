/*
 * Contract reporting how many items something currently holds through getItemCount.
 */
package com.vk.lists

interface ItemCountProvider {
    fun getItemCount(): Int
}
