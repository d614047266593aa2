/*
 * Room database implementation behind LocalDatabase, holding two tables, anon_local_asset and
 * user_local_asset, with the same 18 columns and asset_id as the primary key. createOpenHelper
 * wraps a delegate in a RoomOpenHelper at schema version 16 and hands it to the configured SQLite
 * open-helper factory. The delegate creates, drops and validates the two tables, and on open
 * stores the connection and starts invalidation tracking over both. clearAllTables empties both
 * tables in one transaction. assetDao lazily builds a single LocalAssetDao_Impl that all callers
 * of this database instance share.
 */
package app1001.common.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app1001.common.data.local.dao.LocalAssetDao;
import app1001.common.data.local.dao.LocalAssetDao_Impl;

import androidx.room.RoomDatabase.Callback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
    // Volatile so that the unlocked first read in assetDao sees a DAO that another thread fully
    // built and assigned under the lock.
    private volatile LocalAssetDao _localAssetDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 16 is the schema version. The two strings after the delegate are the identity
        // hash and the legacy hash, which RoomOpenHelper compares with the hash stored in
        // room_master_table to detect a schema mismatch on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes a repeated create harmless. In both tables only
                // mpegStreamDetails and genres may hold NULL, and every other column is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `anon_local_asset` (`asset_id` TEXT NOT NULL, `show_id` TEXT NOT NULL, `season_id` TEXT NOT NULL, `season_number` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `watched_position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `images` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, `subtype` TEXT NOT NULL, `premiumContentType` TEXT NOT NULL, `mpegStreamDetails` TEXT, `genres` TEXT, `isFamilySafe` INTEGER NOT NULL, PRIMARY KEY(`asset_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_local_asset` (`asset_id` TEXT NOT NULL, `show_id` TEXT NOT NULL, `season_id` TEXT NOT NULL, `season_number` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `watched_position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `images` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, `subtype` TEXT NOT NULL, `premiumContentType` TEXT NOT NULL, `mpegStreamDetails` TEXT, `genres` TEXT, `isFamilySafe` INTEGER NOT NULL, PRIMARY KEY(`asset_id`))");
                // room_master_table keeps the schema identity in one row with the fixed id 42.
                // INSERT OR REPLACE overwrites that row rather than adding another, and the stored
                // string must equal the identity hash passed to RoomOpenHelper below or the next
                // open reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60424e89a513176b221cdfa9a2f3e98b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the two entity tables and leaves room_master_table, so a following
                // createAllTables can rebuild them and rewrite the hash row.
                db.execSQL("DROP TABLE IF EXISTS `anon_local_asset`");
                db.execSQL("DROP TABLE IF EXISTS `user_local_asset`");
                List _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : (List<Callback>) _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : (List<Callback>) _callbacks) {
                        _callback.getClass();
                        Intrinsics.checkNotNullParameter(db, "db");
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before the invalidation tracker is initialised, so the
                // tracker and any callback's onOpen work against this connection with tracking
                // already in place.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : (List<Callback>) _callbacks) {
                        _callback.getClass();
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before a migration runs. The tracker below declares no
                // FTS shadow tables, so here it has nothing of that kind to act on.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase db) {
                // Builds the expected TableInfo for each table and compares it with TableInfo.read
                // from the live database. The first mismatch returns a failure that carries both
                // descriptions, so user_local_asset is checked only once anon_local_asset passes.
                // Column arguments are name, SQL type, not-null flag, primary-key position (1 only
                // for asset_id, 0 otherwise) and no default value.
                final HashMap<String, Column> _columnsAnonLocalAsset = new HashMap<String, Column>(18);
                _columnsAnonLocalAsset.put("asset_id", new Column("asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("show_id", new Column("show_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("season_id", new Column("season_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("season_number", new Column("season_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("episode_number", new Column("episode_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("watched_position", new Column("watched_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("duration", new Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("last_watched_at", new Column("last_watched_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("title", new Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("subtitle", new Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("images", new Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("asset_type", new Column("asset_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("is_favorite", new Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("subtype", new Column("subtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("premiumContentType", new Column("premiumContentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("mpegStreamDetails", new Column("mpegStreamDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("genres", new Column("genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAnonLocalAsset.put("isFamilySafe", new Column("isFamilySafe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets mean the expected table has no foreign keys and no indices. An index
                // present on the live table therefore makes the equality check fail.
                final HashSet _foreignKeysAnonLocalAsset = new HashSet(0);
                final HashSet _indicesAnonLocalAsset = new HashSet(0);
                final TableInfo _infoAnonLocalAsset = new TableInfo("anon_local_asset", _columnsAnonLocalAsset, _foreignKeysAnonLocalAsset, _indicesAnonLocalAsset);
                final TableInfo _existingAnonLocalAsset = TableInfo.read(db, "anon_local_asset");
                // The failure message names the entity class, which points to where the expected
                // schema is declared.
                if (!_infoAnonLocalAsset.equals(_existingAnonLocalAsset)) {
                    return new RoomOpenHelper.ValidationResult(false, "anon_local_asset(app1001.common.data.local.model.AnonLocalAssetEntity).\n"
                            + " Expected:\n" + _infoAnonLocalAsset + "\n"
                            + " Found:\n" + _existingAnonLocalAsset);
                }
                // Same 18 columns as the map for anon_local_asset. Each map has to match its
                // CREATE TABLE statement above, because validation compares the live table against
                // the map.
                final HashMap<String, Column> _columnsUserLocalAsset = new HashMap<String, Column>(18);
                _columnsUserLocalAsset.put("asset_id", new Column("asset_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("show_id", new Column("show_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("season_id", new Column("season_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("season_number", new Column("season_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("episode_number", new Column("episode_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("watched_position", new Column("watched_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("duration", new Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("last_watched_at", new Column("last_watched_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("title", new Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("subtitle", new Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("images", new Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("asset_type", new Column("asset_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("is_favorite", new Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("subtype", new Column("subtype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("premiumContentType", new Column("premiumContentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("mpegStreamDetails", new Column("mpegStreamDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("genres", new Column("genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserLocalAsset.put("isFamilySafe", new Column("isFamilySafe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysUserLocalAsset = new HashSet(0);
                final HashSet _indicesUserLocalAsset = new HashSet(0);
                final TableInfo _infoUserLocalAsset = new TableInfo("user_local_asset", _columnsUserLocalAsset, _foreignKeysUserLocalAsset, _indicesUserLocalAsset);
                final TableInfo _existingUserLocalAsset = TableInfo.read(db, "user_local_asset");
                if (!_infoUserLocalAsset.equals(_existingUserLocalAsset)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_local_asset(app1001.common.data.local.model.UserLocalAssetEntity).\n"
                            + " Expected:\n" + _infoUserLocalAsset + "\n"
                            + " Found:\n" + _existingUserLocalAsset);
                }
                // Reached only when both tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "60424e89a513176b221cdfa9a2f3e98b", "9a3dfd4a260418d9a7923ca6363be194");
        // The context must be non-null before the SQLite configuration is built. config.name
        // chooses the database file that the open helper opens.
        final Context _context = config.context;
        Intrinsics.checkNotNullParameter(_context, "context");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_context);
        _sqliteConfigBuilder.name(config.name);
        // Registering the RoomOpenHelper as the callback sends create, upgrade and open events
        // from SQLite through the delegate above.
        _sqliteConfigBuilder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views. The
        // tracker watches the two tables by name, so observers of either table are notified after
        // writes to it.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "anon_local_asset","user_local_asset");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread. Both DELETEs run in one transaction, so the two
        // tables are emptied together or not at all.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `anon_local_asset`");
            _db.execSQL("DELETE FROM `user_local_asset`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The cursor is closed at once because only the side effect matters: a full WAL
            // checkpoint that writes pending pages back before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is always empty and the set of required
        // specs below is empty too.
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to the converters it needs, so Room can check at build time that each of
        // those converters was supplied.
        _typeConvertersMap.put(LocalAssetDao.class, LocalAssetDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public LocalAssetDao assetDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the
        // recheck inside the lock makes two racing threads create only one instance.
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
