/*
 * An immutable show-details action that asks for a download. It carries the show and, optionally,
 * one episode of it, and uses value equality so two requests for the same show and episode compare
 * and hash alike.
 */
package app.content.details;

import app1001.common.domain.model.Episode;
import app1001.common.domain.model.Show;

import kotlin.jvm.internal.Intrinsics;
public final class AddDownload implements ShowDetailAction {
    public final Show show;
    public final Episode episode;

    static {
        Episode.Companion episodeCompanion = Episode.Companion;
        Show.Companion showCompanion = Show.Companion;
    }

    /**
     * The show is checked for null at once. A null episode is accepted and kept as null, which is
     * why equals and hashCode treat it as optional.
     */
    public AddDownload(Show show, Episode episode) {
        Intrinsics.checkNotNullParameter(show, "show");
        this.show = show;
        this.episode = episode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddDownload)) {
            return false;
        }
        AddDownload addDownload = (AddDownload) obj;
        if (!Intrinsics.areEqual(show, addDownload.show)) {
            return false;
        }
        if (!Intrinsics.areEqual(episode, addDownload.episode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the show's hash times 31, plus the episode's hash, or plus 0 with no
        // episode. For example, show hash 2 and no episode gives 62.
        int hashCode = show.hashCode() * 31;
        Episode episode2 = episode;
        return (episode2 == null ? 0 : episode2.hashCode()) + hashCode;
    }

    @Override
    public final String toString() {
        return "AddDownload(show=" + show + ", episode=" + episode + ")";
    }
}
