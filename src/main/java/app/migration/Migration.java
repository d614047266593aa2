/*
 * Abstract base for a database migration step: it holds the version range it covers and leaves
 * migrate, which receives the SupportSQLiteDatabase, to subclasses.
 */
package app.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration {
    public final int startVersion;
    public final int endVersion;
    public Migration(int _startVersion, int _endVersion) {
        this.startVersion = _startVersion;
        this.endVersion = _endVersion;
    }

    public abstract void migrate(SupportSQLiteDatabase database);
}
