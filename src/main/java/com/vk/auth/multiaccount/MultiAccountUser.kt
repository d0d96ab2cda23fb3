/*
 * Models an account in one of four states (normal, needing validation, deleted or banned), each
 * carrying the shared MultiAccountUserData plus state-specific fields. Every subclass writes
 * itself in serializeTo and is rebuilt by its companion CREATOR, which must read the same values
 * in the same order: data first, then any extra field. A required value that reads back as null
 * makes the !! operator throw instead of building a partial object.
 */
package com.vk.auth.multiaccount

import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField

/**
 * data is open so each data-class subclass can redeclare it as its own constructor property, which
 * puts it into that subclass's generated equals, hashCode and copy.
 */
sealed class MultiAccountUser(open val data: MultiAccountUserData) : Serializer.StreamParcelableAdapter() {

    data class Normal(
        override val data: MultiAccountUserData
    ) : MultiAccountUser(data) {
        override fun serializeTo(s: Serializer) {
            // Normal has no extra state, so its stream holds only the user data.
            s.writeStreamParcelable(data)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<Normal> {
                override fun createFromSerializer(s: Serializer): Normal {
                    val data = s.readStreamParcelable<MultiAccountUserData>(MultiAccountUserData::class.java.classLoader)!!
                    return Normal(data)
                }

                // Builds an array of i null slots for the serializer to fill.
                override fun newArray(i: Int): Array<Normal?> = arrayOfNulls(i)
            }
        }
    }

    data class ValidationRequired(
        override val data: MultiAccountUserData,
        private val validationType: ValidationRequiredType
    ) : MultiAccountUser(data) {
        override fun serializeTo(s: Serializer) {
            s.writeStreamParcelable(data)
            // Written after data; createFromSerializer below reads in the same order, so swapping
            // either side breaks the round trip.
            s.writeSerializable(validationType)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<ValidationRequired> {
                override fun createFromSerializer(s: Serializer): ValidationRequired {
                    val data = s.readStreamParcelable<MultiAccountUserData>(MultiAccountUserData::class.java.classLoader)!!
                    // validationType is private, so besides serialization it only takes part in
                    // the generated equals, hashCode and toString.
                    val validationType = s.readSerializable<ValidationRequiredType>()!!
                    return ValidationRequired(data, validationType)
                }

                override fun newArray(i: Int): Array<ValidationRequired?> = arrayOfNulls(i)
            }
        }
    }

    data class Deleted(
        override val data: MultiAccountUserData,
        val availableTime: RestoreAvailableTime,
    ) : MultiAccountUser(data) {
        override fun serializeTo(s: Serializer) {
            s.writeStreamParcelable(data)
            // Deleted and Banned share one layout, data then availableTime, and their creators
            // mirror it.
            s.writeStreamParcelable(availableTime)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<Deleted> {
                override fun createFromSerializer(s: Serializer): Deleted {
                    val data = s.readStreamParcelable<MultiAccountUserData>(MultiAccountUserData::class.java.classLoader)!!
                    val availableTime =
                        s.readStreamParcelable<RestoreAvailableTime>(RestoreAvailableTime::class.java.classLoader)!!
                    return Deleted(data, availableTime)
                }

                override fun newArray(i: Int): Array<Deleted?> = arrayOfNulls(i)
            }
        }
    }

    data class Banned(
        override val data: MultiAccountUserData,
        val availableTime: RestoreAvailableTime,
    ) : MultiAccountUser(data) {
        override fun serializeTo(s: Serializer) {
            s.writeStreamParcelable(data)
            s.writeStreamParcelable(availableTime)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<Banned> {
                override fun createFromSerializer(s: Serializer): Banned {
                    val data = s.readStreamParcelable<MultiAccountUserData>(MultiAccountUserData::class.java.classLoader)!!
                    val availableTime =
                        s.readStreamParcelable<RestoreAvailableTime>(RestoreAvailableTime::class.java.classLoader)!!
                    return Banned(data, availableTime)
                }

                override fun newArray(i: Int): Array<Banned?> = arrayOfNulls(i)
            }
        }
    }
}
