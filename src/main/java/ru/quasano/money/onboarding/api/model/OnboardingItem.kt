/*
 * Sealed parcelable root for the onboarding recommendation items.
 */
package ru.quasano.money.onboarding.api.model

import android.os.Parcelable

sealed class OnboardingItem: Parcelable
