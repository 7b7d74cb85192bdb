// Part of the Firestore stand-in (see FirebaseFirestore.kt): one document and its sub-collections.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val parent: CollectionReference,
    private val id: String
) {
    /**
     * Unlike Firestore, the path is one id, not split at slashes.
     */
    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, this, collectionPath)

    fun get(): Task<DocumentSnapshot> =
        firestore.read { DocumentSnapshot(id, raw()?.minus(FirebaseFirestore.COLLECTIONS)) }

    internal fun raw(): Map<String, Any?>? = parent.rawDocuments()[id]
}
