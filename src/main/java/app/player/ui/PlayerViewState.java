/*
 * Immutable snapshot of the player screen's state: theme, intro and credit times, subtitle,
 * quality and audio tracks with their selected indexes, visibility flags, ad progress, cast data,
 * media, language, video state and network status. The short constructor fills defaults chosen by
 * two bit masks and delegates to the full constructor, which stores each field as given after
 * rejecting null for every reference field except castCustomData and media. copyWith derives a new
 * state from an existing one, taking each field from that state or from its own argument by the
 * same bit numbering. equals, hashCode and toString cover every field in declaration order.
 */
package app.player.ui;

import app1001.common.domain.model.Media;
import cast.CastCustomData;
import cast.CastPayload;
import hashing.HashSteps;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import localization.Localization;
import numbers.IntHash;
import app.systemui.ColorPalette;
import text.ToStringTails;
import video.InitialVideoState;
import video.VideoState;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are addressed by bit position in declaration order: bit n of the first mask is field n
 * counting from zero, so theme is 1, localeCode is 64 and kid, field 31, is Integer.MIN_VALUE; bit
 * n of the second mask is field 32 + n, so starzplayToken is 1, media 128 and networkAvailable
 * 2048. Adding or reordering fields shifts these numbers in both the short constructor and
 * copyWith.
 */
public final class PlayerViewState {

    // Builds a default instance when the class is loaded.
    static {
        // Masks -1 and 4095 set every bit the short constructor tests, so this instance gets
        // ColorPalette(), Localization.DEFAULT, InitialVideoState.instance, empty strings and
        // lists, -1 for startWatchingTime and the subtitle and quality indexes, null media, false
        // isLiveContent, and true for isAutoPlayNext, showVideoErrorDialog and networkAvailable.
        new PlayerViewState(null, null, null, null, false, null, null, -1, 4095);
    }

    /**
     * The full constructor and copyWith reject null here, so hashCode dereferences it without a
     * check; localization and videoState follow the same rule.
     */
    public final ColorPalette theme;
    /**
     * The short constructor has no bit for this or the next two times and always passes 0.
     */
    public final long introStartTimeMs;
    public final long introEndTimeMs;
    public final long creditStartTimeMs;
    /**
     * isError and isTrailer likewise start false from the short constructor, whatever the masks
     * hold.
     */
    public final boolean isError;
    public final boolean isTrailer;
    /**
     * Non-null; the short constructor gives "" when bit 64 is set and otherwise null, which the
     * full constructor rejects.
     */
    public final String localeCode;
    /**
     * Short-constructor default is -1 with bit 128 set and 0 otherwise.
     */
    public final long startWatchingTime;
    /**
     * Defaults to -1 with bit 256 set and 0 otherwise; selectedVideoQualityIndex does the same
     * with bit 1024, while selectedAudioTrackIndex has no bit and always starts at 0.
     */
    public final int selectedSubtitleTrackIndex;
    /**
     * Raw list compared through equals; the short constructor uses EmptyList.INSTANCE when bit 512
     * is set and otherwise the argument, which must then be non-null.
     */
    public final List subtitleTracks;
    public final int selectedVideoQualityIndex;
    /**
     * The short constructor takes no argument for this list: bit 2048 gives an empty list and a
     * cleared bit gives null, which the full constructor rejects.
     */
    public final List qualityTracks;
    public final int selectedAudioTrackIndex;
    public final List audioTracks;
    /**
     * Same rule as qualityTracks with bit 16384; audioTracks instead takes the argument unless bit
     * 8192 is set.
     */
    public final List audioTracksKeys;
    /**
     * This field, skipIntroButtonVisibility, nextEpisodeCounterVisibility and
     * timeRemainingForNextEpisodeSec have no bits in the short constructor and start false or 0.
     */
    public final boolean mediaControlVisibility;
    /**
     * Localization.DEFAULT when bit 65536 is set, else the argument; must be non-null and is
     * hashed without a null check.
     */
    public final Localization localization;
    public final boolean skipIntroButtonVisibility;
    public final boolean nextEpisodeCounterVisibility;
    public final int timeRemainingForNextEpisodeSec;
    /**
     * In the short constructor bit 1048576 is itself the value: set gives true, cleared gives
     * false.
     */
    public final boolean isAutoPlayNext;
    /**
     * Short-constructor default: bit 2097152 set forces false, a cleared bit keeps the argument.
     */
    public final boolean isLiveContent;

