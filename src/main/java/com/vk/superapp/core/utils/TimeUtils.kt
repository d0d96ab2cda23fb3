package com.vk.superapp.core.utils

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.text.DateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /**
     * The date and time of [timeSeconds] (Unix time in seconds), written in the locale of
     * [resources].
     */
    @JvmStatic
    fun formatTime(timeSeconds: Int, resources: Resources): String {
        val locale = ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)
            .format(Date(timeSeconds * 1000L))
    }
}
