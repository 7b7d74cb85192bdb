// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here serves:
// a document store read from a JSON data file, with only the members the app calls.
// The file is the one named by the system property "firestore.data", else stubs/firestore-sample.json.
// Its top level maps collection names to documents (id -> fields); a document's "__collections__"
// holds its sub-collections, and {"seconds": s, "nanoseconds": n} is a Timestamp.
// Every get() reads the file anew, so a changed file is what the server holds from then on; a file
// that can't be read or parsed makes the get() a failed Task, as an unreachable server would.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class FirebaseFirestore private constructor(private val data: () -> Map<String, Any?>) {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, null, collectionPath)

    internal fun root(): Map<String, Any?> = data()

    internal fun <T> read(block: () -> T): Task<T> =
        try {
            Tasks.forResult(block())
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    companion object {
        const val DATA_FILE_PROPERTY = "firestore.data"
        internal const val COLLECTIONS = "__collections__"

        @JvmStatic
        fun getInstance(): FirebaseFirestore {
            val path = System.getProperty(DATA_FILE_PROPERTY) ?: "stubs/firestore-sample.json"
            return FirebaseFirestore { fromJson(JSONObject(File(path).readText())) }
        }

        @Suppress("UNCHECKED_CAST")
        private fun fromJson(value: Any?): Map<String, Any?> = toValue(value) as Map<String, Any?>

        private fun toValue(value: Any?): Any? = when (value) {
            JSONObject.NULL -> null
            is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
            is JSONObject -> {
                val keys = value.keys().asSequence().toList()
                if (keys.isNotEmpty() && keys.all { it == "seconds" || it == "nanoseconds" }) {
                    Timestamp(value.getLong("seconds"), value.optInt("nanoseconds"))
                } else {
                    keys.associateWith { toValue(value.get(it)) }
                }
            }
            else -> value
        }
    }
}
