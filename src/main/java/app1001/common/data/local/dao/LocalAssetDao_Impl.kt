/*
 * Gives Room-backed read and write access to two parallel tables, anon_local_asset and
 * user_local_asset, which share the same 18 columns and differ only in name, so almost every
 * operation appears twice with an Anon and a User variant. Writes go through pre-built insertion
 * adapters or shared DELETE statements inside explicit transactions run by CoroutinesRoom.execute.
 * Reads either run once as suspend calls or become Flows via CoroutinesRoom.createFlow, which
 * re-runs the query each time Room invalidates the named table. Structured column values (images,
 * premium content type, stream details, genres) pass through Converters as strings in both
 * directions, and the two booleans are stored as 1 or 0. Every database callable opens a Sentry
 * child span under whatever span is active on the calling thread and finishes it in a finally
 * block.
 */
package app1001.common.data.local.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app1001.common.data.local.Converters
import app1001.common.data.local.model.AnonLocalAssetEntity
import app1001.common.data.local.model.UserLocalAssetEntity
import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.subscription.PremiumContentType
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The class holds no state besides the database and four prepared write helpers, all assigned once
 * in init. Every query string, adapter and cursor mapping below depends on the column names
 * anon_local_asset and user_local_asset have in the schema, and on the parameter order of the two
 * entity constructors. A change to either entity must be mirrored in the bind methods, in the
 * column index lookups and in the constructor calls, or rows are written to or read from the wrong
 * columns.
 */
