/*
 * Holds the length threshold the detection watcher uses.
 */
@file:JvmName("PhoneNumberDetectionWatcherKt")

package ru.quasano.money.core.utils.text.phone

internal const val MOBILE_PHONE_DETECTION_LENGTH = 4
