/*
 * Sealed Parcelable root shared by every view item class below.
 */
package ru.quasano.money.catalog.lifestyle.presentation.adapter

import android.os.Parcelable

sealed class CatalogLifecycleViewItem : Parcelable
