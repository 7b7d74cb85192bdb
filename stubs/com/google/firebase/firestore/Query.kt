// Part of the Firestore stand-in (see FirebaseFirestore.kt): a read of a collection's documents.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

open class Query internal constructor(internal val firestore: FirebaseFirestore) {

    enum class Direction { ASCENDING, DESCENDING }

    internal open fun documents(): List<DocumentSnapshot> = emptyList()

    /** Sorts by the field's value; documents that lack the field are left out, as Firestore does. */
    fun orderBy(field: String, direction: Direction): Query {
        val source = this
        return object : Query(firestore) {
            override fun documents(): List<DocumentSnapshot> {
                val sorted = source.documents().filter { it.contains(field) }
                    .sortedWith { a, b -> compare(a.get(field), b.get(field)) }
                return if (direction == Direction.ASCENDING) sorted else sorted.reversed()
            }
        }
    }

    fun get(): Task<QuerySnapshot> = firestore.read { QuerySnapshot(documents()) }

    @Suppress("UNCHECKED_CAST")
    private fun compare(a: Any?, b: Any?): Int = when {
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        else -> (a as Comparable<Any>).compareTo(b as Any)
    }
}
