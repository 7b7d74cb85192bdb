/*
 * Room DAO for level_progress that exposes a flow of completed level ids and an insert that
 * replaces rows.
 */
package com.meltedex.quizapp.data.local.progress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface LevelProgressDao {
    @Query("SELECT levelId FROM level_progress WHERE completed = 1")
    fun observeCompletedLevelIds(): Flow<List<String>>

    /**
     * REPLACE overwrites any existing row with the same levelId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: LevelProgressEntity)
}