@Suppress("UNCHECKED_CAST")
public class LocalAssetDao_Impl(
  __db: RoomDatabase,
) : LocalAssetDao {
  /**
   * The single database that every adapter, shared statement and query in this class runs against.
   * The write methods call beginTransaction, setTransactionSuccessful and endTransaction directly
   * on it. CoroutinesRoom.createFlow also uses it to register the observed table names with Room's
   * invalidation tracker.
   */
  private val __db: RoomDatabase

  /**
   * Writes AnonLocalAssetEntity rows with the INSERT OR REPLACE statement from createQuery,
   * filling the placeholders through its bind override. It extends Room's shared statement, so the
   * compiled SQL is reused between insert calls rather than prepared again each time. Only
   * insertOrUpdateAnon and insertOrUpdateListAnon use it.
   */
  private val __insertionAdapterOfAnonLocalAssetEntity: EntityInsertionAdapter<AnonLocalAssetEntity>

  /**
   * Counterpart of the anon adapter for UserLocalAssetEntity rows, writing into user_local_asset
   * with the same column order and binding rules. Only insertOrUpdateUser and
   * insertOrUpdateListUser use it.
   */
  private val __insertionAdapterOfUserLocalAssetEntity: EntityInsertionAdapter<UserLocalAssetEntity>

  /**
   * Shared, reusable DELETE statement for anon_local_asset. Callers must pair acquire with release
   * so that the one compiled statement can be handed out again; deleteAllAnon does this in a
   * finally block.
   */
  private val __preparedStmtOfDeleteAllAnon: SharedSQLiteStatement

  /**
   * Shared DELETE statement for user_local_asset, used only by deleteAllUser with the same acquire
   * and release pairing as the anon one.
   */
  private val __preparedStmtOfDeleteAllUser: SharedSQLiteStatement
  /**
   * Builds the four write helpers from the constructor's database. Each helper only supplies its
   * SQL through createQuery; Room compiles it when the helper is first acquired, not here, so
   * constructing the DAO does not touch the database.
   */
  init {
    // Stores the database first so that every later call on __db in the methods below refers to
    // the same instance passed to the adapters.
    this.__db = __db
    this.__insertionAdapterOfAnonLocalAssetEntity = object :
        EntityInsertionAdapter<AnonLocalAssetEntity>(__db) {
      // With INSERT OR REPLACE, a new row that breaks a uniqueness or primary-key constraint makes
      // SQLite delete the old row and store the new one, which is why the insertOrUpdate methods
      // act as upserts instead of failing on duplicates. The 18 placeholders are positional:
      // placeholder 1 is asset_id, 6 is watched_position, 13 is is_favorite and 18 is
      // isFamilySafe, so bind must use exactly this order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `anon_local_asset` (`asset_id`,`show_id`,`season_id`,`season_number`,`episode_number`,`watched_position`,`duration`,`last_watched_at`,`title`,`subtitle`,`images`,`asset_type`,`is_favorite`,`subtype`,`premiumContentType`,`mpegStreamDetails`,`genres`,`isFamilySafe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills all 18 placeholders for one entity before each execution. Nullable strings get
      // bindNull when absent so SQL NULL is stored instead of a text value, while primitive fields
      // are bound unconditionally. Because the adapter's statement is reused, every index has to
      // be bound on every call, or the value from the previous entity would stay in place.
      protected override fun bind(statement: SupportSQLiteStatement, entity: AnonLocalAssetEntity) {
        // Index 1 is asset_id, the key that observeWatchedMovieAnon, getEpisodeAnon, getMovieAnon
        // and observeFavoriteAnon later look rows up by.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id)
        }
        // Index 2 feeds show_id, which the show-scoped queries such as
        // observeWatchedEpisodesByShowAnon and getWatchedEpisodesAnon match with an equality test;
        // a row stored with NULL here is never matched by those queries.
        if (entity.showId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.showId)
        }
        // Index 3 is season_id; it is stored and read back but no query in this class filters or
        // sorts on it.
        if (entity.seasonId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.seasonId)
        }
        // SQLite binds integers as 64-bit values, so the Int season and episode numbers are
        // widened with toLong; season 3 is stored as 3 and read back with getInt as 3.
        statement.bindLong(4, entity.seasonNumber.toLong())
        statement.bindLong(5, entity.episodeNumber.toLong())
        // watched_position is the column the "latest watched" and per-show flows filter with
        // watched_position > 0, so a row saved with position 0 disappears from those lists while
        // still counting for favourites.
        statement.bindLong(6, entity.watchedPosition)
        // The entity's totalDuration lives in the column named duration; the read code maps
        // "duration" back to the same property, so the two names must change together.
        statement.bindLong(7, entity.totalDuration)
        // bookmarkUpdateDate is stored as last_watched_at, the sort key used in descending order
        // by the latest-watched and per-show flows; a larger value places the row earlier in those
        // lists.
        statement.bindLong(8, entity.bookmarkUpdateDate)
        if (entity.title == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.title)
        }
        // The entity's description is stored in the column named subtitle, another place where
        // property and column names differ and both sides of the mapping must match.
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.description)
        }
        // Converters.fromList turns the image list into one string for the images column; if it
        // returns null, the column is set to NULL and reads pass null into Converters.toList.
        val _tmp: String? = Converters.fromList(entity.images)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp)
        }
        // asset_type holds the entity's type; getEpisode, getMovie and getWatchedEpisodes require
        // an exact string match on it, so differences in letter case or spelling would stop a row
        // being found.
        if (entity.type == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.type)
        }
        // Booleans are stored as 1 or 0; the favourite queries test is_favorite=1, so the 1
        // written here is what makes a row visible to them.
        val _tmp_1: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        if (entity.subtype == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.subtype)
        }
        // The premium content type is stored as the string produced by
        // Converters.fromPremiumContentType and restored with Converters.toPremiumContentType on
        // read; a null string becomes SQL NULL.
        val _tmp_2: String? = Converters.fromPremiumContentType(entity.premiumContentType)
        if (_tmp_2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_2)
        }
        // Stream details go into the mpegStreamDetails column as a converter-produced string, read
        // back through Converters.toStreamingDetails.
        val _tmp_3: String? = Converters.fromStreamingDetails(entity.mpegStreamDetails)
        if (_tmp_3 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_3)
        }
        // Genres are flattened to a single string in the genres column by Converters.fromGenre and
        // rebuilt with Converters.toGenre when rows are read.
        val _tmp_4: String? = Converters.fromGenre(entity.genres)
        if (_tmp_4 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_4)
        }
        // The family-safe flag is the last placeholder and uses the same 1 or 0 encoding as
        // is_favorite; reads treat any non-zero value as true.
        val _tmp_5: Int = if (entity.isFamilySafe) 1 else 0
        statement.bindLong(18, _tmp_5.toLong())
      }
    }
    // Same adapter shape as the anon one, but it writes into user_local_asset; the column list and
    // bind order must stay identical to the anon adapter because the read code maps both tables
    // with the same column names.
    this.__insertionAdapterOfUserLocalAssetEntity = object :
        EntityInsertionAdapter<UserLocalAssetEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `user_local_asset` (`asset_id`,`show_id`,`season_id`,`season_number`,`episode_number`,`watched_position`,`duration`,`last_watched_at`,`title`,`subtitle`,`images`,`asset_type`,`is_favorite`,`subtype`,`premiumContentType`,`mpegStreamDetails`,`genres`,`isFamilySafe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding for user rows mirrors the anon bind index for index; an entity with id "a1",
      // season 2 and watchedPosition 0 ends up with asset_id "a1", season_number 2 and
      // watched_position 0.
      protected override fun bind(statement: SupportSQLiteStatement, entity: UserLocalAssetEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id)
        }
        if (entity.showId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.showId)
        }
        if (entity.seasonId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.seasonId)
        }
        // Int fields widened to Long for the 64-bit SQLite binding, exactly as in the anon
        // adapter.
        statement.bindLong(4, entity.seasonNumber.toLong())
        statement.bindLong(5, entity.episodeNumber.toLong())
        statement.bindLong(6, entity.watchedPosition)
        statement.bindLong(7, entity.totalDuration)
        // last_watched_at for user rows, the ordering key of observeLatestWatchedItemsUser and
        // observeWatchedEpisodesByShowUser.
        statement.bindLong(8, entity.bookmarkUpdateDate)
        if (entity.title == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.title)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.description)
        }
        // Image list serialised through the same converter as the anon table, so rows in both
        // tables use the same stored format.
        val _tmp: String? = Converters.fromList(entity.images)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp)
        }
        if (entity.type == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.type)
        }
        // Favourite flag written as 1 or 0 so that getFavoritesUser, observeFavoritesUser and
        // observeFavoriteUser see the same value.
        val _tmp_1: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        if (entity.subtype == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.subtype)
        }
        val _tmp_2: String? = Converters.fromPremiumContentType(entity.premiumContentType)
        if (_tmp_2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_2)
        }
        val _tmp_3: String? = Converters.fromStreamingDetails(entity.mpegStreamDetails)
        if (_tmp_3 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_3)
        }
        val _tmp_4: String? = Converters.fromGenre(entity.genres)
        if (_tmp_4 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_4)
        }
        // Family-safe flag, the eighteenth and final placeholder, completing every position of the
        // reused statement.
        val _tmp_5: Int = if (entity.isFamilySafe) 1 else 0
        statement.bindLong(18, _tmp_5.toLong())
      }
    }
    // A DELETE with no WHERE clause, so executing it removes every row of anon_local_asset,
    // favourites and watch progress alike.
    this.__preparedStmtOfDeleteAllAnon = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM anon_local_asset"
    }
    // Clears every row of user_local_asset; the anon table is left untouched.
    this.__preparedStmtOfDeleteAllUser = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM user_local_asset"
    }
  }

  /**
   * Runs the upsert through CoroutinesRoom.execute with inTransaction set to true, so the callable
   * runs off the caller's thread and the suspending caller resumes once the write has committed or
   * thrown.
   */
  public override suspend fun insertOrUpdateAnon(localAsset: AnonLocalAssetEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Sentry.getSpan returns the span active on the current thread, or null; a child span is
      // created only when a parent exists, so without active tracing the write runs with no span
      // at all.
      val __currentSentryContext: ISpan? = Sentry.getSpan()
      val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
      // The transaction begins before the try so that endTransaction in the finally block only
      // runs after a begin that succeeded.
      __db.beginTransaction()
      try {
        // The adapter compiles or reuses its INSERT OR REPLACE statement, binds the 18 values and
        // executes it once for this entity.
        __insertionAdapterOfAnonLocalAssetEntity.insert(localAsset)
        // Marking the transaction successful is what makes endTransaction commit; if insert
        // throws, this line is skipped and the write is rolled back.
        __db.setTransactionSuccessful()
        // The span status is set to OK only on the success path, after the transaction is marked
        // successful; on an exception the span is finished with no status set here.
        if(_sentrySpan != null)  {
          _sentrySpan.setStatus(SpanStatus.OK)
        }
      } finally {
        // Ending the transaction commits or rolls back; once the anon table has changed, Room's
        // invalidation tracker notifies the flows that observe anon_local_asset and they re-query.
        __db.endTransaction()
        // The span is finished in the finally block on both the success and the failure path, so
        // each child span that was started is also closed.
        _sentrySpan?.finish()
      }
    }
  })

  /**
   * Upsert of one user row with the same transaction and tracing sequence as insertOrUpdateAnon,
   * but through the user adapter and table.
   */
  public override suspend fun insertOrUpdateUser(localAsset: UserLocalAssetEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val __currentSentryContext: ISpan? = Sentry.getSpan()
      val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
      __db.beginTransaction()
      try {
        // A duplicate key replaces the existing user row rather than failing, because of the
        // adapter's INSERT OR REPLACE.
        __insertionAdapterOfUserLocalAssetEntity.insert(localAsset)
        __db.setTransactionSuccessful()
        if(_sentrySpan != null)  {
          _sentrySpan.setStatus(SpanStatus.OK)
        }
      } finally {
        // Commit or rollback happens here; after a committed change, flows observing
        // user_local_asset re-run their queries.
        __db.endTransaction()
        _sentrySpan?.finish()
      }
    }
  })

  /**
   * Upserts a whole list in one transaction: either every element is written or, if any insert
   * throws, none of them are. An empty list runs the transaction with no inserts and commits it.
   */
  public override suspend fun insertOrUpdateListAnon(localAssetList: List<AnonLocalAssetEntity>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val __currentSentryContext: ISpan? = Sentry.getSpan()
      val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
      __db.beginTransaction()
      try {
        // The adapter's Iterable overload acquires its statement once and binds and executes it
        // for each element in list order, so two entries with the same key leave the later one in
        // the table.
        __insertionAdapterOfAnonLocalAssetEntity.insert(localAssetList)
        // Reached only after every element has been inserted, so a failure part way through rolls
        // back the earlier rows of the same call as well.
        __db.setTransactionSuccessful()
        if(_sentrySpan != null)  {
          _sentrySpan.setStatus(SpanStatus.OK)
        }
      } finally {
        __db.endTransaction()
        _sentrySpan?.finish()
      }
    }
  })

  /**
   * List upsert for the user table; same all-or-nothing rule and element order as
   * insertOrUpdateListAnon.
   */
  public override suspend fun insertOrUpdateListUser(localAssetList: List<UserLocalAssetEntity>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val __currentSentryContext: ISpan? = Sentry.getSpan()
      val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
      __db.beginTransaction()
      try {
        // Each element is bound and executed in turn on the same reused statement inside the
        // surrounding transaction.
        __insertionAdapterOfUserLocalAssetEntity.insert(localAssetList)
        __db.setTransactionSuccessful()
        if(_sentrySpan != null)  {
          _sentrySpan.setStatus(SpanStatus.OK)
        }
      } finally {
        __db.endTransaction()
        _sentrySpan?.finish()
      }
    }
  })

  /**
   * Empties anon_local_asset inside a transaction run by CoroutinesRoom.execute, then returns the
   * shared statement for reuse.
   */
  public override suspend fun deleteAllAnon(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val __currentSentryContext: ISpan? = Sentry.getSpan()
      val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
      // The shared statement is acquired before the transaction and released in the outer finally,
      // so it is handed back even if beginTransaction or the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllAnon.acquire()
      try {
        // The transaction is opened inside the outer try, so a failure to begin still reaches the
        // release in the outer finally.
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of deleted rows; the count is not used, and an
          // already empty table simply deletes zero rows.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          if(_sentrySpan != null)  {
            _sentrySpan.setStatus(SpanStatus.OK)
          }
        } finally {
          // Ending the transaction here, before the statement is released, means the delete is
          // committed or rolled back while this call still holds the statement.
          __db.endTransaction()
          _sentrySpan?.finish()
        }
      } finally {
        // Returning the statement to the SharedSQLiteStatement lets the next deleteAllAnon reuse
        // the compiled DELETE instead of preparing a new one.
        __preparedStmtOfDeleteAllAnon.release(_stmt)
      }
    }
  })

  /**
   * Same delete sequence as deleteAllAnon, applied to user_local_asset with its own shared
   * statement.
   */
  public override suspend fun deleteAllUser(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val __currentSentryContext: ISpan? = Sentry.getSpan()
      val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllUser.acquire()
      try {
        __db.beginTransaction()
        try {
          // Removes every user row; observers of user_local_asset are notified once the
          // transaction commits.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          if(_sentrySpan != null)  {
            _sentrySpan.setStatus(SpanStatus.OK)
          }
        } finally {
          __db.endTransaction()
          _sentrySpan?.finish()
        }
      } finally {
        // Released in the outer finally so the shared user DELETE statement is available to the
        // next call.
        __preparedStmtOfDeleteAllUser.release(_stmt)
      }
    }
  })

  /**
   * Returns a Flow that re-runs the favourite query on anon_local_asset on collection and after
   * every invalidation of that table. The false argument to createFlow means the read is not
   * wrapped in a transaction.
   */
  public override fun observeFavoritesAnon(): Flow<List<AnonLocalAssetEntity>> {
    val _sql: String = "SELECT * FROM anon_local_asset WHERE is_favorite=1"
    // The query object is acquired once when the Flow is built, not per emission; every re-run
    // reuses this same statement, and it goes back to the pool only through finalize below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table-name array is what Room watches; only writes to anon_local_asset cause a re-query,
    // so changes to user_local_asset never reach this flow.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("anon_local_asset"), object :
        Callable<List<AnonLocalAssetEntity>> {
      // Invoked by Room for each emission; it opens a fresh cursor each time and returns a new
      // list built from the current table contents.
      public override fun call(): List<AnonLocalAssetEntity> {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // The two trailing arguments mean the cursor is not copied into memory first and no
        // cancellation signal is attached to this query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is missing, so a renamed column fails loudly here instead of reading the wrong
          // data.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          // watched_position is looked up like every other column even though this query does not
          // filter on it; favourites are returned whatever their watch progress.
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // The list is sized to the cursor's row count up front so it does not grow while rows
          // are appended.
          val _result: MutableList<AnonLocalAssetEntity> = ArrayList<AnonLocalAssetEntity>(_cursor.count)
          // The cursor starts before the first row, so moveToNext visits every row once; with no
          // favourites the loop body never runs and an empty list, not null, is emitted.
          while (_cursor.moveToNext()) {
            val _item: AnonLocalAssetEntity
            // Nullable text columns are checked with isNull first so SQL NULL becomes a Kotlin
            // null explicitly rather than relying on getString.
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            // Numeric columns are read without a null check because the entity holds them as
            // non-null Int and Long values.
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            // last_watched_at is read back into bookmarkUpdateDate, reversing the name mapping
            // used in the adapter's bind.
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              // The subtitle column fills the entity's description, matching the name swap made
              // when writing.
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            // Converters.toList receives either the stored string or null and decides what images
            // list the entity gets.
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            // Any non-zero integer reads as true; under this query's filter every returned row has
            // is_favorite equal to 1, so the flag is always true here.
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            // The premium content type is rebuilt from its stored string by the converter; a NULL
            // column passes null into the converter.
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            // Stream details are rebuilt from the mpegStreamDetails text through
            // Converters.toStreamingDetails.
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            // Genres come back from the stored string through Converters.toGenre, the inverse of
            // the fromGenre call used on write.
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            // isFamilySafe uses the same non-zero test as is_favorite, so a stored 1 reads as true
            // and 0 as false.
            _tmpIsFamilySafe = _tmp_5 != 0
            // The 18 values are passed positionally, so their order must match the
            // AnonLocalAssetEntity constructor exactly; swapping two same-typed arguments, such as
            // the two Long timestamps, would compile but store values in the wrong fields.
            _item =
                AnonLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed after each run, even when mapping throws, while the query object
          // stays open for the next emission.
          _cursor.close()
          _sentrySpan?.finish()
        }
      }

      // Because a Flow can run its query many times, the pooled query cannot be released after a
      // single run; it is returned to Room's pool only when this callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of favourite rows from user_local_asset, refreshed whenever that table is invalidated; it
   * mirrors observeFavoritesAnon in every step except the table and entity type.
   */
  public override fun observeFavoritesUser(): Flow<List<UserLocalAssetEntity>> {
    val _sql: String = "SELECT * FROM user_local_asset WHERE is_favorite=1"
    // Acquired once per returned Flow and shared by all of its re-runs; finalize releases it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("user_local_asset"), object :
        Callable<List<UserLocalAssetEntity>> {
      public override fun call(): List<UserLocalAssetEntity> {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // A new cursor per emission, read directly without copying and without a cancellation
        // signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Resolving indices by name keeps the mapping correct whatever column order SELECT *
          // returns for the user table.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Pre-sized from the cursor count; an empty table gives an empty list.
          val _result: MutableList<UserLocalAssetEntity> = ArrayList<UserLocalAssetEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: UserLocalAssetEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            // season_number read with getInt, matching the Int widened to Long on write.
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            // watched_position is carried into the entity unchanged; this query ignores it, unlike
            // the latest-watched flows.
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            // last_watched_at restores the entity's bookmark timestamp.
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            // Images rebuilt through the same converter used for the anon table.
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            // Premium content type decoded from its stored string for the user entity.
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            // A stored 1 gives true; any non-zero value would also read as true.
            _tmpIsFamilySafe = _tmp_5 != 0
            // Positional construction of UserLocalAssetEntity, in the same 18-argument order as
            // the anon version.
            _item =
                UserLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
            _result.add(_item)
          }
          return _result
        } finally {
          // Cursor closed on every run, including after an exception in the mapping code.
          _cursor.close()
          _sentrySpan?.finish()
        }
      }

      // Returns the shared query object to Room's pool once the callable becomes unreachable,
      // since the Flow can re-run it indefinitely until then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits anon rows that have any watch progress, newest first, re-running whenever
   * anon_local_asset changes.
   */
  public override fun observeLatestWatchedItemsAnon(): Flow<List<AnonLocalAssetEntity>> {
    // Rows with watched_position 0 are excluded, and the rest are sorted by last_watched_at
    // descending: rows with last_watched_at 100, 300 and 200 and positive positions come out as
    // 300, 200, 100, while a row at position 0 is left out whatever its timestamp.
    val _sql: String =
        "SELECT * FROM anon_local_asset WHERE watched_position > 0 ORDER BY last_watched_at DESC"
    // No parameters, so the query is acquired with zero arguments and nothing is bound before the
    // Flow is built.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("anon_local_asset"), object :
        Callable<List<AnonLocalAssetEntity>> {
      public override fun call(): List<AnonLocalAssetEntity> {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // Each invalidation reopens the cursor, so the emitted list always reflects the current
        // sort order.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // The list keeps the cursor's row order, which is the SQL ORDER BY, so callers receive
          // the most recently watched item first.
          val _result: MutableList<AnonLocalAssetEntity> = ArrayList<AnonLocalAssetEntity>(_cursor.count)
          // Rows are appended in cursor order; no extra sorting or filtering happens in Kotlin.
          while (_cursor.moveToNext()) {
            val _item: AnonLocalAssetEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            // watched_position is always above zero for rows returned by this query because of its
            // WHERE clause.
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            // The bookmark timestamp read here is the same value the query sorts on.
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            // Favourite status is carried along but does not affect whether a row is included
            // here.
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // Builds each anon entity in constructor order, as in the favourites flow.
            _item =
                AnonLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
            _result.add(_item)
          }
          return _result
        } finally {
          // Cursor closed per run; the query object outlives it until finalize.
          _cursor.close()
          _sentrySpan?.finish()
        }
      }

      // Releases the pooled, parameterless query when the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * User-table counterpart of observeLatestWatchedItemsAnon: positive watch progress only, most
   * recent last_watched_at first, refreshed on changes to user_local_asset.
   */
  public override fun observeLatestWatchedItemsUser(): Flow<List<UserLocalAssetEntity>> {
    val _sql: String =
        "SELECT * FROM user_local_asset WHERE watched_position > 0 ORDER BY last_watched_at DESC"
    // Zero arguments to bind; the statement is reused for every emission of this Flow.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("user_local_asset"), object :
        Callable<List<UserLocalAssetEntity>> {
      public override fun call(): List<UserLocalAssetEntity> {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // Fresh cursor for every emission triggered by a write to the user table.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Row order from the ORDER BY is preserved by appending in cursor order.
          val _result: MutableList<UserLocalAssetEntity> = ArrayList<UserLocalAssetEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: UserLocalAssetEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            // Always positive here because of the WHERE watched_position > 0 filter.
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            // The sort key of this query, copied into bookmarkUpdateDate.
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // Constructs the user entity with the same 18 positional values.
            _item =
                UserLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closes this emission's cursor whether mapping succeeded or not.
          _cursor.close()
          _sentrySpan?.finish()
        }
      }

      // Returns the shared query to the pool when the callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the anon rows of one show that have watch progress, newest first. The show id is bound
   * once here when the Flow is built, so every later emission uses the same id; following a
   * different show needs a new Flow.
   */
  public override fun observeWatchedEpisodesByShowAnon(showId: String):
      Flow<List<AnonLocalAssetEntity>> {
    val _sql: String =
        "SELECT * FROM anon_local_asset WHERE show_id=? AND watched_position > 0 ORDER BY last_watched_at DESC"
    // One placeholder, so the query is acquired with one argument slot.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // Bind indices are 1-based, matching the single ? in the SQL.
    var _argIndex: Int = 1
    if (showId == null) {
      _statement.bindNull(_argIndex)
    } else {
      // The show id is bound into the shared query object and stays bound across every re-run of
      // this Flow.
      _statement.bindString(_argIndex, showId)
    }
    // Only anon_local_asset is observed; a change to any row in that table, even one for another
    // show, triggers a re-query, and the filter then decides what is emitted.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("anon_local_asset"), object :
        Callable<List<AnonLocalAssetEntity>> {
      public override fun call(): List<AnonLocalAssetEntity> {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // The cursor reads the bound statement again each time, so the show filter and ordering
        // apply on every emission.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Pre-sized list; a show with no watched episodes yields an empty list.
          val _result: MutableList<AnonLocalAssetEntity> = ArrayList<AnonLocalAssetEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: AnonLocalAssetEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              // Every row returned here has show_id equal to the bound id, since the query matches
              // on it.
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            // Season and episode numbers come back as Ints for the caller to order or group
            // episodes within the show.
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            // Positive for every returned row because of the watched_position > 0 condition.
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // Positional construction in the same order as the other anon mappings.
            _item =
                AnonLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
            _result.add(_item)
          }
          return _result
        } finally {
          // Per-run cursor cleanup; the bound statement remains for later runs.
          _cursor.close()
          _sentrySpan?.finish()
        }
      }

      // The bound, pooled query is released only when this callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * User-table version of the per-show watched flow; the show id is fixed when the Flow is built,
   * and only changes to user_local_asset cause a re-query.
   */
  public override fun observeWatchedEpisodesByShowUser(showId: String):
      Flow<List<UserLocalAssetEntity>> {
    val _sql: String =
        "SELECT * FROM user_local_asset WHERE show_id=? AND watched_position > 0 ORDER BY last_watched_at DESC"
    // Single-argument query acquired from Room's pool for this Flow.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (showId == null) {
      _statement.bindNull(_argIndex)
    } else {
      // Bound once; every emission of this Flow filters on this same show id.
      _statement.bindString(_argIndex, showId)
    }
    // Observes user_local_asset only, so writes to the anon table never cause this flow to
    // re-query.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("user_local_asset"), object :
        Callable<List<UserLocalAssetEntity>> {
      public override fun call(): List<UserLocalAssetEntity> {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Rows are appended in descending last_watched_at order as returned by SQL.
          val _result: MutableList<UserLocalAssetEntity> = ArrayList<UserLocalAssetEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: UserLocalAssetEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            // Watch position is always above zero for rows of this query.
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // The user entity is built positionally with the same 18 values as elsewhere.
            _item =
                UserLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closes the cursor for this emission.
          _cursor.close()
          _sentrySpan?.finish()
        }
      }

      // Returns the bound query to the pool when the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the anon row whose asset_id equals id, or null when there is none, and re-emits after
   * every change to anon_local_asset. Unlike getMovieAnon it does not filter on asset_type, and it
   * does not require watch progress.
   */
  public override fun observeWatchedMovieAnon(id: String): Flow<AnonLocalAssetEntity?> {
    val _sql: String = "SELECT * FROM anon_local_asset WHERE asset_id=?"
    // One argument slot for asset_id; bound once for the whole life of the Flow.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      // The id is bound once here and used for every re-run of the query.
      _statement.bindString(_argIndex, id)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("anon_local_asset"), object :
        Callable<AnonLocalAssetEntity?> {
      // Returns a nullable entity, so the Flow can emit null and later a row if one with this id
      // is inserted.
      public override fun call(): AnonLocalAssetEntity? {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // Each emission opens a new cursor on the same bound statement.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Holds either one mapped entity or null; only the first row of the cursor is ever
          // mapped.
          val _result: AnonLocalAssetEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            // The current watch position of the asset, read fresh on each emission.
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            // The bookmark timestamp read here can change between emissions as the row is upserted
            // again.
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // Builds the single anon entity from the first row; any further rows with the same
            // asset_id are ignored.
            _result =
                AnonLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
          } else {
            // moveToFirst returns false on an empty result, so an unknown id emits null instead of
            // throwing.
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed even when mapping the first row throws.
          _cursor.close()
          _sentrySpan?.finish()
        }
      }

      // The id-bound query goes back to Room's pool only when this callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * User-table counterpart of observeWatchedMovieAnon: the first row with this asset_id or null,
   * refreshed on every change to user_local_asset.
   */
  public override fun observeWatchedMovieUser(id: String): Flow<UserLocalAssetEntity?> {
    val _sql: String = "SELECT * FROM user_local_asset WHERE asset_id=?"
    // One argument, bound below and reused for all emissions.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      // The id is fixed for the lifetime of this Flow.
      _statement.bindString(_argIndex, id)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("user_local_asset"), object :
        Callable<UserLocalAssetEntity?> {
      public override fun call(): UserLocalAssetEntity? {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // A new cursor per emission reads the current state of the row.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Either the first matching row mapped to an entity or null.
          val _result: UserLocalAssetEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            // Watch position as currently stored, which may be 0 since this query does not filter
            // on it.
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // The entity is built only when moveToFirst found a row.
            _result =
                UserLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
          } else {
            // An id with no row emits null, which callers must handle.
            _result = null
          }
          return _result
        } finally {
          // Cursor closed on every path.
          _cursor.close()
          _sentrySpan?.finish()
        }
      }

      // Releases the pooled query once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot suspend lookup of the anon row matching both asset_id and asset_type; returns null
   * when no row matches both. CoroutinesRoom.execute runs it without a transaction on Room's query
   * executor.
   */
  public override suspend fun getEpisodeAnon(id: String, type: String): AnonLocalAssetEntity? {
    val _sql: String = "SELECT * FROM anon_local_asset WHERE asset_id=? AND asset_type=?"
    // Two argument slots, one per placeholder, filled in order below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      // Placeholder 1 receives the asset id.
      _statement.bindString(_argIndex, id)
    }
    // The index moves to 2 for the asset_type placeholder; the order must follow the ? positions
    // in the SQL.
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      // An exact string comparison, so a type stored in a different spelling or letter case does
      // not match.
      _statement.bindString(_argIndex, type)
    }
    // The signal is passed to CoroutinesRoom.execute, which cancels it when the calling coroutine
    // is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<AnonLocalAssetEntity?> {
      public override fun call(): AnonLocalAssetEntity? {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // Unlike the flows, this query runs exactly once per call.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Null unless the cursor has at least one row.
          val _result: AnonLocalAssetEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            // The stored watch position, returned as is; a value of 0 does not make this method
            // return null.
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // Maps the first matching row; if several rows match the id and type, only the first
            // is returned.
            _result =
                AnonLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
          } else {
            // Returned when no row matches both the id and the type.
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the statement is released, in this finally block.
          _cursor.close()
          _sentrySpan?.finish()
          // A one-shot query releases its pooled statement right after the single run, in contrast
          // to the flows, which wait for finalize.
          _statement.release()
        }
      }
    })
  }

  /**
   * One-shot lookup by asset_id and asset_type in user_local_asset; null when nothing matches both
   * values.
   */
  public override suspend fun getEpisodeUser(id: String, type: String): UserLocalAssetEntity? {
    val _sql: String = "SELECT * FROM user_local_asset WHERE asset_id=? AND asset_type=?"
    // Two placeholders, asset_id then asset_type, acquired from Room's pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    // Second placeholder, the asset type.
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    // Cancelled by CoroutinesRoom.execute if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<UserLocalAssetEntity?> {
      public override fun call(): UserLocalAssetEntity? {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // One query execution per call.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Null unless a row matches both criteria.
          val _result: UserLocalAssetEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // Maps only the first matching user row.
            _result =
                UserLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
          } else {
            // Null when the user table has no row with this id and type.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _sentrySpan?.finish()
          // Released immediately after use since the statement is not reused.
          _statement.release()
        }
      }
    })
  }

  /**
   * Runs the same SQL as getEpisodeAnon; which kind of asset comes back depends only on the type
   * string the caller passes, the method itself has no movie-specific filter.
   */
  public override suspend fun getMovieAnon(id: String, type: String): AnonLocalAssetEntity? {
    val _sql: String = "SELECT * FROM anon_local_asset WHERE asset_id=? AND asset_type=?"
    // Two placeholders: the asset id, then the type.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      // Bound to asset_id.
      _statement.bindString(_argIndex, id)
    }
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      // Bound to asset_type; without a row of exactly this type the result is null even when the
      // id exists.
      _statement.bindString(_argIndex, type)
    }
    // Lets CoroutinesRoom.execute cancel the signal if the caller's coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<AnonLocalAssetEntity?> {
      public override fun call(): AnonLocalAssetEntity? {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // Executed once; the result is not observed afterwards.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Null when nothing matches, otherwise the first matching row.
          val _result: AnonLocalAssetEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // The first matching row mapped into an anon entity.
            _result =
                AnonLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _sentrySpan?.finish()
          // The pooled query is released as soon as this single run finishes.
          _statement.release()
        }
      }
    })
  }

  /**
   * User-table version of getMovieAnon, identical in SQL to getEpisodeUser; the type argument
   * alone decides what is matched.
   */
  public override suspend fun getMovieUser(id: String, type: String): UserLocalAssetEntity? {
    val _sql: String = "SELECT * FROM user_local_asset WHERE asset_id=? AND asset_type=?"
    // Two argument slots for id and type.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    // Index 2 belongs to the asset_type placeholder.
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    // Cancelled together with the calling coroutine.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<UserLocalAssetEntity?> {
      public override fun call(): UserLocalAssetEntity? {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // One execution per call.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Null when no user row matches.
          val _result: UserLocalAssetEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // Maps the first matching user row.
            _result =
                UserLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _sentrySpan?.finish()
          // Statement returned to the pool right after this single use.
          _statement.release()
        }
      }
    })
  }

  /**
   * One-shot snapshot of the same favourite query that observeFavoritesAnon keeps live; the
   * returned list does not update after later writes.
   */
  public override suspend fun getFavoritesAnon(): List<AnonLocalAssetEntity> {
    val _sql: String = "SELECT * FROM anon_local_asset WHERE is_favorite=1"
    // No parameters to bind.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Signal passed to CoroutinesRoom.execute so coroutine cancellation cancels it.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<AnonLocalAssetEntity>> {
      public override fun call(): List<AnonLocalAssetEntity> {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // A single read of anon_local_asset filtered on is_favorite=1.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Empty list when no favourites exist; never null.
          val _result: MutableList<AnonLocalAssetEntity> = ArrayList<AnonLocalAssetEntity>(_cursor.count)
          // Each row is mapped and appended in cursor order; the query has no ORDER BY, so SQL
          // does not fix that order.
          while (_cursor.moveToNext()) {
            val _item: AnonLocalAssetEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            // True for every row returned here, since the filter requires is_favorite=1.
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // Positional construction of each favourite entity.
            _item =
                AnonLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _sentrySpan?.finish()
          // Released in finally right after the snapshot is built.
          _statement.release()
        }
      }
    })
  }

  /**
   * One-shot list of the user table's favourites, the non-observing version of
   * observeFavoritesUser.
   */
  public override suspend fun getFavoritesUser(): List<UserLocalAssetEntity> {
    val _sql: String = "SELECT * FROM user_local_asset WHERE is_favorite=1"
    // Parameterless query acquired from the pool for this call only.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Cancelled when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<UserLocalAssetEntity>> {
      public override fun call(): List<UserLocalAssetEntity> {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // Single read of the user favourites.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Pre-sized to the number of favourite rows; zero rows gives an empty list.
          val _result: MutableList<UserLocalAssetEntity> = ArrayList<UserLocalAssetEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: UserLocalAssetEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            // Always true under the is_favorite=1 filter.
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // Builds each user favourite entity positionally.
            _item =
                UserLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _sentrySpan?.finish()
          // Statement returned to the pool immediately after use.
          _statement.release()
        }
      }
    })
  }

  /**
   * One-shot list of anon rows for a show with the given asset_type. Unlike
   * observeWatchedEpisodesByShowAnon, it has no watched_position filter and no ORDER BY, so rows
   * with position 0 are included and SQL does not fix the order.
   */
  public override suspend fun getWatchedEpisodesAnon(showId: String, type: String):
      List<AnonLocalAssetEntity> {
    val _sql: String = "SELECT * FROM anon_local_asset WHERE show_id=? AND asset_type=?"
    // Two placeholders: show_id first, asset_type second.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (showId == null) {
      _statement.bindNull(_argIndex)
    } else {
      // Placeholder 1 is the show id.
      _statement.bindString(_argIndex, showId)
    }
    // Placeholder 2 is the asset type.
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    // Handed to CoroutinesRoom.execute for cancellation together with the calling coroutine.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<AnonLocalAssetEntity>> {
      public override fun call(): List<AnonLocalAssetEntity> {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // Executed once per call; later writes are not reflected in the returned list.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Empty list when the show has no rows of this type.
          val _result: MutableList<AnonLocalAssetEntity> = ArrayList<AnonLocalAssetEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: AnonLocalAssetEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            // May be 0 here, since this query does not require watch progress.
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // Maps each matching row in cursor order.
            _item =
                AnonLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _sentrySpan?.finish()
          // Released in finally right after the single run.
          _statement.release()
        }
      }
    })
  }

  /**
   * User-table counterpart of getWatchedEpisodesAnon: every row of the show with the given type,
   * with no progress filter and no SQL ordering.
   */
  public override suspend fun getWatchedEpisodesUser(showId: String, type: String):
      List<UserLocalAssetEntity> {
    val _sql: String = "SELECT * FROM user_local_asset WHERE show_id=? AND asset_type=?"
    // Two argument slots for show id and type.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (showId == null) {
      _statement.bindNull(_argIndex)
    } else {
      // Show id bound to the first placeholder.
      _statement.bindString(_argIndex, showId)
    }
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      // Asset type bound to the second placeholder.
      _statement.bindString(_argIndex, type)
    }
    // Cancelled if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<UserLocalAssetEntity>> {
      public override fun call(): List<UserLocalAssetEntity> {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // One execution per call.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "asset_id")
          val _cursorIndexOfShowId: Int = getColumnIndexOrThrow(_cursor, "show_id")
          val _cursorIndexOfSeasonId: Int = getColumnIndexOrThrow(_cursor, "season_id")
          val _cursorIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_cursor, "season_number")
          val _cursorIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_cursor, "episode_number")
          val _cursorIndexOfWatchedPosition: Int = getColumnIndexOrThrow(_cursor,
              "watched_position")
          val _cursorIndexOfTotalDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfBookmarkUpdateDate: Int = getColumnIndexOrThrow(_cursor,
              "last_watched_at")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "asset_type")
          val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
          val _cursorIndexOfSubtype: Int = getColumnIndexOrThrow(_cursor, "subtype")
          val _cursorIndexOfPremiumContentType: Int = getColumnIndexOrThrow(_cursor,
              "premiumContentType")
          val _cursorIndexOfMpegStreamDetails: Int = getColumnIndexOrThrow(_cursor,
              "mpegStreamDetails")
          val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfIsFamilySafe: Int = getColumnIndexOrThrow(_cursor, "isFamilySafe")
          // Empty list when nothing matches.
          val _result: MutableList<UserLocalAssetEntity> = ArrayList<UserLocalAssetEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: UserLocalAssetEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpShowId: String?
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId)
            }
            val _tmpSeasonId: String?
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId)
            }
            val _tmpSeasonNumber: Int
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
            val _tmpEpisodeNumber: Int
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
            val _tmpWatchedPosition: Long
            // Watch position copied as stored, zero included.
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition)
            val _tmpTotalDuration: Long
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration)
            val _tmpBookmarkUpdateDate: Long
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImages: List<Image>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages)
            }
            _tmpImages = Converters.toList(_tmp)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpIsFavorite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
            _tmpIsFavorite = _tmp_1 != 0
            val _tmpSubtype: String?
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
            }
            val _tmpPremiumContentType: PremiumContentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPremiumContentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPremiumContentType)
            }
            _tmpPremiumContentType = Converters.toPremiumContentType(_tmp_2)
            val _tmpMpegStreamDetails: StreamDetails?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfMpegStreamDetails)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMpegStreamDetails)
            }
            _tmpMpegStreamDetails = Converters.toStreamingDetails(_tmp_3)
            val _tmpGenres: List<Genre>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGenres)
            }
            _tmpGenres = Converters.toGenre(_tmp_4)
            val _tmpIsFamilySafe: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFamilySafe)
            _tmpIsFamilySafe = _tmp_5 != 0
            // Maps each user row positionally into an entity.
            _item =
                UserLocalAssetEntity(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImages,_tmpType,_tmpIsFavorite,_tmpSubtype,_tmpPremiumContentType,_tmpMpegStreamDetails,_tmpGenres,_tmpIsFamilySafe)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _sentrySpan?.finish()
          // Returned to the pool once the list is built.
          _statement.release()
        }
      }
    })
  }

  /**
   * Observes only the favourite flag of one anon asset. Three outcomes are possible: no row gives
   * null, a NULL column gives null, and a stored value gives value != 0. For example 1 gives true
   * and 0 gives false. Re-emits on every change to anon_local_asset.
   */
  public override fun observeFavoriteAnon(id: String): Flow<Boolean?> {
    val _sql: String = "SELECT is_favorite FROM anon_local_asset WHERE asset_id=?"
    // One placeholder for asset_id, bound once for the whole Flow.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      // The id stays bound for every re-run of this Flow.
      _statement.bindString(_argIndex, id)
    }
    // Room re-runs the callable after each invalidation of anon_local_asset, so toggling the flag
    // on this row produces a new emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("anon_local_asset"), object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // The projection has a single column, so the result is read by position 0 rather than by
        // name.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Nullable so that "no such asset" and "flag is NULL" can both be reported as null.
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            // Only the first row is read; the query selects by asset_id alone.
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // Converts the stored integer to a Boolean only when it is not NULL; any non-zero
            // value becomes true.
            _result = _tmp?.let({ _tmp  ->
              _tmp != 0
            })
          } else {
            // No row with this id means null rather than false.
            _result = null
          }
          return _result
        } finally {
          // Closed every run; the bound statement is kept for later emissions.
          _cursor.close()
          _sentrySpan?.finish()
        }
      }

      // Releases the id-bound query when the callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * User-table version of observeFavoriteAnon: null for a missing row or a NULL flag, otherwise
   * whether the stored value is non-zero, re-emitted on changes to user_local_asset.
   */
  public override fun observeFavoriteUser(id: String): Flow<Boolean?> {
    val _sql: String = "SELECT is_favorite FROM user_local_asset WHERE asset_id=?"
    // Single argument slot for the asset id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      // Bound once; all emissions refer to this asset.
      _statement.bindString(_argIndex, id)
    }
    // Only writes to user_local_asset trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("user_local_asset"), object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val __currentSentryContext: ISpan? = Sentry.getSpan()
        val _sentrySpan: ISpan? = if(__currentSentryContext != null) __currentSentryContext.startChild("db.sql.room", "app1001.common.data.local.dao.LocalAssetDao") else null
        // Single-column cursor, read by position 0.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            // SQL NULL is kept as null instead of being treated as 0.
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // 0 maps to false and any other stored integer to true.
            _result = _tmp?.let({ _tmp  ->
              _tmp != 0
            })
          } else {
            // Missing row emits null.
            _result = null
          }
          return _result
        } finally {
          // Cursor closed after each emission.
          _cursor.close()
          _sentrySpan?.finish()
        }
      }

      // The pooled query is released once the callable is no longer reachable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Room calls getRequiredConverters to learn which type-converter classes it must supply
   * instances of to this DAO.
   */
  public companion object {
    /**
     * The list is empty, so Room provides no converter instances here; every conversion above
     * calls Converters directly.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
