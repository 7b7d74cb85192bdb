/*
 * Empty final class with no members, present only as a named type.
 */
package com.meltedex.quizapp;

public final class MyApplication_ComponentTreeDeps {
}
