/*
 * Declares the method Hilt calls to inject fields into a QuizPlayActivity.
 */
package com.meltedex.quizapp.ui.play;

public interface QuizPlayActivity_GeneratedInjector {
  void injectQuizPlayActivity(QuizPlayActivity quizPlayActivity);
}
