/*
 * Wires the local storage layer into the Hilt singleton graph. Three data source interfaces are
 * bound to their concrete implementations. A single Room database file named local_asset is built
 * once and handed out, and its asset DAO is provided from that instance. Explicit migrations cover
 * schema versions 7 through 11, and each one alters user_local_asset and anon_local_asset in the
 * same way. Any other version gap falls to Room's destructive fallback.
 */
package app1001.common.data.local.di

import android.content.Context
import android.os.Debug

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.datasource.LocalAnalyticsDataSourceHelperImpl
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import i7.LocalAnalyticsDataSourceHelper
import i7.FavoriteDataSource
import i7.LocalUserAuthDataSource

import javax.inject.Singleton

@Module()
@InstallIn(SingletonComponent::class)
abstract class LocalModule {

    @Binds
    abstract fun bindLocalDataSource(
        localDataSource: LocalDataSourceImpl
    ): FavoriteDataSource

    @Binds
    abstract fun bindLocalUserAccountDataSource(
        localUserAccountDataSource: LocalUserAuthDataSourceImpl
    ): LocalUserAuthDataSource

    @Binds
    abstract fun bindLocalAnalyticsDataSourceHelper(
        localUserAccountDataSource: LocalAnalyticsDataSourceHelperImpl
    ): LocalAnalyticsDataSourceHelper

    companion object {
        @Singleton
        @Provides
        fun provideLocalDatabase(@ApplicationContext context: Context): LocalDatabase {
            // Room chains these migrations from the stored version. For example, a version 8
            // database runs 8→9, 9→10 and 10→11 in turn. A start version with no path here, such
            // as 6, hits fallbackToDestructiveMigration, which drops and recreates the tables and
            // loses their rows.
            return Room
                .databaseBuilder(context, LocalDatabase::class.java, "local_asset")
                .addMigrations(MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11)
                .fallbackToDestructiveMigration()
                .apply {
                    // This check runs once, when the database is built. Main-thread queries are
                    // therefore allowed only if a debugger was attached at that moment; otherwise
                    // Room throws on main-thread access.
                    if (Debug.isDebuggerConnected()) {
                        allowMainThreadQueries()
                    }
                }
                .build()
        }

        /**
         * SQLite requires a non-null default when adding a NOT NULL column, so existing rows in
         * both tables receive '[]'.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user_local_asset ADD COLUMN cue_points TEXT NOT NULL DEFAULT '[]'")
                database.execSQL("ALTER TABLE anon_local_asset ADD COLUMN cue_points TEXT NOT NULL DEFAULT '[]'")
            }
        }
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // runCatching catches an exception from either statement. The second drop runs
                // only if the first succeeded, and the migration returns normally either way.
                runCatching {
                    database.execSQL("ALTER TABLE user_local_asset DROP COLUMN cue_points")
                    database.execSQL("ALTER TABLE anon_local_asset DROP COLUMN cue_points")
                }
            }
        }
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                runCatching {
                    // The stored default is the text 'false', not a boolean. The quoted column
                    // name is accepted by SQLite as an identifier.
                    database.execSQL("ALTER TABLE user_local_asset ADD COLUMN 'is_premium' TEXT NOT NULL DEFAULT 'false'")
                    database.execSQL("ALTER TABLE anon_local_asset ADD COLUMN 'is_premium' TEXT NOT NULL DEFAULT 'false'")
                }
            }
        }
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                runCatching {
                    database.execSQL("ALTER TABLE user_local_asset ADD COLUMN 'genres' TEXT NOT NULL DEFAULT ''")
                    database.execSQL("ALTER TABLE anon_local_asset ADD COLUMN 'genres' TEXT NOT NULL DEFAULT ''")
                }
            }
        }

        /**
         * This provider is unscoped, so each injection calls assetDao() on the single database
         * instance.
         */
        @Provides
        fun provideLocalAssetDao(db: LocalDatabase): LocalAssetDao = db.assetDao()

        private const val DATABASE_NAME = "local_asset"
    }
}
