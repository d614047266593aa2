/*
 * Immutable UI state for the show-details screen, made of eleven fields: the page, loading and
 * error flags, the show, a trailer flag, tabs, the selected season, two optional episodes, the
 * mobile-data dialog flag and an external URL. An update never changes an instance. copy$default
 * and copy build a new state, with a bit mask choosing which fields carry over from the old one.
 * equals and hashCode both cover all eleven fields.
 */
package app.content.details;

import app1001.common.domain.model.Episode;
import app1001.common.domain.model.Season;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.cms.Page;

import java.util.ArrayList;
import java.util.List;

import util.ToStringHelper;

import util.HashCombiner;


import kotlin.jvm.internal.Intrinsics;
public final class ShowDetailViewState {
    /**
     * The starting state has an empty page, loading on, no error, a Show and a Season with empty
     * ids, empty tabs, no episodes, the dialog hidden and no URL. The empty season id makes
     * ShowDetailStateUpdater choose a season from the first loaded show.
     */
    public static final ShowDetailViewState INITIAL = new ShowDetailViewState(Page.Companion.getEMPTY(), true, false, new Show("", null, null, null, null, null, null, null, null, null, 0L, null, false, null, null, 0L, 0L, 0.0f, null, 0L, null, null, null, null, true, null, null, false, 0, null, 1056964606, null), false, kotlin.collections.CollectionsKt.emptyList(), new Season("", null, null, null, false, null, null, null, true, 0, null, null, 0, 7934, null), null, null, false, null);
    /**
     * Nullable, as are latestWatchedEpisode and externalUrl. Only page, show, tabs and
     * selectedSeason are null-checked.
     */
    public final Episode episodeToPlayFromLink;
    public final String externalUrl;
    public final boolean isDownloadOverMobileDataDialogVisible;
    public final boolean isError;
    public final boolean isLoading;
    public final Episode latestWatchedEpisode;
    public final Page page;
    /**
     * When its id is empty, ShowDetailStateUpdater picks a season from the show instead of keeping
     * this one.
     */
    public final Season selectedSeason;
    public final Show show;
    public final boolean showTrailerWithinMoreTab;
    /**
     * Never null. copy$default accepts null here only when bit 32 keeps the old list.
     */
    public final List tabs;

