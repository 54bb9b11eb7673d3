/*
 * Room's database implementation for four tables: baby_profiles, weight_records (tied to a profile
 * by a cascading foreign key), percentiles and zscores. createOpenHelper wraps a delegate that
 * creates the tables, validates the on-disk schema against the expected TableInfo values, and on
 * each open enables foreign keys before starting the invalidation tracker. The four DAO getters
 * each build their implementation lazily, at most once, and hand it this database. clearAllTables
 * empties every table in one transaction, then compacts the file. The tracker created here watches
 * the same four table names that the DAOs and the schema use.
 */
package app.welnevo.database;

import app.welnevo.dao.BabyProfileDao;
import app.welnevo.dao.BabyProfileDaoImpl;
import app.welnevo.dao.PercentileDao;
import app.welnevo.dao.PercentileDaoImpl;
import app.welnevo.dao.WeightRecordDao;
import app.welnevo.dao.WeightRecordDaoImpl;
import app.welnevo.dao.ZScoreDao;
import app.welnevo.dao.ZScoreDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and its getter fills it at most once; volatile lets the unlocked
  // first check see an instance that another thread has already published.
  private volatile BabyProfileDao _babyProfileDao;

  private volatile WeightRecordDao _weightRecordDao;

  private volatile PercentileDao _percentileDao;

  private volatile ZScoreDao _zScoreDao;

  // Double-checked creation: the fast path returns an existing DAO without locking. The second
  // null check inside the lock stops two threads that both saw null from making two instances. The
  // other three getters follow the same pattern.
  @Override
  public PercentileDao percentileDao() {
    if (_percentileDao != null) {
      return _percentileDao;
    } else {
      synchronized(this) {
        if(_percentileDao == null) {
          _percentileDao = new PercentileDaoImpl(this);
        }
        return _percentileDao;
      }
    }
  }

  // Same lazy pattern; the implementation receives this database as its only constructor argument.
  @Override
  public BabyProfileDao babyProfileDao() {
    if (_babyProfileDao != null) {
      return _babyProfileDao;
    } else {
      synchronized(this) {
        if(_babyProfileDao == null) {
          _babyProfileDao = new BabyProfileDaoImpl(this);
        }
        return _babyProfileDao;
      }
    }
  }

  @Override
  public WeightRecordDao weightRecordDao() {
    if (_weightRecordDao != null) {
      return _weightRecordDao;
    } else {
      synchronized(this) {
        if(_weightRecordDao == null) {
          _weightRecordDao = new WeightRecordDaoImpl(this);
        }
        return _weightRecordDao;
      }
    }
  }

  @Override
  public ZScoreDao zScoreDao() {
    if (_zScoreDao != null) {
      return _zScoreDao;
    } else {
      synchronized(this) {
        if(_zScoreDao == null) {
          _zScoreDao = new ZScoreDaoImpl(this);
        }
        return _zScoreDao;
      }
    }
  }

  // Both the shadow-table map and the view map are empty, so the tracker only knows the four table
  // names listed in the constructor call.
  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> __shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, __shadowTablesMap, _viewTables, "baby_profiles","weight_records","percentiles","zscores");
  }

  // The 1 given to Delegate is the schema version. The first hash passed after the delegate equals
  // the identity hash that createAllTables writes into room_master_table.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These statements must stay in step with the expected schema checked in onValidateSchema().
        // Any column, key or index that differs there fails the check on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_profiles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `gender` INTEGER NOT NULL, `birthdate` INTEGER NOT NULL, `color` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weight_records` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, `head` REAL NOT NULL, FOREIGN KEY(`profile_id`) REFERENCES `baby_profiles`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_weight_records_profile_id` ON `weight_records` (`profile_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `percentiles` (`age` REAL NOT NULL, `gender` INTEGER NOT NULL, `type` INTEGER NOT NULL, `L` REAL NOT NULL, `M` REAL NOT NULL, `S` REAL NOT NULL, PRIMARY KEY(`age`, `gender`, `type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zscores` (`zscore` REAL NOT NULL, `percentile` REAL NOT NULL, PRIMARY KEY(`zscore`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0adfdd6e0a267f39dc63f22a457299fe')");
      }

      // Used when tables are rebuilt from scratch. It drops only the four entity tables, not
      // room_master_table, and then tells every registered callback that a destructive migration
      // took place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `baby_profiles`");
        _db.execSQL("DROP TABLE IF EXISTS `weight_records`");
        _db.execSQL("DROP TABLE IF EXISTS `percentiles`");
        _db.execSQL("DROP TABLE IF EXISTS `zscores`");
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Creates nothing itself; it only forwards to the registered callbacks once the tables
      // exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first so that the invalidation tracker set up below and every
        // callback see the opened database.
        AppDatabase_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs before migrations and removes Room's FTS content-sync triggers, if the file has any,
      // before tables are altered.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file, in the order baby_profiles, weight_records, percentiles, zscores. The
      // first mismatch returns a failed result whose message shows Expected and Found, and later
      // tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBabyProfiles = new HashMap<String, TableInfo.Column>(5);
        // The fourth Column argument is the column's position in the primary key, where 0 means it
        // is not a key column; _id is the single key column of this table.
        _columnsBabyProfiles.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyProfiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyProfiles.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyProfiles.put("birthdate", new TableInfo.Column("birthdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyProfiles.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBabyProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBabyProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBabyProfiles = new TableInfo("baby_profiles", _columnsBabyProfiles, _foreignKeysBabyProfiles, _indicesBabyProfiles);
        final TableInfo _existingBabyProfiles = TableInfo.read(_db, "baby_profiles");
        if (!_infoBabyProfiles.equals(_existingBabyProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "baby_profiles(app.welnevo.database.entity.BabyProfile).\n"
                  + " Expected:\n" + _infoBabyProfiles + "\n"
                  + " Found:\n" + _existingBabyProfiles);
        }
        final HashMap<String, TableInfo.Column> _columnsWeightRecords = new HashMap<String, TableInfo.Column>(6);
        _columnsWeightRecords.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightRecords.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightRecords.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightRecords.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightRecords.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightRecords.put("head", new TableInfo.Column("head", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightRecords = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns, matching ON UPDATE NO ACTION ON DELETE CASCADE
        // in the CREATE statement.
        _foreignKeysWeightRecords.add(new TableInfo.ForeignKey("baby_profiles", "CASCADE", "NO ACTION", Arrays.asList("profile_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesWeightRecords = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index on profile_id. A file without
        // index_weight_records_profile_id fails validation even when every column matches.
        _indicesWeightRecords.add(new TableInfo.Index("index_weight_records_profile_id", false, Arrays.asList("profile_id"), Arrays.asList("ASC")));
        final TableInfo _infoWeightRecords = new TableInfo("weight_records", _columnsWeightRecords, _foreignKeysWeightRecords, _indicesWeightRecords);
        final TableInfo _existingWeightRecords = TableInfo.read(_db, "weight_records");
        if (!_infoWeightRecords.equals(_existingWeightRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "weight_records(app.welnevo.database.entity.GrowthRecord).\n"
                  + " Expected:\n" + _infoWeightRecords + "\n"
                  + " Found:\n" + _existingWeightRecords);
        }
        final HashMap<String, TableInfo.Column> _columnsPercentiles = new HashMap<String, TableInfo.Column>(6);
        // Key positions 1, 2 and 3 encode PRIMARY KEY(age, gender, type). Swapping two of them
        // would no longer match the table that createAllTables builds.
        _columnsPercentiles.put("age", new TableInfo.Column("age", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPercentiles.put("gender", new TableInfo.Column("gender", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPercentiles.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPercentiles.put("L", new TableInfo.Column("L", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPercentiles.put("M", new TableInfo.Column("M", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPercentiles.put("S", new TableInfo.Column("S", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPercentiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPercentiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPercentiles = new TableInfo("percentiles", _columnsPercentiles, _foreignKeysPercentiles, _indicesPercentiles);
        final TableInfo _existingPercentiles = TableInfo.read(_db, "percentiles");
        if (!_infoPercentiles.equals(_existingPercentiles)) {
          return new RoomOpenHelper.ValidationResult(false, "percentiles(app.welnevo.database.entity.LMSRecord).\n"
                  + " Expected:\n" + _infoPercentiles + "\n"
                  + " Found:\n" + _existingPercentiles);
        }
        final HashMap<String, TableInfo.Column> _columnsZscores = new HashMap<String, TableInfo.Column>(2);
        _columnsZscores.put("zscore", new TableInfo.Column("zscore", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZscores.put("percentile", new TableInfo.Column("percentile", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZscores = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZscores = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZscores = new TableInfo("zscores", _columnsZscores, _foreignKeysZscores, _indicesZscores);
        final TableInfo _existingZscores = TableInfo.read(_db, "zscores");
        if (!_infoZscores.equals(_existingZscores)) {
          return new RoomOpenHelper.ValidationResult(false, "zscores(app.welnevo.database.entity.ZScoreRecord).\n"
                  + " Expected:\n" + _infoZscores + "\n"
                  + " Found:\n" + _existingZscores);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0adfdd6e0a267f39dc63f22a457299fe", "61cbecdfaefd676957c0b86b339c617e");
    // The file name and the SQLite implementation both come from the caller's
    // DatabaseConfiguration; the RoomOpenHelper is installed as the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers must run this on a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With checks deferred or off, deleting parent rows in baby_profiles before their child rows
      // in weight_records does not fail on the foreign key.
      _db.execSQL("DELETE FROM `baby_profiles`");
      _db.execSQL("DELETE FROM `weight_records`");
      _db.execSQL("DELETE FROM `percentiles`");
      _db.execSQL("DELETE FROM `zscores`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction commits only if setTransactionSuccessful was reached. A failing DELETE
      // rolls back every delete, and the rest of this block still runs.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint writes the write-ahead log back into the main file. VACUUM cannot run
      // inside a transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Both this list and the spec set below are empty: no automatic migrations are declared for this
  // database.
  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // Keyed by DAO interface; each value is what the matching implementation's getConverterTypes()
    // returns.
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(BabyProfileDao.class, BabyProfileDaoImpl.getConverterTypes());
    _typeConvertersMap.put(WeightRecordDao.class, WeightRecordDaoImpl.getConverterTypes());
    _typeConvertersMap.put(PercentileDao.class, PercentileDaoImpl.getConverterTypes());
    _typeConvertersMap.put(ZScoreDao.class, ZScoreDaoImpl.getConverterTypes());
    return _typeConvertersMap;
  }
}
