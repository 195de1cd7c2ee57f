package app.text

/**
 * Produces a sequence for splitting an input CharSequence using a matching function.
 *
 * @property input CharSequence to be split
 * @property startIndex the index to start searching from in the input CharSequence
 * @property limit the maximum number of substrings to return. Zero or less means no limit.
 * @property nextMatch function returning the index and length of the next matching delimiter
 * in the input CharSequence, or null when there is none
 */
class MatchRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {

    override fun iterator() = object : Iterator<IntRange> {
        // -1 - unknown, 0 - done, 1 - continue
        private var nextState = -1

        private var nextItem: IntRange? = null
        private var counter = 0
        // Clamping means a negative start or one beyond the end never throws; it begins at 0 or at
        // the end.
        private var currentStartIndex = startIndex.coerceIn(0, input.length)
        private var nextSearchIndex = currentStartIndex

        private fun calcNext() {
            // A negative search index marks that the final range was already emitted.
            if (nextSearchIndex < 0) {
                nextItem = null
                nextState = 0
            } else {
                // The limit counts ranges. The last allowed range takes the whole rest, delimiters
                // included: limit 2 on "a,b,c" gives 0..0 and 2..4.
                if (limit > 0 && ++counter >= limit) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else if (nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val foundStart = nextMatch(input, nextSearchIndex)

                    if (foundStart == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        nextItem =
                            if (foundStart.first > Int.MIN_VALUE) {
                                currentStartIndex until foundStart.first
                            } else {
                                IntRange.EMPTY
                            }

                        // The next range begins just past the delimiter. For "a,b" with a match at
                        // 1 of length 1, the ranges are 0..0 and then 2..2.
                        currentStartIndex = foundStart.first + foundStart.second

                        // When at zero-width match, increment since the match happened on this index
                        nextSearchIndex =
                            currentStartIndex + if (foundStart.second == 0) 1 else 0
                    }
                }
                // State 1 means nextItem holds a range not yet returned.
                nextState = 1
            }
        }

        override fun next(): IntRange {
            // next() without hasNext() computes the item itself.
            if (nextState == -1) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) calcNext()
            return nextState == 1
        }
    }

}
