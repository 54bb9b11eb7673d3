/*
 * Room database that exposes the four DAOs used by App's repository. It is created once per
 * process through getDatabase and is filled from a bundled asset the first time its file is
 * created.
 */
package app.welnevo.database

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import app.welnevo.dao.BabyProfileDao
import app.welnevo.dao.PercentileDao
import app.welnevo.dao.WeightRecordDao
import app.welnevo.dao.ZScoreDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun babyProfileDao(): BabyProfileDao
    abstract fun weightRecordDao(): WeightRecordDao
    abstract fun percentileDao(): PercentileDao
    abstract fun zScoreDao(): ZScoreDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The outer check skips the lock once the database is built. The inner check keeps two
            // threads that both saw null from building it twice, and @Volatile makes the assigned
            // instance visible to other threads.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) instance = buildDatabase(context)
                }
            }
            return instance!!
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "growth.db"
            )
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)

                    }
                })
                .createFromAsset("database/babyGrowth.db")
                .build()
        }
    }
}
