/*
 * Holds the hand-written Room migration from schema 1 to 2, which adds the level_progress table.
 * Its columns must match LevelProgressEntity, or Room's schema validation fails when the database
 * opens.
 */
package com.meltedex.quizapp.data.local.progress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AppDatabaseMigrations {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `level_progress` (
                  `levelId` TEXT NOT NULL,
                  `completed` INTEGER NOT NULL,
                  `completedAt` INTEGER NOT NULL,
                  `completedAtQuizCount` INTEGER NOT NULL,
                  PRIMARY KEY(`levelId`)
                )
                """.trimIndent(),
            )
        }
    }
}