    public ShowDetailViewState(Page page, boolean isLoading, boolean isError, Show show, boolean showTrailerWithinMoreTab, List tabs, Season selectedSeason, Episode latestWatchedEpisode, Episode episodeToPlayFromLink, boolean isDownloadOverMobileDataDialogVisible, String externalUrl) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(show, "show");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        Intrinsics.checkNotNullParameter(selectedSeason, "selectedSeason");
        this.page = page;
        this.isLoading = isLoading;
        this.isError = isError;
        this.show = show;
        this.showTrailerWithinMoreTab = showTrailerWithinMoreTab;
        this.tabs = tabs;
        this.selectedSeason = selectedSeason;
        this.latestWatchedEpisode = latestWatchedEpisode;
        this.episodeToPlayFromLink = episodeToPlayFromLink;
        this.isDownloadOverMobileDataDialogVisible = isDownloadOverMobileDataDialogVisible;
        this.externalUrl = externalUrl;
    }

    // each set bit in mask keeps the matching field of the given state
    public static ShowDetailViewState copy$default(ShowDetailViewState showDetailViewState, Page page, boolean isLoading, boolean isError, Show show, boolean showTrailerWithinMoreTab, ArrayList tabs, Season selectedSeason, Episode latestWatchedEpisode, Episode episodeToPlayFromLink, boolean isDownloadOverMobileDataDialogVisible, String externalUrl, int mask) {
        String newExternalUrl;
        boolean newDialogVisible;
        Episode newEpisodeFromLink;
        Episode newLatestEpisode;
        Season newSeason;
        List newTabs;
        boolean newShowTrailer;
        Show newShow;
        boolean newLoading;
        boolean newError;
        Page newPage;
        // Bits by field: 1 page, 2 isLoading, 4 isError, 8 show, 16 showTrailerWithinMoreTab, 32
        // tabs, 64 selectedSeason, 128 latestWatchedEpisode, 256 episodeToPlayFromLink, 512
        // isDownloadOverMobileDataDialogVisible, 1024 externalUrl. For example, 2041 sets every
        // bit except 2 and 4, so only isLoading and isError take the passed values.
        if ((mask & 1) != 0) {
            newPage = showDetailViewState.page;
        } else {
            newPage = page;
        }
        if ((mask & 2) != 0) {
            newLoading = showDetailViewState.isLoading;
        } else {
            newLoading = isLoading;
        }
        if ((mask & 4) != 0) {
            newError = showDetailViewState.isError;
        } else {
            newError = isError;
        }
        if ((mask & 8) != 0) {
            newShow = showDetailViewState.show;
        } else {
            newShow = show;
        }
        if ((mask & 16) != 0) {
            newShowTrailer = showDetailViewState.showTrailerWithinMoreTab;
        } else {
            newShowTrailer = showTrailerWithinMoreTab;
        }
        if ((mask & 32) != 0) {
            newTabs = showDetailViewState.tabs;
        } else {
            newTabs = tabs;
        }
        if ((mask & 64) != 0) {
            newSeason = showDetailViewState.selectedSeason;
        } else {
            newSeason = selectedSeason;
        }
        if ((mask & 128) != 0) {
            newLatestEpisode = showDetailViewState.latestWatchedEpisode;
        } else {
            newLatestEpisode = latestWatchedEpisode;
        }
        if ((mask & 256) != 0) {
            newEpisodeFromLink = showDetailViewState.episodeToPlayFromLink;
        } else {
            newEpisodeFromLink = episodeToPlayFromLink;
        }
        if ((mask & 512) != 0) {
            newDialogVisible = showDetailViewState.isDownloadOverMobileDataDialogVisible;
        } else {
            newDialogVisible = isDownloadOverMobileDataDialogVisible;
        }
        if ((mask & 1024) != 0) {
            newExternalUrl = showDetailViewState.externalUrl;
        } else {
            newExternalUrl = externalUrl;
        }
        // If a bit is cleared while the passed page, show, tabs or selectedSeason is null, the
        // call throws here. It never returns a state that lacks a required field.
        Intrinsics.checkNotNullParameter(newPage, "page");
        Intrinsics.checkNotNullParameter(newShow, "show");
        Intrinsics.checkNotNullParameter(newTabs, "tabs");
        Intrinsics.checkNotNullParameter(newSeason, "selectedSeason");
        return new ShowDetailViewState(newPage, newLoading, newError, newShow, newShowTrailer, newTabs, newSeason, newLatestEpisode, newEpisodeFromLink, newDialogVisible, newExternalUrl);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all eleven fields in declaration order. Object fields go through
        // Intrinsics.areEqual, so two null episodes or two null URLs count as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowDetailViewState)) {
            return false;
        }
        ShowDetailViewState showDetailViewState = (ShowDetailViewState) obj;
        if (!Intrinsics.areEqual(page, showDetailViewState.page)) {
            return false;
        }
        if (isLoading != showDetailViewState.isLoading) {
            return false;
        }
        if (isError != showDetailViewState.isError) {
            return false;
        }
        if (!Intrinsics.areEqual(show, showDetailViewState.show)) {
            return false;
        }
        if (showTrailerWithinMoreTab != showDetailViewState.showTrailerWithinMoreTab) {
            return false;
        }
        if (!Intrinsics.areEqual(tabs, showDetailViewState.tabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedSeason, showDetailViewState.selectedSeason)) {
            return false;
        }
        if (!Intrinsics.areEqual(latestWatchedEpisode, showDetailViewState.latestWatchedEpisode)) {
            return false;
        }
        if (!Intrinsics.areEqual(episodeToPlayFromLink, showDetailViewState.episodeToPlayFromLink)) {
            return false;
        }
        if (isDownloadOverMobileDataDialogVisible != showDetailViewState.isDownloadOverMobileDataDialogVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(externalUrl, showDetailViewState.externalUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, with multiplier 31. The boolean fields go
        // through HashCombiner.mixBoolean and tabs through mixObject, while null episodes and a
        // null externalUrl add 0. This keeps equal states hashing alike.
        int hashCode = page.hashCode() * 31;
        int withFlags = HashCombiner.mixBoolean(isError, HashCombiner.mixBoolean(isLoading, hashCode, 31), 31);
        Show show2 = show;
        int withTabs = HashCombiner.mixObject(tabs, HashCombiner.mixBoolean(showTrailerWithinMoreTab, (show2.hashCode() + withFlags) * 31, 31), 31);
        Season season = selectedSeason;
        int hashCode2 = (season.hashCode() + withTabs) * 31;
        Episode episode = latestWatchedEpisode;
        int hashCode3 = (hashCode2 + (episode == null ? 0 : episode.hashCode())) * 31;
        Episode episode2 = episodeToPlayFromLink;
        int withEpisodes = HashCombiner.mixBoolean(isDownloadOverMobileDataDialogVisible, (hashCode3 + (episode2 == null ? 0 : episode2.hashCode())) * 31, 31);
        String str = externalUrl;
        return withEpisodes + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Writes every field in declaration order, with ToStringHelper appending externalUrl and
        // the closing parenthesis.
        StringBuilder sb2 = new StringBuilder("ShowDetailViewState(page=");
        sb2.append(this.page);
        sb2.append(", isLoading=");
        sb2.append(this.isLoading);
        sb2.append(", isError=");
        sb2.append(this.isError);
        sb2.append(", show=");
        sb2.append(this.show);
        sb2.append(", showTrailerWithingMoreTab=");
        sb2.append(this.showTrailerWithinMoreTab);
        sb2.append(", tabs=");
        sb2.append(this.tabs);
        sb2.append(", selectedSeason=");
        sb2.append(this.selectedSeason);
        sb2.append(", latestWatchedEpisode=");
        sb2.append(this.latestWatchedEpisode);
        sb2.append(", episodeToPlayFromLink=");
        sb2.append(this.episodeToPlayFromLink);
        sb2.append(", isDownloadOverMobileDataDialogVisible=");
        sb2.append(this.isDownloadOverMobileDataDialogVisible);
        sb2.append(", externalUrl=");
        return ToStringHelper.appendAndBuild(sb2, this.externalUrl, ")");
    }

    /** copy$default under the name EpisodeViewModel calls it by: each set bit of mask keeps that field. */
    public static ShowDetailViewState copy(ShowDetailViewState showDetailViewState, Page page, boolean isLoading, boolean isError, Show show, boolean showTrailerWithinMoreTab, ArrayList tabs, Season selectedSeason, Episode latestWatchedEpisode, Episode episodeToPlayFromLink, boolean isDownloadOverMobileDataDialogVisible, String externalUrl, int mask) {
        return copy$default(showDetailViewState, page, isLoading, isError, show, showTrailerWithinMoreTab, tabs, selectedSeason, latestWatchedEpisode, episodeToPlayFromLink, isDownloadOverMobileDataDialogVisible, externalUrl, mask);
    }
}
