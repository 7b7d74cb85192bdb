package com.meltedex.quizapp.domain.model

/*
 * Generic wrapper for results of async work.
 * [Loading] represents an in-flight request, [Success] contains the payload, and [Failure]
 * surfaces error information.
 */
sealed class Response<out T> {
    /** Marks the data request as pending. */
    class Loading<out T> : Response<T>()

    /** Wraps successfully fetched data. */
    data class Success<out T>(val data: T) : Response<T>()

    /** Carries the error message of a failed request. */
    data class Failure<out T>(val errorMessage: String) : Response<T>()
}
