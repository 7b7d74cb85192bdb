/*
 * Firestore collection names for levels, quizzes and ads, with defaults.
 */
package com.meltedex.quizapp.domain

data class QuizConfig(
    val levelsCollection: String = "levels",
    val quizzesCollection: String = "quizes",
    val adsCollection: String = "admob"
)
