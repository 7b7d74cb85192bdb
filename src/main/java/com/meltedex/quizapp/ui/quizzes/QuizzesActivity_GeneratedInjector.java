/*
 * Declares the method Hilt calls to inject fields into a QuizzesActivity.
 */
package com.meltedex.quizapp.ui.quizzes;

public interface QuizzesActivity_GeneratedInjector {
  void injectQuizzesActivity(QuizzesActivity quizzesActivity);
}
