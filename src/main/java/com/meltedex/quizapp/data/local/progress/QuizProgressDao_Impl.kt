/*
 * Stores and reads per-quiz progress rows in the quiz_progress table through Room's connection
 * API. Writes go through one shared insert adapter. Its INSERT OR REPLACE statement makes both
 * upsert methods overwrite whole rows keyed by quizId. Reads map each result row to an object and
 * turn the 0/1 integer columns back into booleans. The two observe methods return Flows that
 * re-run their query whenever quiz_progress changes, while getByQuizIds runs once, and every
 * prepared statement is closed in a finally block even when mapping throws.
 */
package com.meltedex.quizapp.data.local.progress

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress", "LocalVariableName")
class QuizProgressDao_Impl(
  __db: RoomDatabase,
) : QuizProgressDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both upsert methods; it holds the SQL text and the order in
   * which columns are bound.
   */
  private val __insertAdapterOfQuizProgressEntity: EntityInsertAdapter<QuizProgressEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfQuizProgressEntity = object : EntityInsertAdapter<QuizProgressEntity>() {
      // OR REPLACE replaces an existing row with the same quizId in full, so a caller that wants
      // to keep a higher bestScore must merge before writing; for example, a stored 8 followed by
      // an upsert with 5 leaves 5.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `quiz_progress` (`quizId`,`levelId`,`completed`,`openedOnce`,`bestScore`) VALUES (?,?,?,?,?)"

      // Bind indexes 1 to 5 follow the column list in createQuery, so reordering one without the
      // other writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: QuizProgressEntity) {
        statement.bindText(1, entity.quizId)
        statement.bindText(2, entity.levelId)
        // Booleans are stored as 1 or 0, and the completed = 1 filter in
        // observeCompletedCountsByLevel depends on this encoding.
        val _tmp: Int = if (entity.completed) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.openedOnce) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindLong(5, entity.bestScore.toLong())
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, and the caller suspends rather than
   * blocks.
   */
  public override suspend fun upsert(entity: QuizProgressEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuizProgressEntity.insert(_connection, entity)
  }

  /**
   * All entities are written in one transaction, so a failing row aborts the whole batch instead
   * of leaving part of it written; an empty list writes nothing.
   */
  public override suspend fun upsertAll(entities: List<QuizProgressEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuizProgressEntity.insert(_connection, entities)
  }

  public override fun observeByLevel(levelId: String): Flow<List<QuizProgressEntity>> {
    val _sql: String = "SELECT * FROM quiz_progress WHERE levelId = ?"
    // The Flow emits the current rows when collected and again after each change to quiz_progress;
    // an unknown levelId yields an empty list, not null.
    return createFlow(__db, false, arrayOf("quiz_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, levelId)
        // Columns are looked up by name because SELECT * does not fix their order; a missing
        // column throws instead of being misread.
        val _columnIndexOfQuizId: Int = getColumnIndexOrThrow(_stmt, "quizId")
        val _columnIndexOfLevelId: Int = getColumnIndexOrThrow(_stmt, "levelId")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfOpenedOnce: Int = getColumnIndexOrThrow(_stmt, "openedOnce")
        val _columnIndexOfBestScore: Int = getColumnIndexOrThrow(_stmt, "bestScore")
        val _result: MutableList<QuizProgressEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuizProgressEntity
          val _tmpQuizId: String
          _tmpQuizId = _stmt.getText(_columnIndexOfQuizId)
          val _tmpLevelId: String
          _tmpLevelId = _stmt.getText(_columnIndexOfLevelId)
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          // Any nonzero stored value reads as true.
          _tmpCompleted = _tmp != 0
          val _tmpOpenedOnce: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfOpenedOnce).toInt()
          _tmpOpenedOnce = _tmp_1 != 0
          val _tmpBestScore: Int
          _tmpBestScore = _stmt.getLong(_columnIndexOfBestScore).toInt()
          _item = QuizProgressEntity(_tmpQuizId,_tmpLevelId,_tmpCompleted,_tmpOpenedOnce,_tmpBestScore)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByQuizIds(quizIds: List<String>): List<QuizProgressEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM quiz_progress WHERE quizId IN (")
    val _inputSize: Int = quizIds.size
    // Appends one ? per id, so ["q1","q2"] gives "IN (?,?)". The SQL is built before a connection
    // is taken because its shape depends on the list size.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Opens a read-only connection outside a transaction, because this is a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order to placeholders 1..n. A duplicate id is bound twice, but its
        // row is still returned once, because IN matches rows rather than ids.
        for (_item_1: String in quizIds) {
          _stmt.bindText(_argIndex, _item_1)
          _argIndex++
        }
        val _columnIndexOfQuizId: Int = getColumnIndexOrThrow(_stmt, "quizId")
        val _columnIndexOfLevelId: Int = getColumnIndexOrThrow(_stmt, "levelId")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfOpenedOnce: Int = getColumnIndexOrThrow(_stmt, "openedOnce")
        val _columnIndexOfBestScore: Int = getColumnIndexOrThrow(_stmt, "bestScore")
        val _result: MutableList<QuizProgressEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_2: QuizProgressEntity
          val _tmpQuizId: String
          _tmpQuizId = _stmt.getText(_columnIndexOfQuizId)
          val _tmpLevelId: String
          _tmpLevelId = _stmt.getText(_columnIndexOfLevelId)
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpOpenedOnce: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfOpenedOnce).toInt()
          _tmpOpenedOnce = _tmp_1 != 0
          val _tmpBestScore: Int
          _tmpBestScore = _stmt.getLong(_columnIndexOfBestScore).toInt()
          _item_2 = QuizProgressEntity(_tmpQuizId,_tmpLevelId,_tmpCompleted,_tmpOpenedOnce,_tmpBestScore)
          _result.add(_item_2)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeCompletedCountsByLevel(): Flow<List<LevelCompletedCountRow>> {
    // Only rows with completed = 1 are counted, and a level with none produces no row rather than
    // a zero. For example, level A with 3 completed and 2 open quizzes gives (A, 3), and a level B
    // with none is absent. trimMargin strips the | prefixes.
    val _sql: String = """
        |
        |        SELECT levelId, COUNT(*) AS completedCount
        |        FROM quiz_progress
        |        WHERE completed = 1
        |        GROUP BY levelId
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("quiz_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Fixed indexes hold because the SELECT names exactly levelId and then completedCount, in
        // that order.
        val _columnIndexOfLevelId: Int = 0
        val _columnIndexOfCompletedCount: Int = 1
        val _result: MutableList<LevelCompletedCountRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: LevelCompletedCountRow
          val _tmpLevelId: String
          _tmpLevelId = _stmt.getText(_columnIndexOfLevelId)
          val _tmpCompletedCount: Int
          _tmpCompletedCount = _stmt.getLong(_columnIndexOfCompletedCount).toInt()
          _item = LevelCompletedCountRow(_tmpLevelId,_tmpCompletedCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to a String, Boolean or Int without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
