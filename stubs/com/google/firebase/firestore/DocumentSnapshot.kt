// Part of the Firestore stand-in (see FirebaseFirestore.kt): one document's fields as read; data is
// null for a document that doesn't exist.
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(private val id: String, private val data: Map<String, Any?>?) {

    fun exists(): Boolean = data != null

    fun getString(field: String): String? = data?.get(field) as String?

    fun getLong(field: String): Long? = (data?.get(field) as Number?)?.toLong()

    fun <T> toObject(valueType: Class<T>): T? = data?.let { DocumentMapper.toObject(it, valueType, id) }

    internal fun contains(field: String): Boolean = data?.containsKey(field) == true

    internal fun get(field: String): Any? = data?.get(field)
}
