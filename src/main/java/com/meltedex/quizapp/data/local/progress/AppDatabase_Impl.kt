package com.meltedex.quizapp.data.local.progress

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class AppDatabase_Impl : AppDatabase() {
  private val _quizProgressDao: Lazy<QuizProgressDao> = lazy {
    QuizProgressDao_Impl(this)
  }

  private val _levelProgressDao: Lazy<LevelProgressDao> = lazy {
    LevelProgressDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "5c3f32ed90226510348f05c88d249d4e", "e1571d8bbf5f3cfb298975a94fdcb769") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quiz_progress` (`quizId` TEXT NOT NULL, `levelId` TEXT NOT NULL, `completed` INTEGER NOT NULL, `openedOnce` INTEGER NOT NULL, `bestScore` INTEGER NOT NULL, PRIMARY KEY(`quizId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_quiz_progress_levelId` ON `quiz_progress` (`levelId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `level_progress` (`levelId` TEXT NOT NULL, `completed` INTEGER NOT NULL, `completedAt` INTEGER NOT NULL, `completedAtQuizCount` INTEGER NOT NULL, PRIMARY KEY(`levelId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c3f32ed90226510348f05c88d249d4e')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `quiz_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `level_progress`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsQuizProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQuizProgress.put("quizId", TableInfo.Column("quizId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuizProgress.put("levelId", TableInfo.Column("levelId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuizProgress.put("completed", TableInfo.Column("completed", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuizProgress.put("openedOnce", TableInfo.Column("openedOnce", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuizProgress.put("bestScore", TableInfo.Column("bestScore", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuizProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuizProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesQuizProgress.add(TableInfo.Index("index_quiz_progress_levelId", false,
            listOf("levelId"), listOf("ASC")))
        val _infoQuizProgress: TableInfo = TableInfo("quiz_progress", _columnsQuizProgress,
            _foreignKeysQuizProgress, _indicesQuizProgress)
        val _existingQuizProgress: TableInfo = read(connection, "quiz_progress")
        if (!_infoQuizProgress.equals(_existingQuizProgress)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |quiz_progress(com.meltedex.quizapp.data.local.progress.QuizProgressEntity).
              | Expected:
              |""".trimMargin() + _infoQuizProgress + """
              |
              | Found:
              |""".trimMargin() + _existingQuizProgress)
        }
        val _columnsLevelProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLevelProgress.put("levelId", TableInfo.Column("levelId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLevelProgress.put("completed", TableInfo.Column("completed", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLevelProgress.put("completedAt", TableInfo.Column("completedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLevelProgress.put("completedAtQuizCount", TableInfo.Column("completedAtQuizCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLevelProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLevelProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLevelProgress: TableInfo = TableInfo("level_progress", _columnsLevelProgress,
            _foreignKeysLevelProgress, _indicesLevelProgress)
        val _existingLevelProgress: TableInfo = read(connection, "level_progress")
        if (!_infoLevelProgress.equals(_existingLevelProgress)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |level_progress(com.meltedex.quizapp.data.local.progress.LevelProgressEntity).
              | Expected:
              |""".trimMargin() + _infoLevelProgress + """
              |
              | Found:
              |""".trimMargin() + _existingLevelProgress)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "quiz_progress",
        "level_progress")
  }

  public override fun clearAllTables() {
    super.performClear(false, "quiz_progress", "level_progress")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(QuizProgressDao::class, QuizProgressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LevelProgressDao::class, LevelProgressDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun quizProgressDao(): QuizProgressDao = _quizProgressDao.value

  public override fun levelProgressDao(): LevelProgressDao = _levelProgressDao.value
}
