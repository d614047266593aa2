/*
 * A show-details action that names the season to select. Its equality, hash and text form all come
 * from that season alone.
 */
package app.content.details;

import app1001.common.domain.model.Season;

import kotlin.jvm.internal.Intrinsics;
public final class SelectSeason implements ShowDetailAction {
    public final Season season;

    static {
        Season.Companion companion = Season.Companion;
    }

    /**
     * A null season fails at construction. This lets hashCode call season.hashCode() directly with
     * no null check.
     */
    public SelectSeason(Season season) {
        Intrinsics.checkNotNullParameter(season, "season");
        this.season = season;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectSeason)) {
            return false;
        }
        SelectSeason selectSeason = (SelectSeason) obj;
        if (!Intrinsics.areEqual(season, selectSeason.season)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return season.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectSeason(season=" + season + ")";
    }
}
