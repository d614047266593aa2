package app1001.common.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app1001.common.data.local.dao.LocalAssetDao;
import app1001.common.data.local.dao.LocalAssetDao_Impl;

import callback.DatabaseCallback;

import intrinsics.Equality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import material.MaterialFunctions;

import app.migration.Migration;

import schema.TableColumn;
import schema.TableSchema;

import sqlite.SqliteConfig;
import sqlite.SqliteConfigBuilder;
import sqlite.SqliteDatabase;
import sqlite.SqliteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
    // Volatile so that threads reading without the lock see the DAO fully built once assetDao()
    // has published it.
    private volatile LocalAssetDao _localAssetDao;

    @Override
    public SqliteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 16 is the schema version. The first string after the delegate must equal the identity
        // hash written into room_master_table below, or opening fails validation.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
            @Override
            public void createAllTables(SqliteDatabase db) {
                // Only mpegStreamDetails and genres may be NULL. Every other column is NOT NULL
                // with no default, so inserts must supply a value for each.
                db.execSQL("CREATE TABLE IF NOT EXISTS `anon_local_asset` (`asset_id` TEXT NOT NULL, `show_id` TEXT NOT NULL, `season_id` TEXT NOT NULL, `season_number` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `watched_position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `images` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, `subtype` TEXT NOT NULL, `premiumContentType` TEXT NOT NULL, `mpegStreamDetails` TEXT, `genres` TEXT, `isFamilySafe` INTEGER NOT NULL, PRIMARY KEY(`asset_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_local_asset` (`asset_id` TEXT NOT NULL, `show_id` TEXT NOT NULL, `season_id` TEXT NOT NULL, `season_number` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `watched_position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `images` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, `subtype` TEXT NOT NULL, `premiumContentType` TEXT NOT NULL, `mpegStreamDetails` TEXT, `genres` TEXT, `isFamilySafe` INTEGER NOT NULL, PRIMARY KEY(`asset_id`))");
                // Row id 42 holds the identity hash that later opens compare against. INSERT OR
                // REPLACE keeps a single row when tables are recreated.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60424e89a513176b221cdfa9a2f3e98b')");
            }

            @Override
            public void dropAllTables(SqliteDatabase db) {
                // Drops only the two entity tables; room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `anon_local_asset`");
                db.execSQL("DROP TABLE IF EXISTS `user_local_asset`");
                List _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (DatabaseCallback _callback : (List<DatabaseCallback>) _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void onCreate(SqliteDatabase db) {
                List _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (DatabaseCallback _callback : (List<DatabaseCallback>) _callbacks) {
                        _callback.getClass();
                        Equality.checkNotNullParameter(db, "db");
                    }
                }
            }

            @Override
            public void onOpen(SqliteDatabase db) {
                // The order matters. mDatabase is stored and the invalidation tracker initialised
                // before any open callback runs, so callbacks see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (DatabaseCallback _callback : (List<DatabaseCallback>) _callbacks) {
                        _callback.getClass();
                        DatabaseCallback.handleOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SqliteDatabase db) {
                // Runs before any migration step touches the schema.
                MaterialFunctions.prepareForMigration(db);
            }

            @Override
            public void onPostMigrate(SqliteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SqliteDatabase db) {
                // This is the expected schema, checked against the live table. The boolean mirrors
                // NOT NULL in the DDL and is false only for mpegStreamDetails and genres. Only
                // asset_id has 1 in the first slot, matching PRIMARY KEY(asset_id).
                final HashMap<String, TableColumn> _columnsAnonLocalAsset = new HashMap<String, TableColumn>(18);
                _columnsAnonLocalAsset.put("asset_id", new TableColumn(1, "asset_id", "TEXT", null, true, 1));
                _columnsAnonLocalAsset.put("show_id", new TableColumn(0, "show_id", "TEXT", null, true, 1));
                _columnsAnonLocalAsset.put("season_id", new TableColumn(0, "season_id", "TEXT", null, true, 1));
                _columnsAnonLocalAsset.put("season_number", new TableColumn(0, "season_number", "INTEGER", null, true, 1));
                _columnsAnonLocalAsset.put("episode_number", new TableColumn(0, "episode_number", "INTEGER", null, true, 1));
                _columnsAnonLocalAsset.put("watched_position", new TableColumn(0, "watched_position", "INTEGER", null, true, 1));
                _columnsAnonLocalAsset.put("duration", new TableColumn(0, "duration", "INTEGER", null, true, 1));
                _columnsAnonLocalAsset.put("last_watched_at", new TableColumn(0, "last_watched_at", "INTEGER", null, true, 1));
                _columnsAnonLocalAsset.put("title", new TableColumn(0, "title", "TEXT", null, true, 1));
                _columnsAnonLocalAsset.put("subtitle", new TableColumn(0, "subtitle", "TEXT", null, true, 1));
                _columnsAnonLocalAsset.put("images", new TableColumn(0, "images", "TEXT", null, true, 1));
                _columnsAnonLocalAsset.put("asset_type", new TableColumn(0, "asset_type", "TEXT", null, true, 1));
                _columnsAnonLocalAsset.put("is_favorite", new TableColumn(0, "is_favorite", "INTEGER", null, true, 1));
                _columnsAnonLocalAsset.put("subtype", new TableColumn(0, "subtype", "TEXT", null, true, 1));
                _columnsAnonLocalAsset.put("premiumContentType", new TableColumn(0, "premiumContentType", "TEXT", null, true, 1));
                _columnsAnonLocalAsset.put("mpegStreamDetails", new TableColumn(0, "mpegStreamDetails", "TEXT", null, false, 1));
                _columnsAnonLocalAsset.put("genres", new TableColumn(0, "genres", "TEXT", null, false, 1));
                _columnsAnonLocalAsset.put("isFamilySafe", new TableColumn(0, "isFamilySafe", "INTEGER", null, true, 1));
                // No foreign keys or indices are expected, so adding either to the table means
                // adding it here too.
                final HashSet _foreignKeysAnonLocalAsset = new HashSet(0);
                final HashSet _indicesAnonLocalAsset = new HashSet(0);
                final TableSchema _infoAnonLocalAsset = new TableSchema("anon_local_asset", _columnsAnonLocalAsset, _foreignKeysAnonLocalAsset, _indicesAnonLocalAsset);
                final TableSchema _existingAnonLocalAsset = TableSchema.read(db, "anon_local_asset");
                // Returns on the first mismatching table with both descriptions, so
                // user_local_asset is not checked when anon_local_asset fails.
                if (!_infoAnonLocalAsset.equals(_existingAnonLocalAsset)) {
                    return new RoomOpenHelper.ValidationResult(false, "anon_local_asset(app1001.common.data.local.model.AnonLocalAssetEntity).\n"
                            + " Expected:\n" + _infoAnonLocalAsset + "\n"
                            + " Found:\n" + _existingAnonLocalAsset);
                }
                // Same column set as anon_local_asset. Keep both in step with their CREATE
                // statements.
                final HashMap<String, TableColumn> _columnsUserLocalAsset = new HashMap<String, TableColumn>(18);
                _columnsUserLocalAsset.put("asset_id", new TableColumn(1, "asset_id", "TEXT", null, true, 1));
                _columnsUserLocalAsset.put("show_id", new TableColumn(0, "show_id", "TEXT", null, true, 1));
                _columnsUserLocalAsset.put("season_id", new TableColumn(0, "season_id", "TEXT", null, true, 1));
                _columnsUserLocalAsset.put("season_number", new TableColumn(0, "season_number", "INTEGER", null, true, 1));
                _columnsUserLocalAsset.put("episode_number", new TableColumn(0, "episode_number", "INTEGER", null, true, 1));
                _columnsUserLocalAsset.put("watched_position", new TableColumn(0, "watched_position", "INTEGER", null, true, 1));
                _columnsUserLocalAsset.put("duration", new TableColumn(0, "duration", "INTEGER", null, true, 1));
                _columnsUserLocalAsset.put("last_watched_at", new TableColumn(0, "last_watched_at", "INTEGER", null, true, 1));
                _columnsUserLocalAsset.put("title", new TableColumn(0, "title", "TEXT", null, true, 1));
                _columnsUserLocalAsset.put("subtitle", new TableColumn(0, "subtitle", "TEXT", null, true, 1));
                _columnsUserLocalAsset.put("images", new TableColumn(0, "images", "TEXT", null, true, 1));
                _columnsUserLocalAsset.put("asset_type", new TableColumn(0, "asset_type", "TEXT", null, true, 1));
                _columnsUserLocalAsset.put("is_favorite", new TableColumn(0, "is_favorite", "INTEGER", null, true, 1));
                _columnsUserLocalAsset.put("subtype", new TableColumn(0, "subtype", "TEXT", null, true, 1));
                _columnsUserLocalAsset.put("premiumContentType", new TableColumn(0, "premiumContentType", "TEXT", null, true, 1));
                _columnsUserLocalAsset.put("mpegStreamDetails", new TableColumn(0, "mpegStreamDetails", "TEXT", null, false, 1));
                _columnsUserLocalAsset.put("genres", new TableColumn(0, "genres", "TEXT", null, false, 1));
                _columnsUserLocalAsset.put("isFamilySafe", new TableColumn(0, "isFamilySafe", "INTEGER", null, true, 1));
                final HashSet _foreignKeysUserLocalAsset = new HashSet(0);
                final HashSet _indicesUserLocalAsset = new HashSet(0);
                final TableSchema _infoUserLocalAsset = new TableSchema("user_local_asset", _columnsUserLocalAsset, _foreignKeysUserLocalAsset, _indicesUserLocalAsset);
                final TableSchema _existingUserLocalAsset = TableSchema.read(db, "user_local_asset");
                if (!_infoUserLocalAsset.equals(_existingUserLocalAsset)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_local_asset(app1001.common.data.local.model.UserLocalAssetEntity).\n"
                            + " Expected:\n" + _infoUserLocalAsset + "\n"
                            + " Found:\n" + _existingUserLocalAsset);
                }
                // Valid only when both tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "60424e89a513176b221cdfa9a2f3e98b", "9a3dfd4a260418d9a7923ca6363be194");
        final Context _context = config.context;
        Equality.checkNotNullParameter(_context, "context");
        final SqliteConfigBuilder _sqliteConfigBuilder = new SqliteConfigBuilder(_context);
        _sqliteConfigBuilder.name = config.name;
        _sqliteConfigBuilder.callback = _openCallback;
        SqliteConfig _sqliteConfig = _sqliteConfigBuilder.build();
        // The open helper comes from the factory in the configuration, built with the database
        // name and the Room callback above.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Tracks only these two tables, with no shadow or view tables. Observed queries must name
        // one of them to get change notifications.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "anon_local_asset","user_local_asset");
    }

    @Override
    public void clearAllTables() {
        // This is blocking write work, and calling it on the main thread fails the assertion.
        super.assertNotMainThread();
        final SqliteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `anon_local_asset`");
            _db.execSQL("DELETE FROM `user_local_asset`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, even if a DELETE threw. The FULL checkpoint moves write-ahead log
            // content into the main file before VACUUM compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<Object>, Object> autoMigrationSpecs) {
        // No automatic migrations are declared, so no spec classes are required either.
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO's type converters must be supplied when the database is built.
        _typeConvertersMap.put(LocalAssetDao.class, LocalAssetDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public LocalAssetDao assetDao() {
        // Double-checked locking. The unlocked read serves the common case, and the locked
        // re-check keeps it to at most one DAO per database instance.
        if (_localAssetDao != null) {
            return _localAssetDao;
        } else {
            synchronized(this) {
                if(_localAssetDao == null) {
                    _localAssetDao = new LocalAssetDao_Impl(this);
                }
                return _localAssetDao;
            }
        }
    }
}
