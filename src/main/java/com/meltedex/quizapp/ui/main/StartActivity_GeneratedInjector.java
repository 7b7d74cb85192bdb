/*
 * Declares the method Hilt calls to inject fields into a StartActivity.
 */
package com.meltedex.quizapp.ui.main;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
