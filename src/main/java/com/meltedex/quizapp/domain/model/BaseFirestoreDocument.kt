/*
 * Base for Firestore-mapped models: Firestore fills docId from the document ID and sets a null
 * timeStamp to server time on write, while id is excluded from stored fields.
 */
package com.meltedex.quizapp.domain.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.ServerTimestamp
import com.google.gson.Gson
import java.io.Serializable

open class BaseFirestoreDocument(
    @DocumentId open var docId: String = "",
    @ServerTimestamp open var timeStamp: Timestamp? = null
) : Serializable {
    @get:Exclude
    val id: String
        get() = docId

    override fun toString(): String = Gson().toJson(this)
}
