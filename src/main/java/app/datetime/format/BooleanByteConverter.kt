/*
 * Any non-zero byte reads as true, and true writes as 1 while false writes as 0.
 */
package app.datetime.format

fun byteToBoolean(value: Byte): Boolean {
    return value != 0.toByte()
}

fun Boolean.booleanToByte(): Byte {
    return (if (this) 1 else 0).toByte()
}
