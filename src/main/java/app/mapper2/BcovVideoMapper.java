/*
 * Turns a middleware video record into the app's domain assets by reading string entries from its
 * custom-field map. Static helpers each read one key and normalise it: missing text becomes an
 * empty string or an empty list, comma lists are split, flags are compared ignoring case, and the
 * streaming JSON is parsed with a shared Gson. toAsset reads the internal asset type, calls the
 * helpers for the fields that type needs, and builds an Episode, Season, Show or Movie. getImages
 * and toAsset are instance methods because image URLs need the injected configuration to prefix
 * each image path with the resizer service address.
 */
package app.mapper2;

import app1001.common.domain.model.Asset;
import app1001.common.domain.model.Episode;
import app1001.common.domain.model.Genre;
import app1001.common.domain.model.Image;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.ParentalRating;
import app1001.common.domain.model.Season;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.ShowSubType;
import app1001.common.domain.model.StreamDetails;
import app1001.common.domain.model.subscription.PremiumContentType;
import app1001.common.service.login.model.MwBCOVVideo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import i7.ConfigCache;
import kotlin.collections.CollectionsKt;
import app.flow.emit.AppConfigRepository;
import kotlin.text.StringsKt;

public final class BcovVideoMapper {

    /**
     * Declared as ConfigCache but always assigned an AppConfigRepository by the constructor, which
     * is why getImages can cast it back to call loadConfiguration.
     */
    public final ConfigCache settings;


    /**
     * One Gson instance shared by every mapper and thread for getStreamDetails; Gson instances are
     * thread-safe, so sharing needs no locking.
     */
    public static final Gson gson = new Gson();

    public BcovVideoMapper(AppConfigRepository settings) {
        this.settings = settings;
    }

    /**
     * Splits the comma-separated actor field as is, with no trimming, so "A,B" gives ["A","B"] and
     * "A, B" gives ["A"," B"]; a missing key gives an empty list, while an empty value gives a
     * list holding one empty string.
     */
    public static List<String> getActors(MwBCOVVideo mw) {
        String actors = mw.getCustomFields().get("1001actors");
        return actors == null ? EmptyList.INSTANCE : StringsKt.split(actors, new String[]{","}, false, 0);
    }

    /**
     * A missing origin becomes an empty string, so callers never receive null from this getter.
     */
    public static String getOrigin(MwBCOVVideo mw) {
        String origin = mw.getCustomFields().get("1001origin");
        return origin == null ? "" : origin;
    }

    /**
     * Same splitting rules as getActors: no trimming, and a missing key gives an empty list.
     */
    public static List<String> getDirectors(MwBCOVVideo mw) {
        String directors = mw.getCustomFields().get("1001directors");
        return directors == null ? EmptyList.INSTANCE : StringsKt.split(directors, new String[]{","}, false, 0);
    }

    /**
     * Unlike the other text getters, a missing external_url is returned as null rather than an
     * empty string, and that null goes straight into the asset constructors.
     */
    public static String getExternalUrl(MwBCOVVideo mw) {
        String externalUrl = mw.getCustomFields().get("external_url");
        return externalUrl;
    }

    /**
     * Builds one Genre per comma-separated name, keeping source order and duplicates; only the
     * name comes from the data, and the other constructor arguments are fixed.
     */
    public static List<Genre> getGenres(MwBCOVVideo mw) {
        String genres = mw.getCustomFields().get("1001genre");
        if (genres == null) return EmptyList.INSTANCE;

        Iterable genreNames = (Iterable) StringsKt.split(genres, new String[]{","}, false, 0);
        // collectionSizeOrDefault sizes the list to the split result, falling back to 10 only when
        // the iterable is not a collection.
        List<Genre> genreList = new ArrayList<Genre>(CollectionsKt.collectionSizeOrDefault(genreNames, 10));

        for (String genreName : (Iterable<String>) genreNames) {
            genreList.add(new Genre(null, genreName, 1, null));
        }
        return genreList;
    }

    /**
     * True only when is_family_safe equals "yes" ignoring case, so "YES" counts, but a missing key
     * or any other value gives false.
     */
    public static boolean isFamilySafe(MwBCOVVideo mw) {
        return StringsKt.equals("yes", mw.getCustomFields().get("is_family_safe"), true);
    }