    /**
     * This field and every field through adProgress have no bits in the short constructor and
     * start false, 0 or 0.0.
     */
    public final boolean isStarzplayContent;
    /**
     * copyWith has no argument for this flag: it keeps the old value when bit 8388608 is set and
     * resets it to false otherwise.
     */
    public final boolean isStarzplayCastingLimitationShow;
    public final boolean showAdsControls;
    public final boolean adPlaying;
    public final boolean adMute;
    /**
     * Compared with Double.compare in equals, so NaN equals NaN while 0.0 and -0.0 differ; hashed
     * with Double.hashCode.
     */
    public final double adDuration;
    public final int currentAdPosition;
    public final int totalAds;
    public final int adProgress;
    /**
     * Non-null; the short constructor gives "" with bit 31 (Integer.MIN_VALUE) set and null
     * otherwise, which is rejected; the next four strings follow the same rule with bits 1, 2, 4
     * and 8 of the second mask.
     */
    public final String kid;
    public final String starzplayToken;
    public final String showTitle;
    public final String adTagUrl;
    public final String muid;
    /**
     * showTrackSelectorDialog and showAdCloseButton start false and castCustomData starts null
     * from the short constructor, which has no bits for them.
     */
    public final boolean showTrackSelectorDialog;
    public final boolean showAdCloseButton;
    /**
     * Nullable, as is media; these are the only reference fields the full constructor does not
     * check, and hashCode maps their null to 0.
     */
    public final CastCustomData castCustomData;
    /**
     * Bit 128 of the second mask makes the short constructor store null here instead of the
     * argument.
     */
    public final Media media;
    /**
     * Non-null; bit 256 of the second mask gives "" and a cleared bit passes the argument, which
     * must then be non-null.
     */
    public final String currentLanguage;
    /**
     * InitialVideoState.instance when bit 512 of the second mask is set; a cleared bit passes
     * null, which the full constructor rejects.
     */
    public final VideoState videoState;
    /**
     * In the short constructor, bits 1024 and 2048 of the second mask are themselves the values of
     * this flag and of networkAvailable.
     */
    public final boolean showVideoErrorDialog;
    public final boolean networkAvailable;

    // Bits set in the masks select the default value instead of the given one.
    public PlayerViewState(ColorPalette theme, List subtitleTracks, List audioTracks, Localization localization, boolean isLiveContent, Media media, String currentLanguage, int defaultsMask, int defaultsMask2) {
        // Each argument expression tests one bit; the parameters theme, subtitleTracks,
        // audioTracks, localization, isLiveContent, media and currentLanguage are used only when
        // their bit is clear, and every other field is a fixed value or derived from its bit
        // alone.
        this(
                (defaultsMask & 1) != 0 ? new ColorPalette() : theme,
                0L, 0L, 0L, false, false,
                (defaultsMask & 64) != 0 ? "" : null,
                (defaultsMask & 128) != 0 ? -1L : 0L,
                (defaultsMask & 256) != 0 ? -1 : 0,
                (defaultsMask & 512) != 0 ? EmptyList.INSTANCE : subtitleTracks,
                (defaultsMask & 1024) != 0 ? -1 : 0,
                (defaultsMask & 2048) != 0 ? EmptyList.INSTANCE : null,
                0,
                (defaultsMask & 8192) != 0 ? EmptyList.INSTANCE : audioTracks,
                (defaultsMask & 16384) != 0 ? EmptyList.INSTANCE : null,
                false,
                (65536 & defaultsMask) != 0 ? Localization.DEFAULT : localization,
                false, false, 0, (1048576 & defaultsMask) != 0,
                (2097152 & defaultsMask) != 0 ? false : isLiveContent,
                false, false, false, false, false,
                0.0, 0, 0, 0,
                (defaultsMask & Integer.MIN_VALUE) != 0 ? "" : null,
                (defaultsMask2 & 1) != 0 ? "" : null,
                (defaultsMask2 & 2) != 0 ? "" : null,
                (defaultsMask2 & 4) != 0 ? "" : null,
                (defaultsMask2 & 8) != 0 ? "" : null,
                false, false, null,
                (defaultsMask2 & 128) != 0 ? null : media,
                (defaultsMask2 & 256) != 0 ? "" : currentLanguage,
                (defaultsMask2 & 512) != 0 ? InitialVideoState.instance : null,
                (defaultsMask2 & 1024) != 0,
                (defaultsMask2 & 2048) != 0
        );
    }

