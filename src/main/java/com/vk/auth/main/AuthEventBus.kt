/*
 * Holds a single top-level relay typed to PhoneChangedEvent, so every user in the process shares
 * this one instance.
 */
package com.vk.auth.main

import com.vk.rx.SubjectRelay

val authEvents = SubjectRelay<PhoneChangedEvent>()
