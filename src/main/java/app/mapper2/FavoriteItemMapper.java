/*
 * Maps a stored favourite entry to a lightweight media asset for display. toMediaAsset chooses
 * between Show and Movie from the internal asset type and fills only the id, name, images, package
 * type and family flag, leaving everything else at defaults. toImages turns each non-empty image
 * path into an Image, and getImageResizerUrl supplies the resizer base from the injected
 * configuration on each call.
 */
package app.mapper2;

import app1001.common.domain.model.Image;
import app1001.common.domain.model.MediaAsset;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.ShowSubType;
import app1001.common.domain.model.subscription.PremiumContentType;
import app1001.common.service.login.model.FavoriteItem;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import i7.ConfigCache;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import app.flow.emit.AppConfigRepository;
import java.util.List;

public final class FavoriteItemMapper {

    /**
     * Always assigned an AppConfigRepository by the constructor, so the cast in getImageResizerUrl
     * holds.
     */
    public final ConfigCache settings;

    public FavoriteItemMapper(AppConfigRepository settings) {
        this.settings = settings;
    }

    public final String getImageResizerUrl() {
        return ((AppConfigRepository) this.settings).loadConfiguration().getImageResizerServiceUrl();
    }

    /**
     * Adds banner, portrait and landscape images in that order, skipping any with an empty path,
     * so the result holds zero to three entries. The ratios match BcovVideoMapper: 1, 2/3 and
     * 16/9. Each Image gets a pattern containing a {transforms}/ segment and a direct URL, both
     * built on the resizer base.
     */
    public final List toImages(FavoriteItem item) {
        ArrayList images = new ArrayList();
        if ((item.getImagebanner().length() > 0 ? 1 : 0) != 0) {
            images.add(new Image(Image.Type.Banner, 1.0F, this.getImageResizerUrl() + "{transforms}/" + item.getImagebanner(), Intrinsics.stringPlus(this.getImageResizerUrl(), item.getImagebanner())));
        }

        if ((item.getImageportrait().length() > 0 ? 1 : 0) != 0) {
            images.add(new Image(Image.Type.Poster, 0.6666667F, this.getImageResizerUrl() + "{transforms}/" + item.getImageportrait(), Intrinsics.stringPlus(this.getImageResizerUrl(), item.getImageportrait())));
        }

        if ((item.getImagelandscape().length() > 0 ? 1 : 0) != 0) {
            images.add(new Image(Image.Type.Backdrop, 1.7777778F, this.getImageResizerUrl() + "{transforms}/" + item.getImagelandscape(), Intrinsics.stringPlus(this.getImageResizerUrl(), item.getImagelandscape())));
        }

        // Returned through toList, so the caller gets a read-only List instead of the ArrayList
        // being filled here.
        return CollectionsKt.toList(images);
    }

    public final MediaAsset toMediaAsset(FavoriteItem response) {
        MediaAsset show;
        // Only "container", compared after lower-casing, yields a Show; every other value,
        // including an empty one, yields a Movie.
        String assetType = response.getAssettypeinternal().toLowerCase(Locale.ROOT);

        if (Intrinsics.areEqual(assetType, "container")) {
            String id = response.getId();

            String name = response.getName();
            List images = this.toImages(response);

            ShowSubType subtype = ShowSubType.Companion.getSubtype(response.getAssettypeexternal());
            // Favourites pass no external source, so all three flags are false and only the
            // required package decides the type.
            PremiumContentType contentType = PremiumContentType.Companion.valueFor(response.getRequiredPackage(), false, false, false);
            show = new Show(id, name, null, images, null, null, null, null, null, null, 0L, null, true, null, null, 0L, 0L, 0.0F, null, 0L, null, null, contentType, null, response.isFamilySafe(), subtype, null, false, 0, null, 1019211764, null);
        } else {
            show = new Movie(response.getId(), response.getName(), null, this.toImages(response), null, null, null, null, null, null, null, 0L, null, null, 0L, 0L, true, 0.0F, null, 0L, null, null, PremiumContentType.Companion.valueFor(response.getRequiredPackage(), false, false, false), null, response.isFamilySafe(), false, null, null, false, 515833844, null);
        }

        return show;
    }


}
