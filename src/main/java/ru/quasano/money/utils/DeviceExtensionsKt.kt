package ru.quasano.money.utils

import android.content.Context

/**
 * @return true if running on Yandex device. Otherwise false.
 */
fun Context.isYandexPhone(): Boolean = packageManager.hasSystemFeature("com.yandex.software.yphone")
