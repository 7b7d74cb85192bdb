/*
 * Room database at schema version 2 that holds per-quiz and per-level progress, with one DAO for
 * each table.
 */
package com.meltedex.quizapp.data.local.progress

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [QuizProgressEntity::class, LevelProgressEntity::class],
    version = 2,
    exportSchema = true,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun quizProgressDao(): QuizProgressDao
    abstract fun levelProgressDao(): LevelProgressDao
}
