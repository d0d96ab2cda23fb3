package ru.quasano.money.operationDetails.model

import android.os.Parcelable

/**
 * Информация о получателе.
 */
sealed class Recipient : Parcelable
