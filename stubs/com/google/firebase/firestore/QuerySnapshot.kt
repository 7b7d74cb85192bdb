// Part of the Firestore stand-in (see FirebaseFirestore.kt): the documents a query read.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(private val documents: List<DocumentSnapshot>) {
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz)!! }
}
