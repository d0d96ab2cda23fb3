/*
 * Tags a VkOAuthService with one of four actions; the field is private, so subclasses only pass
 * the service to the base constructor.
 */
package com.vk.auth.oauth

sealed class OAuthServiceAction(private val service: VkOAuthService) {

    class Login(service: VkOAuthService) : OAuthServiceAction(service)

    class Authorize(service: VkOAuthService) : OAuthServiceAction(service)

    class Link(service: VkOAuthService) : OAuthServiceAction(service)

    class Unlink(service: VkOAuthService) : OAuthServiceAction(service)

}
