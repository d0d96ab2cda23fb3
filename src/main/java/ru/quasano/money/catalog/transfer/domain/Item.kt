/*
 * Sealed Parcelable base type that every transfer catalog list entry extends.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcelable

sealed class Item : Parcelable
