/*
 * Formats a DateTime as a relative date title through DateFormatter.
 */
package app.utils.extensions

import android.content.Context
import app.datetime.format.DateFormatter
import datetime.DateTime

fun DateTime.toTitle(context: Context): String = DateFormatter.formatRelativeDate(context, this)
