/*
 * Sorts search content types by ascending display rank, ignoring the declared type parameter.
 */
package com.mitevel.falcon.search

class ContentTypeDisplayRankComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Throws ClassCastException when either value is not a SearchRequest.ContentType.
        val c1 = o1 as SearchRequest.ContentType
        val c2 = o2 as SearchRequest.ContentType
        return compareValues(c1.displayRank, c2.displayRank)
    }
}
