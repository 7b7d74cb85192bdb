/*
 * Declares the injection method that SingletonC implements, filling MyApplication's injected
 * members from the singleton graph.
 */
package com.meltedex.quizapp;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
