/*
 * Merges AuthSessionInfo and Parcelable into one type with no members of its own.
 */
package ru.quasano.money.auth.model

import android.os.Parcelable
import auth.flow.AuthSessionInfo

interface ParcelableAuthManagerAccount : AuthSessionInfo, Parcelable
