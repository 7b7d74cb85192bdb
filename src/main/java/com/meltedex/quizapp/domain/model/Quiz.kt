package com.meltedex.quizapp.domain.model

/**
 * Firestore collection "quizes"
 *
 * Schema:
 * {
 * docId: String,
 * timeStamp: Timestamp,
 * questions: List<Question>
 * }
 */
class Quiz(
    docId: String = "",
    var questions: List<Question> = emptyList()
) : BaseFirestoreDocument(docId)
