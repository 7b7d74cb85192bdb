package com.meltedex.quizapp.domain.model

/**
 * Firestore collection "levels"
 *
 * Schema:
 * {
 * docId: String,
 * timeStamp: Timestamp,
 * quizCount: Int
 * }
 */
class Level(
    docId: String = "",
    var quizCount: Int = 0
) : BaseFirestoreDocument(docId)
