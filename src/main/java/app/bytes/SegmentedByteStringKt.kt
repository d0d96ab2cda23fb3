package app.bytes

import okio.SegmentedByteString

internal fun IntArray.binarySearch(value: Int, fromIndex: Int, toIndex: Int): Int {
    // Implementation of a binary search on an IntArray.
    var low = fromIndex
    // toIndex is exclusive.
    var high = toIndex - 1

    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = this[mid]
        if (midVal < value) {
            low = mid + 1
        } else if (midVal > value) {
            high = mid - 1
        } else {
            return mid // value found
        }
    }

    // If the value is not found, return -(insertion point) - 1.
    return -(low + 1)
}

public fun SegmentedByteString.segmentIndex(pos: Int): Int {
    val i = directory.binarySearch(
        value = pos + 1,
        fromIndex = 0,
        toIndex = segments.size
    )

    if (i < 0) {
        // On a miss, inv() recovers the insertion point, the first entry greater than pos + 1.
        return i.inv()
    } else {
        return i
    }
}
