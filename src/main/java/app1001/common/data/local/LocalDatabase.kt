package app1001.common.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.model.AnonLocalAssetEntity
import app1001.common.data.local.model.UserLocalAssetEntity

/**
 * Room finds the generated LocalDatabase_Impl beside this class by name; it holds the schema.
 */
@Database(entities = [AnonLocalAssetEntity::class, UserLocalAssetEntity::class], version = 16)
abstract class LocalDatabase : RoomDatabase() {
    abstract fun assetDao(): LocalAssetDao
}