    /**
     * Parses the mpeg_streaming_details JSON into StreamDetails. Any exception during parsing is
     * caught and the method returns null instead, and a missing key also ends as null because Gson
     * returns null for null input.
     */
    public static StreamDetails getStreamDetails(MwBCOVVideo mw) {
        StreamDetails obj = null;
        try {
            obj = gson.fromJson(mw.getCustomFields().get("mpeg_streaming_details"), StreamDetails.class);
        } catch (Exception e) {
        }
        return obj;
    }

    /**
     * Wraps the MPAA rating string in a one-element list, using the same text for both
     * ParentalRating fields; a missing rating gives an empty list.
     */
    public static List<ParentalRating> getParentalRatings(MwBCOVVideo mw) {
        String rating = mw.getCustomFields().get("1001ratingmpaa");
        return rating == null ? EmptyList.INSTANCE : CollectionsKt.listOf(new ParentalRating(rating, rating));

    }

    /**
     * Combines the numeric required_package, which is 0 when absent, with three case-insensitive
     * checks of external_source, and lets PremiumContentType.valueFor choose the type. A
     * non-numeric package value makes Integer.parseInt throw NumberFormatException, which reaches
     * toAsset's caller.
     */
    public static PremiumContentType getPremiumContentType(MwBCOVVideo mw) {
        String requiredPackage = mw.getCustomFields().get("required_package");
        int package_ = Integer.parseInt(requiredPackage == null ? "0" : requiredPackage);
        // external_source holds a single value, so at most one of these three flags can be true.
        boolean isOsn = StringsKt.equals("osn", mw.getCustomFields().get("external_source"), true);
        boolean isStarzplay = StringsKt.equals("starzplay", mw.getCustomFields().get("external_source"), true);
        boolean isTod = StringsKt.equals("tod", mw.getCustomFields().get("external_source"), true);
        return PremiumContentType.Companion.valueFor(package_, isOsn, isStarzplay, isTod);
    }

    public static List<String> getProducers(MwBCOVVideo mw) {
        String producers = mw.getCustomFields().get("1001producers");
        return producers == null ? EmptyList.INSTANCE : StringsKt.split(producers, new String[]{","}, false, 0);

    }

    public static String getProviderId(MwBCOVVideo mw) {
        String providerId = mw.getCustomFields().get("1001providerid");
        return providerId == null ? "" : providerId;
    }

    /**
     * The year is kept as text with no parsing; an absent value gives an empty string.
     */
    public static String getAssetYear(MwBCOVVideo mw) {
        String assetYear = mw.getCustomFields().get("1001assetyear");
        return assetYear == null ? "" : assetYear;
    }

    public static String getTrailerId(MwBCOVVideo mw) {
        String trailerId = mw.getCustomFields().get("1001trailerid");
        return trailerId == null ? "" : trailerId;
    }


    /**
     * Keeps only the three image keys, in the custom-field map's iteration order, then turns each
     * one into an Image whose type and aspect ratio follow from its key. The LinkedHashMap keeps
     * that order, so the output list follows the source map.
     */
    public final ArrayList<Image> getImages(MwBCOVVideo mw) {
        Map<String, String> customFields = mw.getCustomFields();
        var imageFilter = new LinkedHashMap<String, String>();
        for (var customField : customFields.entrySet()) {
            String k = customField.getKey();
            boolean isImageKey = Intrinsics.areEqual(k, "1001imagelandscape") || Intrinsics.areEqual(k, "1001imageportrait") || Intrinsics.areEqual(k, "1001imagebanner");
            if (isImageKey) {
                imageFilter.put(customField.getKey(), customField.getValue());
            }
        }

        var imagesList = new ArrayList<Image>(imageFilter.size());

        for (var imageEntry : imageFilter.entrySet()) {
            var image = imageEntry.getValue();

            Image.Type type;
            switch (imageEntry.getKey()) {
                case "1001imagelandscape":
                    type = Image.Type.Backdrop;
                    break;

                case "1001imageportrait":
                    type = Image.Type.Poster;
                    break;

                case "1001imagebanner":
                    type = Image.Type.Banner;
                    break;

                default:
                    type = Image.Type.Poster;
            }
            // url is the resizer base followed directly by the stored path, while urlPattern puts
            // a {transforms}/ placeholder segment before the path. With base B and path p.jpg, url
            // is Bp.jpg and urlPattern is B{transforms}/p.jpg.
            String url = ((AppConfigRepository) settings).loadConfiguration().getImageResizerServiceUrl() + image;
            String urlPattern = ((AppConfigRepository) settings).loadConfiguration().getImageResizerServiceUrl() + "{transforms}/" + image;


            // Aspect ratio is width over height: landscape 16/9 ≈ 1.778, portrait 2/3 ≈ 0.667, and
            // banner 1.
            imagesList.add(new Image(type, switch (imageEntry.getKey()) {
                case "1001imagelandscape" -> 16f / 9f;
                case "1001imageportrait" -> 2f / 3f;
                case "1001imagebanner" -> 1f;

                default -> 1f;

            }, urlPattern, url));
        }

        return imagesList;
    }


