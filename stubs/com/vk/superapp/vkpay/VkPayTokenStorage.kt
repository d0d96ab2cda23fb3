/*
 * Stand-in for the VK Pay SDK's token storage, which keeps the token that the pay service issues once its user signs in
 * to it. The app carries no VK Pay sign-in and no pay service stands behind it: no token is kept, so a page that asks
 * for its secure token is answered with none.
 */
package com.vk.superapp.vkpay

object VkPayTokenStorage {

    /** No pay service token is kept. */
    fun getAuthToken(): String? = null
}
