/*
 * Declares a singleton object with no members or state.
 */
package com.vk.auth.changepassword

object PasswordChangeSentinel