    /**
     * Picks the asset class from 1001assettypeinternal and fills it from the helpers, with each
     * branch reading only the fields its class takes. Any value other than the four cases,
     * including a missing key, falls to the default Movie branch.
     */
    public final Asset toAsset(MwBCOVVideo mw) {
        Asset value;
        String assetType = mw.getCustomFields().get("1001assettypeinternal");
        String assetTypeOrEmpty = assetType == null ? "" : assetType;
        String lowerCaseType = assetTypeOrEmpty.toLowerCase(Locale.ROOT);
        switch (lowerCaseType) {
            case "episode": {
                String id = mw.getId();
                String name = mw.getName();
                long duration = mw.getDuration();
                // The bookmark arrives in seconds and is stored in milliseconds, so 90 becomes
                // 90000; duration is passed through unchanged.
                long bookmark = TimeUnit.SECONDS.toMillis(mw.getBookmark());
                String assetYear = getAssetYear(mw);
                String episodeNumberValue = (String) mw.getCustomFields().get("1001episodenumber");
                // Missing episode or season numbers become 0; a non-numeric value throws
                // NumberFormatException out of toAsset.
                int episodeNumber = episodeNumberValue != null ? Integer.parseInt(episodeNumberValue) : 0;
                String seasonIdValue = (String) mw.getCustomFields().get("1001seasonid");
                String seasonId = seasonIdValue == null ? "" : seasonIdValue;
                String seasonNumberValue = (String) mw.getCustomFields().get("1001seasonnumber");
                int seasonNumber = seasonNumberValue != null ? Integer.parseInt(seasonNumberValue) : 0;
                String seriesIdValue = (String) mw.getCustomFields().get("1001seriesid");
                String seriesId = seriesIdValue == null ? "" : seriesIdValue;
                String longDescription = mw.getLongDescription();
                ArrayList images = getImages(mw);
                List genres = getGenres(mw);
                List parentalRatings = getParentalRatings(mw);
                String origin = getOrigin(mw);
                List actors = getActors(mw);
                List directors = getDirectors(mw);
                List producers = getProducers(mw);
                PremiumContentType contentType = getPremiumContentType(mw);
                StreamDetails streamDetails = getStreamDetails(mw);
                String externalUrl = getExternalUrl(mw);
                boolean familySafe = isFamilySafe(mw);
                value = new Episode(id, name, longDescription, images, directors, origin, producers, null, actors, genres, parentalRatings, 0L, assetYear, null, duration, bookmark, false, 0.0F, null, 0L, null, null, contentType, externalUrl, familySafe, streamDetails, seriesId, null, seasonNumber, seasonId, episodeNumber, 0L, -2009126784, null);
                break;
            }
            // A season reads only its identity, numbering, series link, images, package type and
            // family flag; no duration, bookmark or stream details are read.
            case "season": {
                String id = mw.getId();
                String name = mw.getName();
                String seasonNumberValue = (String) mw.getCustomFields().get("1001seasonnumber");
                int seasonNumber = seasonNumberValue != null ? Integer.parseInt(seasonNumberValue) : 0;
                String seriesIdValue = (String) mw.getCustomFields().get("1001seriesid");
                String seriesId = seriesIdValue == null ? "" : seriesIdValue;
                ArrayList images = getImages(mw);
                PremiumContentType contentType = getPremiumContentType(mw);
                boolean familySafe = isFamilySafe(mw);
                value = new Season(id, name, null, images, false, null, contentType, null, familySafe, seasonNumber, seriesId, null, 0, 6324, null);
                break;
            }
            // Built as a Movie, like the default branch; the two differ only in the boolean passed
            // after trailerId, which is true here and false there.
            case "live": {
                String id = mw.getId();
                String name = mw.getName();
                String assetYear = getAssetYear(mw);
                long bookmark = TimeUnit.SECONDS.toMillis(mw.getBookmark());
                long duration = mw.getDuration();
                List genres = getGenres(mw);
                List actors = getActors(mw);
                List directors = getDirectors(mw);
                List producers = getProducers(mw);
                String origin = getOrigin(mw);
                String providerId = getProviderId(mw);
                String longDescription = mw.getLongDescription();
                ArrayList images = getImages(mw);
                List parentalRatings = getParentalRatings(mw);
                String trailerId = getTrailerId(mw);
                StreamDetails streamDetails = getStreamDetails(mw);
                PremiumContentType contentType = getPremiumContentType(mw);
                String externalUrl = getExternalUrl(mw);
                boolean familySafe = isFamilySafe(mw);
                value = new Movie(id, name, longDescription, images, directors, origin, producers, providerId, actors, genres, parentalRatings, 0L, assetYear, null, duration, bookmark, false, 0.0F, null, 0L, null, null, contentType, externalUrl, familySafe, false, streamDetails, trailerId, true, 37693440, null);
                break;
            }
            // A container becomes a Show whose subtype comes from 1001assettypeexternal, using an
            // empty string when that key is absent; bookmark and stream details are not read.
            case "container": {
                String id = mw.getId();
                String name = mw.getName();
                String assetYear = getAssetYear(mw);
                long duration = mw.getDuration();
                List genres = getGenres(mw);
                List actors = getActors(mw);
                List directors = getDirectors(mw);
                List producers = getProducers(mw);
                String origin = getOrigin(mw);
                String providerId = getProviderId(mw);
                List parentalRatings = getParentalRatings(mw);
                String longDescription = mw.getLongDescription();
                ArrayList images = getImages(mw);
                ShowSubType.Companion subTypeCompanion = ShowSubType.Companion;
                String externalType = (String) mw.getCustomFields().get("1001assettypeexternal");
                ShowSubType subtype = subTypeCompanion.getSubtype(externalType != null ? externalType : "");
                String trailerId = getTrailerId(mw);
                PremiumContentType contentType = getPremiumContentType(mw);
                String externalUrl = getExternalUrl(mw);
                boolean familySafe = isFamilySafe(mw);
                value = new Show(id, name, longDescription, images, directors, origin, producers, providerId, actors, genres, 0L, assetYear, false, parentalRatings, null, duration, 0L, 0.0F, null, 0L, null, null, contentType, externalUrl, familySafe, subtype, trailerId, false, 0, null, 943674368, null);
                break;
            }
            default: {
                String id = mw.getId();
                String name = mw.getName();
                String assetYear = getAssetYear(mw);
                long bookmark = TimeUnit.SECONDS.toMillis(mw.getBookmark());
                long duration = mw.getDuration();
                List genres = getGenres(mw);
                List actors = getActors(mw);
                List directors = getDirectors(mw);
                List producers = getProducers(mw);
                String origin = getOrigin(mw);
                String providerId = getProviderId(mw);
                String longDescription = mw.getLongDescription();
                ArrayList images = getImages(mw);
                List parentalRatings = getParentalRatings(mw);
                String trailerId = getTrailerId(mw);
                PremiumContentType contentType = getPremiumContentType(mw);
                StreamDetails streamDetails = getStreamDetails(mw);
                String externalUrl = getExternalUrl(mw);
                boolean familySafe = isFamilySafe(mw);
                value = new Movie(id, name, longDescription, images, directors, origin, producers, providerId, actors, genres, parentalRatings, 0L, assetYear, null, duration, bookmark, false, 0.0F, null, 0L, null, null, contentType, externalUrl, familySafe, false, streamDetails, trailerId, false, 306128896, null);
            }
        }

        return value;
    }

}
