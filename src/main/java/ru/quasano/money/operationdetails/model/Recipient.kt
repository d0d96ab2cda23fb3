package ru.quasano.money.operationDetails.model

import android.os.Parcelable

/**
 * Информация о получателе.
 */
internal sealed class Recipient : Parcelable