    /**
     * Stores each argument unchanged, list references included; all checks run before any
     * assignment, so a null in a checked parameter throws and no instance is made.
     */
    public PlayerViewState(ColorPalette theme, long introStartTimeMs, long introEndTimeMs, long creditStartTimeMs, boolean isError, boolean isTrailer, String localeCode, long startWatchingTime, int selectedSubtitleTrackIndex, List subtitleTracks, int selectedVideoQualityIndex, List qualityTracks, int selectedAudioTrackIndex, List audioTracks, List audioTracksKeys, boolean mediaControlVisibility, Localization localization, boolean skipIntroButtonVisibility, boolean nextEpisodeCounterVisibility, int timeRemainingForNextEpisodeSec, boolean isAutoPlayNext, boolean isLiveContent, boolean isStarzplayContent, boolean isStarzplayCastingLimitationShow, boolean showAdsControls, boolean adPlaying, boolean adMute, double adDuration, int currentAdPosition, int totalAds, int adProgress, String kid, String starzplayToken, String showTitle, String adTagUrl, String muid, boolean showTrackSelectorDialog, boolean showAdCloseButton, CastCustomData castCustomData, Media media, String currentLanguage, VideoState videoState, boolean showVideoErrorDialog, boolean networkAvailable) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(localeCode, "localeCode");
        Intrinsics.checkNotNullParameter(subtitleTracks, "subtitleTracks");
        Intrinsics.checkNotNullParameter(qualityTracks, "qualityTracks");
        Intrinsics.checkNotNullParameter(audioTracks, "audioTracks");
        Intrinsics.checkNotNullParameter(audioTracksKeys, "audioTracksKeys");
        Intrinsics.checkNotNullParameter(localization, "localization");
        Intrinsics.checkNotNullParameter(kid, "kid");
        Intrinsics.checkNotNullParameter(starzplayToken, "starzplayToken");
        Intrinsics.checkNotNullParameter(showTitle, "showTitle");
        Intrinsics.checkNotNullParameter(adTagUrl, "adTagUrl");
        Intrinsics.checkNotNullParameter(muid, "muid");
        Intrinsics.checkNotNullParameter(currentLanguage, "currentLanguage");
        Intrinsics.checkNotNullParameter(videoState, "videoState");
        this.theme = theme;
        this.introStartTimeMs = introStartTimeMs;
        this.introEndTimeMs = introEndTimeMs;
        this.creditStartTimeMs = creditStartTimeMs;
        this.isError = isError;
        this.isTrailer = isTrailer;
        this.localeCode = localeCode;
        this.startWatchingTime = startWatchingTime;
        this.selectedSubtitleTrackIndex = selectedSubtitleTrackIndex;
        this.subtitleTracks = subtitleTracks;
        this.selectedVideoQualityIndex = selectedVideoQualityIndex;
        this.qualityTracks = qualityTracks;
        this.selectedAudioTrackIndex = selectedAudioTrackIndex;
        this.audioTracks = audioTracks;
        this.audioTracksKeys = audioTracksKeys;
        this.mediaControlVisibility = mediaControlVisibility;
        this.localization = localization;
        this.skipIntroButtonVisibility = skipIntroButtonVisibility;
        this.nextEpisodeCounterVisibility = nextEpisodeCounterVisibility;
        this.timeRemainingForNextEpisodeSec = timeRemainingForNextEpisodeSec;
        this.isAutoPlayNext = isAutoPlayNext;
        this.isLiveContent = isLiveContent;
        this.isStarzplayContent = isStarzplayContent;
        this.isStarzplayCastingLimitationShow = isStarzplayCastingLimitationShow;
        this.showAdsControls = showAdsControls;
        this.adPlaying = adPlaying;
        this.adMute = adMute;
        this.adDuration = adDuration;
        this.currentAdPosition = currentAdPosition;
        this.totalAds = totalAds;
        this.adProgress = adProgress;
        this.kid = kid;
        this.starzplayToken = starzplayToken;
        this.showTitle = showTitle;
        this.adTagUrl = adTagUrl;
        this.muid = muid;
        this.showTrackSelectorDialog = showTrackSelectorDialog;
        this.showAdCloseButton = showAdCloseButton;
        this.castCustomData = castCustomData;
        this.media = media;
        this.currentLanguage = currentLanguage;
        this.videoState = videoState;
        this.showVideoErrorDialog = showVideoErrorDialog;
        this.networkAvailable = networkAvailable;
    }

    // Bits set in the masks take the value from the given state instead of the argument.
    public static PlayerViewState copyWith(PlayerViewState playerViewState, long introStartTimeMs, long introEndTimeMs, long creditStartTimeMs, boolean isError, boolean isTrailer, String localeCode, long startWatchingTime, int selectedSubtitleTrackIndex, List subtitleTracks, int selectedVideoQualityIndex, ArrayList qualityTracks, int selectedAudioTrackIndex, List audioTracks, List audioTracksKeys, boolean mediaControlVisibility, boolean skipIntroButtonVisibility, boolean nextEpisodeCounterVisibility, int timeRemainingForNextEpisodeSec, boolean isAutoPlayNext, boolean isLiveContent, boolean isStarzplayContent, boolean showAdsControls, boolean adPlaying, boolean adMute, double adDuration, int currentAdPosition, int totalAds, int adProgress, String kid, String starzplayToken, String showTitle, String adTagUrl, String muid, boolean showTrackSelectorDialog, boolean showAdCloseButton, CastPayload castCustomData, Media media, VideoState videoState, boolean showVideoErrorDialog, boolean networkAvailable, int mask, int mask2) {
        // theme, localization and currentLanguage have no argument here: a cleared bit 1, bit
        // 65536 or second-mask bit 256 yields null, which the checks below reject, so callers keep
        // those bits set.
        ColorPalette colorPalette = (mask & 1) != 0 ? playerViewState.theme : null;
        // Example: to change only the intro window, pass mask -7 (every bit except 2 and 4) and
        // mask2 4095; then introStartTimeMs and introEndTimeMs come from the arguments and every
        // other field from the given state.
        long newIntroStartTimeMs = (mask & 2) != 0 ? playerViewState.introStartTimeMs : introStartTimeMs;
        long newIntroEndTimeMs = (mask & 4) != 0 ? playerViewState.introEndTimeMs : introEndTimeMs;
        long newCreditStartTimeMs = (mask & 8) != 0 ? playerViewState.creditStartTimeMs : creditStartTimeMs;
        boolean newIsError = (mask & 16) != 0 ? playerViewState.isError : isError;
        boolean newIsTrailer = (mask & 32) != 0 ? playerViewState.isTrailer : isTrailer;
        String newLocaleCode = (mask & 64) != 0 ? playerViewState.localeCode : localeCode;
        long newStartWatchingTime = (mask & 128) != 0 ? playerViewState.startWatchingTime : startWatchingTime;
        int newSelectedSubtitleTrackIndex = (mask & 256) != 0 ? playerViewState.selectedSubtitleTrackIndex : selectedSubtitleTrackIndex;
        List newSubtitleTracks = (mask & 512) != 0 ? playerViewState.subtitleTracks : subtitleTracks;
        int newSelectedVideoQualityIndex = (mask & 1024) != 0 ? playerViewState.selectedVideoQualityIndex : selectedVideoQualityIndex;
        List newQualityTracks = (mask & 2048) != 0 ? playerViewState.qualityTracks : qualityTracks;
        int newSelectedAudioTrackIndex = (mask & 4096) != 0 ? playerViewState.selectedAudioTrackIndex : selectedAudioTrackIndex;
        List newAudioTracks = (mask & 8192) != 0 ? playerViewState.audioTracks : audioTracks;
        List newAudioTracksKeys = (mask & 16384) != 0 ? playerViewState.audioTracksKeys : audioTracksKeys;
        boolean newMediaControlVisibility = (mask & 32768) != 0 ? playerViewState.mediaControlVisibility : mediaControlVisibility;
        Localization localization = (65536 & mask) != 0 ? playerViewState.localization : null;
        boolean newSkipIntroButtonVisibility = (mask & 131072) != 0 ? playerViewState.skipIntroButtonVisibility : skipIntroButtonVisibility;
        boolean newNextEpisodeCounterVisibility = (mask & 262144) != 0 ? playerViewState.nextEpisodeCounterVisibility : nextEpisodeCounterVisibility;
        int newTimeRemainingForNextEpisodeSec = (524288 & mask) != 0 ? playerViewState.timeRemainingForNextEpisodeSec : timeRemainingForNextEpisodeSec;
        boolean newIsAutoPlayNext = (mask & 1048576) != 0 ? playerViewState.isAutoPlayNext : isAutoPlayNext;
        boolean newIsLiveContent = (mask & 2097152) != 0 ? playerViewState.isLiveContent : isLiveContent;
        boolean newIsStarzplayContent = (mask & 4194304) != 0 ? playerViewState.isStarzplayContent : isStarzplayContent;
        boolean newIsStarzplayCastingLimitationShow = (8388608 & mask) != 0 ? playerViewState.isStarzplayCastingLimitationShow : false;
        boolean newShowAdsControls = (mask & 16777216) != 0 ? playerViewState.showAdsControls : showAdsControls;
        boolean newAdPlaying = (33554432 & mask) != 0 ? playerViewState.adPlaying : adPlaying;
        boolean newAdMute = (mask & 67108864) != 0 ? playerViewState.adMute : adMute;
        double newAdDuration = (134217728 & mask) != 0 ? playerViewState.adDuration : adDuration;
        int newCurrentAdPosition = (mask & 268435456) != 0 ? playerViewState.currentAdPosition : currentAdPosition;
        int newTotalAds = (mask & 536870912) != 0 ? playerViewState.totalAds : totalAds;
        int newAdProgress = (mask & 1073741824) != 0 ? playerViewState.adProgress : adProgress;
        String newKid = (mask & Integer.MIN_VALUE) != 0 ? playerViewState.kid : kid;
        String newStarzplayToken = (mask2 & 1) != 0 ? playerViewState.starzplayToken : starzplayToken;
        String newShowTitle = (mask2 & 2) != 0 ? playerViewState.showTitle : showTitle;
        String newAdTagUrl = (mask2 & 4) != 0 ? playerViewState.adTagUrl : adTagUrl;
        String newMuid = (mask2 & 8) != 0 ? playerViewState.muid : muid;
        boolean newShowTrackSelectorDialog = (mask2 & 16) != 0 ? playerViewState.showTrackSelectorDialog : showTrackSelectorDialog;
        boolean newShowAdCloseButton = (mask2 & 32) != 0 ? playerViewState.showAdCloseButton : showAdCloseButton;
        // The CastPayload argument goes into the CastCustomData field and is not null-checked, so
        // null is accepted.
        CastCustomData newCastCustomData = (mask2 & 64) != 0 ? playerViewState.castCustomData : castCustomData;
        Media newMedia = (mask2 & 128) != 0 ? playerViewState.media : media;
        String currentLanguage = (mask2 & 256) != 0 ? playerViewState.currentLanguage : null;
        VideoState newVideoState = (mask2 & 512) != 0 ? playerViewState.videoState : videoState;
        boolean newShowVideoErrorDialog = (mask2 & 1024) != 0 ? playerViewState.showVideoErrorDialog : showVideoErrorDialog;
        boolean newNetworkAvailable = (mask2 & 2048) != 0 ? playerViewState.networkAvailable : networkAvailable;
        // These checks mirror the full constructor's, so a null from a cleared bit fails here
        // under the field's own name before construction starts.
        Intrinsics.checkNotNullParameter(colorPalette, "theme");
        Intrinsics.checkNotNullParameter(newLocaleCode, "localeCode");
        Intrinsics.checkNotNullParameter(newSubtitleTracks, "subtitleTracks");
        Intrinsics.checkNotNullParameter(newQualityTracks, "qualityTracks");
        Intrinsics.checkNotNullParameter(newAudioTracks, "audioTracks");
        Intrinsics.checkNotNullParameter(newAudioTracksKeys, "audioTracksKeys");
        Intrinsics.checkNotNullParameter(localization, "localization");
        Intrinsics.checkNotNullParameter(newKid, "kid");
        Intrinsics.checkNotNullParameter(newStarzplayToken, "starzplayToken");
        Intrinsics.checkNotNullParameter(newShowTitle, "showTitle");
        Intrinsics.checkNotNullParameter(newAdTagUrl, "adTagUrl");
        Intrinsics.checkNotNullParameter(newMuid, "muid");
        Intrinsics.checkNotNullParameter(currentLanguage, "currentLanguage");
        Intrinsics.checkNotNullParameter(newVideoState, "videoState");
        // Arguments follow the full constructor's declaration order; putting two fields of the
        // same type out of place would swap them without any error.
        return new PlayerViewState(colorPalette, newIntroStartTimeMs, newIntroEndTimeMs, newCreditStartTimeMs, newIsError, newIsTrailer, newLocaleCode, newStartWatchingTime, newSelectedSubtitleTrackIndex, newSubtitleTracks, newSelectedVideoQualityIndex, newQualityTracks, newSelectedAudioTrackIndex, newAudioTracks, newAudioTracksKeys, newMediaControlVisibility, localization, newSkipIntroButtonVisibility, newNextEpisodeCounterVisibility, newTimeRemainingForNextEpisodeSec, newIsAutoPlayNext, newIsLiveContent, newIsStarzplayContent, newIsStarzplayCastingLimitationShow, newShowAdsControls, newAdPlaying, newAdMute, newAdDuration, newCurrentAdPosition, newTotalAds, newAdProgress, newKid, newStarzplayToken, newShowTitle, newAdTagUrl, newMuid, newShowTrackSelectorDialog, newShowAdCloseButton, newCastCustomData, newMedia, currentLanguage, newVideoState, newShowVideoErrorDialog, newNetworkAvailable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a PlayerViewState, null included, is unequal.
        if (!(obj instanceof PlayerViewState)) {
            return false;
        }
        PlayerViewState playerViewState = (PlayerViewState) obj;
        // Compares every field: objects and lists by equals with nulls handled by
        // Intrinsics.areEqual, adDuration by Double.compare, and the other primitives with ==.
        return Intrinsics.areEqual(this.theme, playerViewState.theme) && this.introStartTimeMs == playerViewState.introStartTimeMs && this.introEndTimeMs == playerViewState.introEndTimeMs && this.creditStartTimeMs == playerViewState.creditStartTimeMs && this.isError == playerViewState.isError && this.isTrailer == playerViewState.isTrailer && Intrinsics.areEqual(this.localeCode, playerViewState.localeCode) && this.startWatchingTime == playerViewState.startWatchingTime && this.selectedSubtitleTrackIndex == playerViewState.selectedSubtitleTrackIndex && Intrinsics.areEqual(this.subtitleTracks, playerViewState.subtitleTracks) && this.selectedVideoQualityIndex == playerViewState.selectedVideoQualityIndex && Intrinsics.areEqual(this.qualityTracks, playerViewState.qualityTracks) && this.selectedAudioTrackIndex == playerViewState.selectedAudioTrackIndex && Intrinsics.areEqual(this.audioTracks, playerViewState.audioTracks) && Intrinsics.areEqual(this.audioTracksKeys, playerViewState.audioTracksKeys) && this.mediaControlVisibility == playerViewState.mediaControlVisibility && Intrinsics.areEqual(this.localization, playerViewState.localization) && this.skipIntroButtonVisibility == playerViewState.skipIntroButtonVisibility && this.nextEpisodeCounterVisibility == playerViewState.nextEpisodeCounterVisibility && this.timeRemainingForNextEpisodeSec == playerViewState.timeRemainingForNextEpisodeSec && this.isAutoPlayNext == playerViewState.isAutoPlayNext && this.isLiveContent == playerViewState.isLiveContent && this.isStarzplayContent == playerViewState.isStarzplayContent && this.isStarzplayCastingLimitationShow == playerViewState.isStarzplayCastingLimitationShow && this.showAdsControls == playerViewState.showAdsControls && this.adPlaying == playerViewState.adPlaying && this.adMute == playerViewState.adMute && Double.compare(this.adDuration, playerViewState.adDuration) == 0 && this.currentAdPosition == playerViewState.currentAdPosition && this.totalAds == playerViewState.totalAds && this.adProgress == playerViewState.adProgress && Intrinsics.areEqual(this.kid, playerViewState.kid) && Intrinsics.areEqual(this.starzplayToken, playerViewState.starzplayToken) && Intrinsics.areEqual(this.showTitle, playerViewState.showTitle) && Intrinsics.areEqual(this.adTagUrl, playerViewState.adTagUrl) && Intrinsics.areEqual(this.muid, playerViewState.muid) && this.showTrackSelectorDialog == playerViewState.showTrackSelectorDialog && this.showAdCloseButton == playerViewState.showAdCloseButton && Intrinsics.areEqual(this.castCustomData, playerViewState.castCustomData) && Intrinsics.areEqual(this.media, playerViewState.media) && Intrinsics.areEqual(this.currentLanguage, playerViewState.currentLanguage) && Intrinsics.areEqual(this.videoState, playerViewState.videoState) && this.showVideoErrorDialog == playerViewState.showVideoErrorDialog && this.networkAvailable == playerViewState.networkAvailable;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order starting from theme, passing 31 as the multiplier
        // at each step; a field added to equals must be added here too so equal states keep equal
        // hashes.
        int result = this.theme.hashCode() * 31;
        result = HashSteps.hashLong(this.introStartTimeMs, result, 31);
        result = HashSteps.hashLong(this.introEndTimeMs, result, 31);
        result = HashSteps.hashLong(this.creditStartTimeMs, result, 31);
        result = HashSteps.hashBoolean(this.isError, result, 31);
        result = HashSteps.hashBoolean(this.isTrailer, result, 31);
        result = HashSteps.hashString(this.localeCode, result, 31);
        result = HashSteps.hashLong(this.startWatchingTime, result, 31);
        result = IntHash.hashInt(this.selectedSubtitleTrackIndex, result, 31);
        result = HashSteps.hashList(this.subtitleTracks, result, 31);
        result = IntHash.hashInt(this.selectedVideoQualityIndex, result, 31);
        result = HashSteps.hashList(this.qualityTracks, result, 31);
        result = IntHash.hashInt(this.selectedAudioTrackIndex, result, 31);
        result = HashSteps.hashList(this.audioTracks, result, 31);
        result = HashSteps.hashList(this.audioTracksKeys, result, 31);
        result = HashSteps.hashBoolean(this.mediaControlVisibility, result, 31);
        // Inline steps like this one add the field's hash to the running result and then multiply
        // by 31.
        result = (this.localization.hashCode() + result) * 31;
        result = HashSteps.hashBoolean(this.skipIntroButtonVisibility, result, 31);
        result = HashSteps.hashBoolean(this.nextEpisodeCounterVisibility, result, 31);
        result = IntHash.hashInt(this.timeRemainingForNextEpisodeSec, result, 31);
        result = HashSteps.hashBoolean(this.isAutoPlayNext, result, 31);
        result = HashSteps.hashBoolean(this.isLiveContent, result, 31);
        result = HashSteps.hashBoolean(this.isStarzplayContent, result, 31);
        result = HashSteps.hashBoolean(this.isStarzplayCastingLimitationShow, result, 31);
        result = HashSteps.hashBoolean(this.showAdsControls, result, 31);
        result = HashSteps.hashBoolean(this.adPlaying, result, 31);
        result = HashSteps.hashBoolean(this.adMute, result, 31);
        result = (Double.hashCode(this.adDuration) + result) * 31;
        result = IntHash.hashInt(this.currentAdPosition, result, 31);
        result = IntHash.hashInt(this.totalAds, result, 31);
        result = IntHash.hashInt(this.adProgress, result, 31);
        result = HashSteps.hashString(this.kid, result, 31);
        result = HashSteps.hashString(this.starzplayToken, result, 31);
        result = HashSteps.hashString(this.showTitle, result, 31);
        result = HashSteps.hashString(this.adTagUrl, result, 31);
        result = HashSteps.hashString(this.muid, result, 31);
        result = HashSteps.hashBoolean(this.showTrackSelectorDialog, result, 31);
        result = HashSteps.hashBoolean(this.showAdCloseButton, result, 31);
        CastCustomData castCustomData = this.castCustomData;
        // A null castCustomData or media contributes 0.
        result = (result + (castCustomData == null ? 0 : castCustomData.hashCode())) * 31;
        Media media = this.media;
        result = (result + (media == null ? 0 : media.hashCode())) * 31;
        result = HashSteps.hashString(this.currentLanguage, result, 31);
        result = (this.videoState.hashCode() + result) * 31;
        result = HashSteps.hashBoolean(this.showVideoErrorDialog, result, 31);
        // The last field is added without a final multiply.
        return Boolean.hashCode(this.networkAvailable) + result;
    }

    @Override
    public final String toString() {
        // Writes each field as name=value in declaration order; the final networkAvailable value
        // and the closing ")" are handed to ToStringTails.finishWithBoolean.
        return ToStringTails.finishWithBoolean(new StringBuilder("PlayerViewState(theme=").append(this.theme).append(", introStartTimeMs=").append(this.introStartTimeMs)
                .append(", introEndTimeMs=").append(this.introEndTimeMs).append(", creditStartTimeMs=").append(this.creditStartTimeMs).append(", isError=")
                .append(this.isError).append(", isTrailer=").append(this.isTrailer).append(", localeCode=").append(this.localeCode)
                .append(", startWatchingTime=").append(this.startWatchingTime).append(", selectedSubtitleTrackIndex=").append(this.selectedSubtitleTrackIndex)
                .append(", subtitleTracks=").append(this.subtitleTracks).append(", selectedVideoQualityIndex=").append(this.selectedVideoQualityIndex)
                .append(", qualityTracks=").append(this.qualityTracks).append(", selectedAudioTrackIndex=").append(this.selectedAudioTrackIndex)
                .append(", audioTracks=").append(this.audioTracks).append(", audioTracksKeys=").append(this.audioTracksKeys)
                .append(", mediaControlVisibility=").append(this.mediaControlVisibility).append(", localization=").append(this.localization)
                .append(", skipIntroButtonVisibility=").append(this.skipIntroButtonVisibility).append(", nextEpisodeCounterVisibility=").append(this.nextEpisodeCounterVisibility)
                .append(", timeRemainingForNextEpisodeSec=").append(this.timeRemainingForNextEpisodeSec).append(", isAutoPlayNext=").append(this.isAutoPlayNext)
                .append(", isLiveContent=").append(this.isLiveContent).append(", isStarzplayContent=").append(this.isStarzplayContent)
                .append(", isStarzplayCastingLimitationShow=").append(this.isStarzplayCastingLimitationShow).append(", showAdsControls=").append(this.showAdsControls)
                .append(", adPlaying=").append(this.adPlaying).append(", adMute=").append(this.adMute).append(", adDuration=").append(this.adDuration)
                .append(", currentAdPosition=").append(this.currentAdPosition).append(", totalAds=").append(this.totalAds).append(", adProgress=")
                .append(this.adProgress).append(", kid=").append(this.kid).append(", starzplayToken=").append(this.starzplayToken).append(", showTitle=")
                .append(this.showTitle).append(", adTagUrl=").append(this.adTagUrl).append(", muid=").append(this.muid)
                .append(", showTrackSelectorDialog=").append(this.showTrackSelectorDialog).append(", showAdCloseButton=").append(this.showAdCloseButton)
                .append(", castCustomData=").append(this.castCustomData).append(", media=").append(this.media).append(", currentLanguage=")
                .append(this.currentLanguage).append(", videoState=").append(this.videoState).append(", showVideoErrorDialog=").append(this.showVideoErrorDialog)
                .append(", networkAvailable="), this.networkAvailable, ")");
    }
}
