/*
 * Stores a coroutine context as a chain that grows to the left: each node holds one element and
 * everything added before it. get and minusKey check the node's own element first and then recurse
 * into left. fold works from the innermost left outward. equals and hashCode treat two chains with
 * the same elements as equal whatever their order.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val left: CoroutineContext,
    val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CombinedContext) {
            // Equal sizes mean that finding each of this chain's elements in other is enough to
            // prove equality.
            if (other.size() != size()) return false
            var x: CombinedContext = this
            while (true) {
                val y = x.element
                if (other[y.key] != y) return false
                val next = x.left
                if (next is CombinedContext) {
                    x = next
                } else {
                    next as CoroutineContext.Element
                    return other[next.key] == next
                }
            }
        } else {
            return false
        }
    }

    /**
     * The hashes are summed recursively, so element order does not change the result, which
     * matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        element[key]?.let { return it }
        return when (left) {
            is CombinedContext -> left[key]
            else -> left[key]
        }
    }

    /**
     * Folding left first visits elements from oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // When the key is absent, the same node is returned and nothing is allocated.
            newLeft === left -> this
            // A node left holding only its element collapses to that element.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    fun size(): Int {
        var cur = left
        // The count starts at 2, for this element and a left that is not combined; for example, a
        // node whose left is a node over a and b counts 3.
        var size = 2
        while (true) {
            if (cur !is CombinedContext) return size
            size++
            cur = cur.left
        }
    }

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else ("$acc, $element")
    } + "]"
}
