/*
 * Copies a collection's elements into an object array and uses the reported size only as a
 * starting capacity, so a collection that changes while it is being iterated is still copied
 * whole. The iterator drives the loop: the array grows by about half when more elements arrive
 * than size reported, and a final copy trims it when fewer arrive. toArrayInto follows the same
 * path but writes into the caller's array when it is big enough, and puts null after the last
 * element there.
 */
package app.arrays

fun Collection<*>.toArray(): Array<out Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY

    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY

    @Suppress("UNCHECKED_CAST")
    var result = arrayOfNulls<Any?>(size) as Array<Any?>

    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            // Grow by about half, capped just below Int.MAX_VALUE
            val len = ((i * 3 + 1).ushr(1)).let {
                if (it > i) it else {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    Int.MAX_VALUE - 2
                }
            }
            result = result.copyOf(len)
        } else if (!iterator.hasNext()) {
            // Fewer elements arrived than size reported, so the copy drops the unused null tail.
            return result.copyOf(i)
        }
    }
}

fun Collection<*>.toArrayInto(array: Array<Any?>): Array<out Any?> {
    val size = this.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    // Reuse the given array if it is big enough, else allocate one of the same component type
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
        array.javaClass.componentType, size
    ) as Array<Any?>

    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            // Grow by about half, capped just below Int.MAX_VALUE
            val len = ((i * 3 + 1).ushr(1)).let {
                if (it > i) it else {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    Int.MAX_VALUE - 2
                }
            }
            result = result.copyOf(len)
        } else if (!iterator.hasNext()) {
            return if (array === result) {
                // The null after the last copied element marks where the data ends when the
                // caller's array is longer than the collection.
                result[i] = null
                array
            } else {
                result.copyOf(i)
            }
        }
    }
}

@JvmField
val EMPTY_ARRAY: Array<Any?> = emptyArray()
