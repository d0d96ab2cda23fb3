/*
 * Holds one process-wide relay of untyped events, reached from Java as PasswordChangeEvents.
 */
@file:JvmName("PasswordChangeEvents")

package com.vk.auth.changepassword

import com.vk.rx.SubjectRelay

val events = SubjectRelay<Any>()
