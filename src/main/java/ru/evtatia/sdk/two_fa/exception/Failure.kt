package ru.evtatia.sdk.two_fa.exception

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description of various failures related to network exchange status.
 *
 */
@Parcelize
sealed class Failure : Throwable(), Parcelable
