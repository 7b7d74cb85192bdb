package com.meltedex.quizapp.core

class Event<T>(
    private val content: T
) {
    private var handled: Boolean = false

    /**We can create a Function, For first time read,
     * Give me the Data inside and next time not a new Read,
     * give me a null
     */
    fun getContentIfNotHandled(): T? {
        // The first call returns the content; every later call returns null.
        return if(handled){
            null
        } else {
            handled = true
            content
        }
    }

//    If we want to to Read the data that's already consumed
    fun peek(): T = content
}
