package com.vk.signtoken.client

/**
 * The client of the token signing service that VkClientAuthLib hands to the API config's anonymous
 * token provider (AnonymousTokenProvider). Nothing in the app calls a member of it: the signing
 * service and the anonymous token request are not part of this app, so it carries no state and
 * makes no request.
 */
class SignTokenClient
