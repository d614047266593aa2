/*
 * Builds a Cast MediaMetadata from a Media. Episodes become a TV-show entry carrying series title,
 * season and episode numbers, title, and a subtitle rendered from the seasonAndEpisodeWithNumber
 * string. Other media become a movie entry whose subtitle is the asset description. Subtitle
 * rendering goes through the StringResourceConfig behind the resolver: its resourceMap may
 * override the bundled template, its patterns turn format markers into its placeholder, and the
 * asset fills them, with the platform formatter as a fallback. A poster image is attached when the
 * poster URL is non-empty.
 */
package app.player.ui;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app1001.common.domain.model.EpisodeMedia;
import app1001.common.domain.model.Image;
import app1001.common.domain.model.Media;

import cast.CastMediaType;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import images.ImageFinder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import strings.StringResolver;
import app.stringres.StringResourceConfig;

import timber.log.Timber;

import tv.app1001.android.R;

public abstract class CastMetadataMapper {
    public static final MediaMetadata toMediaMetadata(Media media, StringResolver resolver) {
        int mediaType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(media, "<this>");
        // The enum ordinal is passed through unchanged as the MediaMetadata type, so the order of
        // CastMediaType constants must line up with the Cast type numbers; an ordinal above 3
        // throws NoWhenBranchMatchedException.
        int ordinal = (media instanceof EpisodeMedia ? CastMediaType.TV_SHOW : CastMediaType.MOVIE).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                mediaType = 1;
            } else if (ordinal == 2) {
                mediaType = 2;
            } else if (ordinal == 3) {
                mediaType = 3;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            mediaType = 0;
        }
        Object creator = MediaMetadata.CREATOR;
        MediaMetadata mediaMetadata = new MediaMetadata(mediaType);
        if (media instanceof EpisodeMedia) {
            EpisodeMedia episodeMedia = (EpisodeMedia) media;
            mediaMetadata.putString("com.google.android.gms.cast.metadata.SERIES_TITLE", episodeMedia.getAsset().getShowTitle());
            mediaMetadata.putInt("com.google.android.gms.cast.metadata.SEASON_NUMBER", episodeMedia.getAsset().getSeasonNumber());
            mediaMetadata.putInt("com.google.android.gms.cast.metadata.EPISODE_NUMBER", episodeMedia.getAsset().getEpisodeNumber());
            String title = episodeMedia.getAsset().getTitle();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
            mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
            // Only the episode path needs this cast, so a resolver that is not a
            // StringResourceConfig fails here with ClassCastException, outside both catch blocks.
            StringResourceConfig stringResourceConfig = (StringResourceConfig) resolver;
            String placeholder = stringResourceConfig.placeholder;
            Context context = stringResourceConfig.context;
            String subtitle;
            try {
                // If the resource cannot be resolved, Resources.NotFoundException is caught below
                // and the subtitle becomes the decimal text of the resource id.
                String resourceEntryName = context.getResources().getResourceEntryName(R.string.seasonAndEpisodeWithNumber);
                Object[] formatArgs = {episodeMedia.getAsset()};
                try {
                    // A template in resourceMap, keyed by the resource entry name, takes
                    // precedence over the bundled string.
                    String template = (String) stringResourceConfig.resourceMap.get(resourceEntryName);
                    if (template == null) {
                        template = context.getResources().getString(R.string.seasonAndEpisodeWithNumber);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                    }
                    // simplePattern runs first and dollarPattern second, both rewriting their
                    // matches to the same placeholder, so later steps only have to look for that
                    // one token.
                    subtitle = stringResourceConfig.simplePattern.replace(template, placeholder);
                    subtitle = stringResourceConfig.dollarPattern.replace(subtitle, placeholder);
                    // The loop covers the single format argument, the episode asset. A string or
                    // number argument replaces every placeholder occurrence with its text; any
                    // other object takes the reflective branch.
                    for (int index = 0; index < 1; index++) {
                        Object arg = formatArgs[index];
                        if ((arg instanceof CharSequence) || (arg instanceof Number)) {
                            subtitle = kotlin.text.StringsKt.replace(subtitle, placeholder, arg.toString(), false);
                        } else {
                            // Fill each named placeholder from the argument's field of the same name.
                            kotlin.sequences.Sequence<kotlin.text.MatchResult> matches = stringResourceConfig.templatePattern.findAll(subtitle, 0);
                            ArrayList fieldNames = new ArrayList<>();
                            for (Iterator iterator = matches.iterator(); iterator.hasNext();) {
                                kotlin.text.MatchResult match = (kotlin.text.MatchResult) iterator.next();
                                fieldNames.add(match.getGroupValues().get(1));
                            }
                            // findAll yields a sequence that can be iterated again, so this second
                            // pass walks the same matches. Only fields declared directly on the
                            // argument's class are searched, not inherited ones. Example: if group
                            // 1 names a field holding 3, the whole matched text, group 0, becomes
                            // "3".
                            for (Iterator iterator = matches.iterator(); iterator.hasNext();) {
                                kotlin.text.MatchResult match = (kotlin.text.MatchResult) iterator.next();
                                Field[] declaredFields = arg.getClass().getDeclaredFields();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(declaredFields, "getDeclaredFields(...)");
                                Field field = null;
                                for (Field candidate : declaredFields) {
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getName(), match.getGroupValues().get(1))) {
                                        field = candidate;
                                        break;
                                    }
                                }
                                // A missing field or a null value leaves that match in the text
                                // unchanged.
                                if (field != null) {
                                    // Needed so private fields can be read; a failure from get
                                    // falls into the catch below.
                                    field.setAccessible(true);
                                    Object value = field.get(arg);
                                    if (value != null) {
                                        String valueText = value.toString();
                                        if (valueText != null) {
                                            subtitle = kotlin.text.StringsKt.replace(subtitle, (String) match.getGroupValues().get(0), valueText, false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // An empty result counts as a failure: the thrown exception is caught just
                    // below, so the platform formatter produces the subtitle instead.
                    if (!(subtitle.length() > 0)) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                } catch (Exception error) {
                    Timber.Forest.d(error);
                    // Any exception in the custom rendering is logged and replaced by
                    // Resources.getString with the asset as its format argument.
                    subtitle = context.getResources().getString(R.string.seasonAndEpisodeWithNumber, formatArgs);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(subtitle);
                }
            } catch (Resources.NotFoundException unused) {
                subtitle = String.valueOf(R.string.seasonAndEpisodeWithNumber);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", subtitle);
        } else {
            // Non-episode media carry no season data, so the description stands in as the
            // subtitle.
            String title2 = media.getAsset().getTitle();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title2, "title");
            mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title2);
            String description = media.getAsset().getDescription();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "subtitle");
            mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", description);
        }
        // getUrl is called directly on the lookup result, so ImageFinder must return an image even
        // when there is no poster; an empty URL just skips the image.
        String url = ImageFinder.findByType(media.getAsset().getImages(), Image.Type.Poster).getUrl();
        if (url.length() > 0) {
            mediaMetadata.addImage(new WebImage(Uri.parse(url)));
        }
        return mediaMetadata;
    }
}
