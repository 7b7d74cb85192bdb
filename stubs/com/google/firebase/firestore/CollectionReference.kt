// Part of the Firestore stand-in (see FirebaseFirestore.kt): a top-level or sub-collection.
package com.google.firebase.firestore

class CollectionReference internal constructor(
    firestore: FirebaseFirestore,
    private val parent: DocumentReference?,
    private val id: String
) : Query(firestore) {

    /**
     * The stub takes the whole path as one id; Firestore splits it at slashes.
     */
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, this, documentPath)

    @Suppress("UNCHECKED_CAST")
    internal fun rawDocuments(): Map<String, Map<String, Any?>> {
        val holder = if (parent == null) firestore.root() else parent.raw()?.get(FirebaseFirestore.COLLECTIONS) as Map<String, Any?>?
        return holder?.get(id) as Map<String, Map<String, Any?>>? ?: emptyMap()
    }

    override fun documents(): List<DocumentSnapshot> =
        rawDocuments().map { (docId, fields) -> DocumentSnapshot(docId, fields - FirebaseFirestore.COLLECTIONS) }
}
