/*
 * Lists the push sources that PushHandler dispatches on, each with one FCM sender id and an array
 * of HMS ids. Money and Mcbp carry identical ids. Fines and AppMetricaPush carry no HMS ids.
 */
package ru.quasano.money.notifications.pushes

enum class Sender(val fcm: Type.FCM, val hms: Type.HMS) {
    Money(
        Type.FCM("FCM_SENDER_ID"),
        Type.HMS(arrayOf("HMS_ID_1", "HMS_ID_2"))
    ),
    Mcbp(
        Type.FCM("FCM_SENDER_ID"),
        Type.HMS(arrayOf("HMS_ID_1", "HMS_ID_2"))
    ),
    Fines(
        Type.FCM("FINES_FCM_SENDER_ID"),
        Type.HMS(arrayOf())
    ),
    AppMetricaPush(
        Type.FCM(""),
        Type.HMS(arrayOf())
    );

    /**
     * Holds the per-provider sender ids attached to each Sender entry.
     */
    sealed class Type {
        class FCM(val value: String) : Type() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FCM) return false
                if (value != other.value) return false
                return true
            }

            override fun hashCode(): Int {
                return value.hashCode()
            }

            override fun toString(): String {
                return "FCM(value=$value)"
            }
        }
        /**
         * Equality requires the exact same class and compares the arrays by content, because
         * arrays otherwise compare by reference. hashCode uses contentHashCode to stay consistent
         * with that.
         */
        class HMS(val value: Array<String>) : Type() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as HMS
                if (!value.contentEquals(other.value)) return false
                return true
            }

            override fun hashCode(): Int {
                return value.contentHashCode()
            }

            override fun toString(): String {
                return "${javaClass.simpleName}[$value]"
            }
        }
    }
}
