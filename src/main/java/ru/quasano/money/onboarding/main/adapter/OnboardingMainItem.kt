/*
 * Sealed Parcelable root of the onboarding main list items, and each subclass parcels itself.
 */
package ru.quasano.money.onboarding.main.adapter

import android.os.Parcelable

sealed class OnboardingMainItem : Parcelable
