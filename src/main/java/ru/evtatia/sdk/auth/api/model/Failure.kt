package ru.evtatia.sdk.auth.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description of the failures the auth SDK returns from its network exchanges; callers receive it as the
 * exception of a failed [Result] and pass it on in intents.
 */
@Parcelize
sealed class Failure : Throwable(), Parcelable
