package app.content;

import app1001.common.domain.model.Image;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.ShowSubType;
import app1001.common.domain.model.subscription.PremiumContentType;

import app.flow.emit.AppConfigRepository;

import compose.ComposeUtils;

import i7.ConfigCache;

import kotlin.jvm.internal.Intrinsics;

import lists.TypeInfoFactory;

import timber.log.Timber;

import results.ContentItem;

import app.ui3.RequestExecutor;

import kotlin.Unit;

import images.ImageList;

import app.text.regex.RouteUtils;

public final class ContentMapper {
    /**
     * Declared as ConfigCache, but buildImages casts it back to AppConfigRepository, so the object
     * stored here must be an AppConfigRepository or that cast fails.
     */
    public final ConfigCache configProvider;

    public ContentMapper(AppConfigRepository configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Returns Object because the result is a Movie, a Show or Unit.INSTANCE, so callers must check
     * the type. The two checks do not agree with each other: contentType "container" with
     * externalType "Movie" still yields a Movie.
     */
    public final Object toDomain(ContentItem result) {
        Intrinsics.checkNotNullParameter(result, "result");
        String contentType = result.contentType;
        boolean equalsIgnoreCase = RouteUtils.equalsIgnoreCase(contentType, "movie");
        Object unit = Unit.INSTANCE;
        // contentType must be "movie", "container", "Serie" or "Series" in any letter case;
        // anything else, including null, stops here.
        if (!equalsIgnoreCase && !RouteUtils.equalsIgnoreCase(contentType, "container") && !RouteUtils.equalsIgnoreCase(contentType, "Serie") && !RouteUtils.equalsIgnoreCase(contentType, "Series")) {
            Timber.Forest.e(ComposeUtils.concat("Unknown content type: ", contentType));
            return unit;
        }
        String externalType = result.externalType;
        Integer num = result.premiumId;
        // The switch on hashCode only narrows the choice. Each case still confirms with equals,
        // because different strings can share a hash. The externalType match is case-sensitive, so
        // "movie" falls to the default branch.
        switch (externalType.hashCode()) {
            case -1821971817:
                if (!externalType.equals("Series")) {
                    Timber.Forest.e("Unknown content type external: ".concat(externalType));
                    return unit;
                }
                // "Series" leaves the switch and builds its Show in the shared code after it.
                break;
            case -264866309:
                if (!externalType.equals("TV Show")) {
                    Timber.Forest.e("Unknown content type external: ".concat(externalType));
                    return unit;
                }
                String showId = result.id;
                ImageList buildImages = buildImages(result);
                // In this branch externalType already equals "TV Show", so the subtype is always
                // TV_SHOW.
                ShowSubType showSubType = Intrinsics.areEqual(externalType, "TV Show") ? ShowSubType.TV_SHOW : ShowSubType.SERIES;
                boolean z = result.premium;
                // A null premiumId is passed to valueFor as 0.
                PremiumContentType premiumType = PremiumContentType.Companion.valueFor(num != null ? num.intValue() : 0, false, false, false);
                // Only the id, images, premium type, premium flag and subtype come from the item;
                // every other argument is a null, zero or false placeholder.
                return new Show(showId, null, null, buildImages, null, null, null, null, null, null, 0L, null, false, null, null, 0L, 0L, 0.0F, null, 0L, null, null, premiumType, null, z, showSubType, null, false, 0, null, 1019215862, null);
            case 74534672:
                if (!externalType.equals("Movie")) {
                    Timber.Forest.e("Unknown content type external: ".concat(externalType));
                    return unit;
                }
                String movieId = result.id;
                ImageList buildImages2 = buildImages(result);
                boolean z2 = result.premium;
                PremiumContentType premiumType2 = PremiumContentType.Companion.valueFor(num != null ? num.intValue() : 0, false, false, false);
                return new Movie(movieId, null, null, buildImages2, null, null, null, null, null, null, null, 0L, null, null, 0L, 0L, false, 0.0F, null, 0L, null, null, premiumType2, null, z2, false, null, null, false, 515899382, null);
            case 79774044:
                if (!externalType.equals("Serie")) {
                    Timber.Forest.e("Unknown content type external: ".concat(externalType));
                    return unit;
                }
                // "Serie" also falls through to the shared Show code.
                break;
            default:
                Timber.Forest.e("Unknown content type external: ".concat(externalType));
                return unit;
        }
        String id = result.id;
        ImageList buildImages3 = buildImages(result);
        // Only "Series" and "Serie" reach this line, so the comparison is always false and the
        // subtype is SERIES.
        ShowSubType showSubType2 = Intrinsics.areEqual(externalType, "TV Show") ? ShowSubType.TV_SHOW : ShowSubType.SERIES;
        boolean z3 = result.premium;
        PremiumContentType premiumType3 = PremiumContentType.Companion.valueFor(num != null ? num.intValue() : 0, false, false, false);
        unit = new Show(id, null, null, buildImages3, null, null, null, null, null, null, 0L, null, false, null, null, 0L, 0L, 0.0F, null, 0L, null, null, premiumType3, null, z3, showSubType2, null, false, 0, null, 1019215862, null);
        return unit;
    }

    /**
     * Each of the three images gets two strings. The first combines the resizer URL, the literal
     * "{transforms}/" segment and the path. The second comes from RequestExecutor.resizeUrl. When
     * a path is null, both strings become "" and the image is still added, so the list never has
     * fewer than three entries.
     */
    public final ImageList buildImages(ContentItem item) {
        ImageList mutableListOf;
        // The configuration is loaded again on every call rather than cached here, so a changed
        // resizer URL takes effect on the next mapping.
        String imageResizerServiceUrl = ((AppConfigRepository) this.configProvider).loadConfiguration().getImageResizerServiceUrl();
        ImageList imageList = new ImageList();
        String bannerPath = item.bannerPath;
        String concat = bannerPath != null ? ComposeUtils.concat3(imageResizerServiceUrl, "{transforms}/", bannerPath) : null;
        if (concat == null) {
            concat = "";
        }
        String resizeUrl = bannerPath != null ? RequestExecutor.resizeUrl(imageResizerServiceUrl, bannerPath) : null;
        if (resizeUrl == null) {
            resizeUrl = "";
        }
        imageList.add(new Image(Image.Type.Banner, 0.0F, concat, resizeUrl, 2, null));
        String backdropPath = item.backdropPath;
        String concat2 = backdropPath != null ? ComposeUtils.concat3(imageResizerServiceUrl, "{transforms}/", backdropPath) : null;
        if (concat2 == null) {
            concat2 = "";
        }
        String resizeUrl2 = backdropPath != null ? RequestExecutor.resizeUrl(imageResizerServiceUrl, backdropPath) : null;
        if (resizeUrl2 == null) {
            resizeUrl2 = "";
        }
        imageList.add(new Image(Image.Type.Backdrop, 0.0F, concat2, resizeUrl2, 2, null));
        String posterPath = item.posterPath;
        String concat3 = posterPath != null ? ComposeUtils.concat3(imageResizerServiceUrl, "{transforms}/", posterPath) : null;
        if (concat3 == null) {
            concat3 = "";
        }
        String resizeUrl3 = posterPath != null ? RequestExecutor.resizeUrl(imageResizerServiceUrl, posterPath) : null;
        imageList.add(new Image(Image.Type.Poster, 0.0F, concat3, resizeUrl3 != null ? resizeUrl3 : "", 2, null));
        // The mutable list is wrapped with toImmutableList before it is returned.
        mutableListOf = TypeInfoFactory.toImmutableList(imageList);
        return mutableListOf;
    }
}
