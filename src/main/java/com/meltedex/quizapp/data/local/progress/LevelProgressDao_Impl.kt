package com.meltedex.quizapp.data.local.progress

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class LevelProgressDao_Impl(
  __db: RoomDatabase,
) : LevelProgressDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLevelProgressEntity: EntityInsertAdapter<LevelProgressEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLevelProgressEntity = object : EntityInsertAdapter<LevelProgressEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `level_progress` (`levelId`,`completed`,`completedAt`,`completedAtQuizCount`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LevelProgressEntity) {
        statement.bindText(1, entity.levelId)
        val _tmp: Int = if (entity.completed) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.completedAt)
        statement.bindLong(4, entity.completedAtQuizCount.toLong())
      }
    }
  }

  public override suspend fun upsert(entity: LevelProgressEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLevelProgressEntity.insert(_connection, entity)
  }

  public override fun observeCompletedLevelIds(): Flow<List<String>> {
    val _sql: String = "SELECT levelId FROM level_progress WHERE completed = 1"
    return createFlow(__db, false, arrayOf("level_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
