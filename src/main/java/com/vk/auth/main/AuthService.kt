/*
 * Declares an empty interface, which is what AuthServiceFactory returns.
 */
package com.vk.auth.main

interface AuthService {

}
