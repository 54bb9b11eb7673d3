package app.welnevo.database;

import app.welnevo.dao.BabyProfileDao;
import app.welnevo.dao.BabyProfileDaoImpl;
import app.welnevo.dao.PercentileDao;
import app.welnevo.dao.PercentileDaoImpl;
import app.welnevo.dao.WeightRecordDao;
import app.welnevo.dao.WeightRecordDaoImpl;
import app.welnevo.dao.ZScoreDao;
import app.welnevo.dao.ZScoreDaoImpl;

import e1.s_2;
import e1.u_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so the unlocked null check in its getter sees either null or a
  // fully built instance. The lock then makes sure only one instance is created per database.
  private volatile BabyProfileDao _babyProfileDao;

  private volatile WeightRecordDao _weightRecordDao;

  private volatile PercentileDao _percentileDao;

  private volatile ZScoreDao _zScoreDao;

  // Creates the DAO on first call and returns the same instance afterwards. The other three
  // getters follow the same pattern.
  @Override
  public PercentileDao growthRecordDao() {
    if (_percentileDao != null) {
      return _percentileDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the instance
        // between the first check and taking the lock.
        if(_percentileDao == null) {
          _percentileDao = new PercentileDaoImpl(this);
        }
        return _percentileDao;
      }
    }
  }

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
  public WeightRecordDao milestoneDao() {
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
  public ZScoreDao settingsDao() {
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

  @Override
  protected androidx.room.InvalidationTracker g() {
    final HashMap<String, String> __shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four table names go to the tracker, so a new table must be added here as well to
    // be observed.
    return new androidx.room.InvalidationTracker(this, __shadowTablesMap, _viewTables, "baby_profiles","weight_records","percentiles","zscores");
  }

  @Override
  protected i1.h_2 h(e1.h_2 config) {
    final u_2 _openCallback = new u_2(config, new u_2.b_2(1) {
      @Override
      public void a(i1.g_2 _db) {
        // These statements must stay in step with the expected schema checked in g(). Any column,
        // key or index that differs there fails the check on every open.
        _db.t("CREATE TABLE IF NOT EXISTS `baby_profiles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `gender` INTEGER NOT NULL, `birthdate` INTEGER NOT NULL, `color` INTEGER NOT NULL)");
        _db.t("CREATE TABLE IF NOT EXISTS `weight_records` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, `head` REAL NOT NULL, FOREIGN KEY(`profile_id`) REFERENCES `baby_profiles`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign key column, so lookups and cascading deletes by profile do not scan
        // the whole table.
        _db.t("CREATE INDEX IF NOT EXISTS `index_weight_records_profile_id` ON `weight_records` (`profile_id`)");
        // The composite key allows one row per age, gender and type; a second row with the same
        // three values conflicts.
        _db.t("CREATE TABLE IF NOT EXISTS `percentiles` (`age` REAL NOT NULL, `gender` INTEGER NOT NULL, `type` INTEGER NOT NULL, `L` REAL NOT NULL, `M` REAL NOT NULL, `S` REAL NOT NULL, PRIMARY KEY(`age`, `gender`, `type`))");
        _db.t("CREATE TABLE IF NOT EXISTS `zscores` (`zscore` REAL NOT NULL, `percentile` REAL NOT NULL, PRIMARY KEY(`zscore`))");
        _db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id with INSERT OR REPLACE keeps a single row. The hash written here is the same
        // string passed first to the callback constructor below.
        _db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0adfdd6e0a267f39dc63f22a457299fe')");
      }

      @Override
      public void b(i1.g_2 _db) {
        // Drops every table, losing all stored profiles and records, then notifies the registered
        // callbacks.
        _db.t("DROP TABLE IF EXISTS `baby_profiles`");
        _db.t("DROP TABLE IF EXISTS `weight_records`");
        _db.t("DROP TABLE IF EXISTS `percentiles`");
        _db.t("DROP TABLE IF EXISTS `zscores`");
        final List<s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(i1.g_2 _db) {
        final List<s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(i1.g_2 _db) {
        AppDatabase_Impl.this.a = _db;
        // SQLite leaves foreign key enforcement off on each new connection. Without this, the
        // cascade and the profile_id reference in weight_records are not enforced.
        _db.t("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.w(_db);
        final List<s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(i1.g_2 _db) {
      }

      @Override
      public void f(i1.g_2 _db) {
        g1.b_2.b(_db);
      }

      @Override
      public u_2.c_2 g(i1.g_2 _db) {
        // Builds the expected description of each table and compares it with what is in the file.
        // The first table that differs returns a failed result holding both descriptions, and
        // later tables are not checked.
        final HashMap<String, g1.e_2.a_2> _columnsBabyProfiles = new HashMap<String, g1.e_2.a_2>(5);
        _columnsBabyProfiles.put("_id", new g1.e_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsBabyProfiles.put("name", new g1.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsBabyProfiles.put("gender", new g1.e_2.a_2("gender", "INTEGER", true, 0, null, 1));
        _columnsBabyProfiles.put("birthdate", new g1.e_2.a_2("birthdate", "INTEGER", true, 0, null, 1));
        _columnsBabyProfiles.put("color", new g1.e_2.a_2("color", "INTEGER", true, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysBabyProfiles = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesBabyProfiles = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoBabyProfiles = new g1.e_2("baby_profiles", _columnsBabyProfiles, _foreignKeysBabyProfiles, _indicesBabyProfiles);
        final g1.e_2 _existingBabyProfiles = g1.e_2.a(_db, "baby_profiles");
        if (!_infoBabyProfiles.equals(_existingBabyProfiles)) {
          return new u_2.c_2(false, "baby_profiles(app.welnevo.database.entity.BabyProfile).\n"
                  + " Expected:\n" + _infoBabyProfiles + "\n"
                  + " Found:\n" + _existingBabyProfiles);
        }
        final HashMap<String, g1.e_2.a_2> _columnsWeightRecords = new HashMap<String, g1.e_2.a_2>(6);
        _columnsWeightRecords.put("_id", new g1.e_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsWeightRecords.put("profile_id", new g1.e_2.a_2("profile_id", "INTEGER", true, 0, null, 1));
        _columnsWeightRecords.put("timestamp", new g1.e_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsWeightRecords.put("weight", new g1.e_2.a_2("weight", "REAL", true, 0, null, 1));
        _columnsWeightRecords.put("height", new g1.e_2.a_2("height", "REAL", true, 0, null, 1));
        _columnsWeightRecords.put("head", new g1.e_2.a_2("head", "REAL", true, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysWeightRecords = new HashSet<g1.e_2.c_2>(1);
        // Must match the FOREIGN KEY clause of the CREATE statement: delete action CASCADE, update
        // action NO ACTION.
        _foreignKeysWeightRecords.add(new g1.e_2.c_2("baby_profiles", "CASCADE", "NO ACTION", Arrays.asList("profile_id"), Arrays.asList("_id")));
        final HashSet<g1.e_2.e_3> _indicesWeightRecords = new HashSet<g1.e_2.e_3>(1);
        _indicesWeightRecords.add(new g1.e_2.e_3("index_weight_records_profile_id", false, Arrays.asList("profile_id"), Arrays.asList("ASC")));
        final g1.e_2 _infoWeightRecords = new g1.e_2("weight_records", _columnsWeightRecords, _foreignKeysWeightRecords, _indicesWeightRecords);
        final g1.e_2 _existingWeightRecords = g1.e_2.a(_db, "weight_records");
        if (!_infoWeightRecords.equals(_existingWeightRecords)) {
          return new u_2.c_2(false, "weight_records(app.welnevo.database.entity.GrowthRecord).\n"
                  + " Expected:\n" + _infoWeightRecords + "\n"
                  + " Found:\n" + _existingWeightRecords);
        }
        final HashMap<String, g1.e_2.a_2> _columnsPercentiles = new HashMap<String, g1.e_2.a_2>(6);
        // The numbers 1, 2 and 3 give each column's place in the primary key, matching PRIMARY
        // KEY(age, gender, type). A 0 marks a column outside the key.
        _columnsPercentiles.put("age", new g1.e_2.a_2("age", "REAL", true, 1, null, 1));
        _columnsPercentiles.put("gender", new g1.e_2.a_2("gender", "INTEGER", true, 2, null, 1));
        _columnsPercentiles.put("type", new g1.e_2.a_2("type", "INTEGER", true, 3, null, 1));
        _columnsPercentiles.put("L", new g1.e_2.a_2("L", "REAL", true, 0, null, 1));
        _columnsPercentiles.put("M", new g1.e_2.a_2("M", "REAL", true, 0, null, 1));
        _columnsPercentiles.put("S", new g1.e_2.a_2("S", "REAL", true, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysPercentiles = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesPercentiles = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoPercentiles = new g1.e_2("percentiles", _columnsPercentiles, _foreignKeysPercentiles, _indicesPercentiles);
        final g1.e_2 _existingPercentiles = g1.e_2.a(_db, "percentiles");
        if (!_infoPercentiles.equals(_existingPercentiles)) {
          return new u_2.c_2(false, "percentiles(app.welnevo.database.entity.LMSRecord).\n"
                  + " Expected:\n" + _infoPercentiles + "\n"
                  + " Found:\n" + _existingPercentiles);
        }
        final HashMap<String, g1.e_2.a_2> _columnsZscores = new HashMap<String, g1.e_2.a_2>(2);
        _columnsZscores.put("zscore", new g1.e_2.a_2("zscore", "REAL", true, 1, null, 1));
        _columnsZscores.put("percentile", new g1.e_2.a_2("percentile", "REAL", true, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysZscores = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesZscores = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoZscores = new g1.e_2("zscores", _columnsZscores, _foreignKeysZscores, _indicesZscores);
        final g1.e_2 _existingZscores = g1.e_2.a(_db, "zscores");
        if (!_infoZscores.equals(_existingZscores)) {
          return new u_2.c_2(false, "zscores(app.welnevo.database.entity.ZScoreRecord).\n"
                  + " Expected:\n" + _infoZscores + "\n"
                  + " Found:\n" + _existingZscores);
        }
        return new u_2.c_2(true, null);
      }
    }, "0adfdd6e0a267f39dc63f22a457299fe", "61cbecdfaefd676957c0b86b339c617e");
    // The helper is built from the passed configuration together with the callback above, so the
    // create, open and check steps run when it opens the file.
    final i1.h_2.b_2 _sqliteConfig = i1.h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final i1.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List j(Map autoMigrationSpecsMap) {
    // No migrations are supplied. A new empty list is returned on every call and the map argument
    // is ignored.
    return new ArrayList<>();
  }

  @Override
  public Set p() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map q() {
    // Keyed by DAO interface; each value is what the matching implementation's emptyList()
    // returns.
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(BabyProfileDao.class, BabyProfileDaoImpl.emptyList());
    _typeConvertersMap.put(WeightRecordDao.class, WeightRecordDaoImpl.emptyList());
    _typeConvertersMap.put(PercentileDao.class, PercentileDaoImpl.emptyList());
    _typeConvertersMap.put(ZScoreDao.class, ZScoreDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
