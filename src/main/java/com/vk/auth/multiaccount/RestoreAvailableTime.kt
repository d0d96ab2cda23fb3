/*
 * Describes when a deleted or banned account can be restored: on a given date, now, or never. Date
 * stores a SimpleDate as a parcelable, while Now and Never are stateless objects whose creators
 * hand back the single instance, so equality and when branches still hold after a round trip.
 */
package com.vk.auth.multiaccount

import com.vk.auth.entername.SimpleDate
import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField

sealed class RestoreAvailableTime : Serializer.StreamParcelableAdapter() {
    data class Date(
        val date: SimpleDate,
    ) : RestoreAvailableTime() {
        override fun serializeTo(s: Serializer) {
            s.writeParcelable(date)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<Date> {
                override fun createFromSerializer(s: Serializer): Date {
                    // A missing date makes !! throw rather than produce a Date without one.
                    val simpleDate = s.readParcelable<SimpleDate>(SimpleDate::class.java.classLoader)!!
                    return Date(simpleDate)
                }

                override fun newArray(i: Int): Array<Date?> = arrayOfNulls(i)
            }
        }
    }

    object Now : RestoreAvailableTime() {
        /**
         * Nothing is written because the object holds no state; its creator reads nothing back.
         */
        override fun serializeTo(s: Serializer) {}

        @JvmField
        val CREATOR = object : Serializer.Creator<Now> {
            override fun createFromSerializer(s: Serializer): Now {
                return Now
            }

            override fun newArray(i: Int): Array<Now?> = arrayOfNulls(i)
        }
    }

    object Never : RestoreAvailableTime() {
        override fun serializeTo(s: Serializer) {}

        @JvmField
        val CREATOR = object : Serializer.Creator<Never> {
            override fun createFromSerializer(s: Serializer): Never {
                return Never
            }

            override fun newArray(i: Int): Array<Never?> = arrayOfNulls(i)
        }
    }
}
