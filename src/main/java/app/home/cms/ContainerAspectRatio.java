package app.home.cms;

import aj.g0_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.x_2;

import app1001.common.domain.model.cms.Container;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;
public final class ContainerAspectRatio {
    public final Container.Template template;

    public ContainerAspectRatio(Container.Template containerType) {
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        this.template = containerType;
    }

    /**
     * Each item type listed below gets a ratio. Any other item type throws x_2.
     */
    public static float aspectRatioFor(Container.ItemType itemType, Composer composer) {
        v0.o_2 composerImpl = (v0.o_2) composer;
        composerImpl.Y(-809155461);
        // Default ratio, kept only where a branch below does not overwrite it.
        float ratio = 1.4509804F;
        if (Intrinsics.areEqual(itemType, Container.ItemType.Category.INSTANCE)) {
            composerImpl.Y(1113547623);
            composerImpl.Y(2075633999);
            int screenWidthDp = ((Configuration) composerImpl.l(AndroidCompositionLocals_androidKt.a_2)).screenWidthDp;
            // Only widths from 1240 up to 1440 keep the default ratio.
            if ((screenWidthDp >= 0 && screenWidthDp < 600)
                    || (600 <= screenWidthDp && screenWidthDp < 905)
                    || (905 <= screenWidthDp && screenWidthDp < 1240)
                    || !(1240 <= screenWidthDp && screenWidthDp < 1440)) {
                ratio = 1.7843137F;
            }
            composerImpl.s(false);
            composerImpl.s(false);
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.ContinueWatching.INSTANCE)) {
            composerImpl.Y(1113550159);
            composerImpl.Y(-745410865);
            int screenWidthDp = ((Configuration) composerImpl.l(AndroidCompositionLocals_androidKt.a_2)).screenWidthDp;
            // Widths 0 to 1239 give 1.7886178 and widths 1240 to 1439 keep the default. Every
            // other width, including negatives, gives 0.6666667.
            if ((screenWidthDp >= 0 && screenWidthDp < 600)
                    || (600 <= screenWidthDp && screenWidthDp < 905)
                    || (905 <= screenWidthDp && screenWidthDp < 1240)) {
                ratio = 1.7886178F;
            } else if (!(1240 <= screenWidthDp && screenWidthDp < 1440)) {
                ratio = 0.6666667F;
            }
            composerImpl.s(false);
            composerImpl.s(false);
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.Portrait.INSTANCE)) {
            composerImpl.Y(1113552679);
            // Portrait and MovieRecommendations both use k1, while Wide and ShowRecommendations
            // both use o1.
            ratio = g0_2.k1(composerImpl);
            composerImpl.s(false);
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.Wide.INSTANCE)) {
            composerImpl.Y(1113554819);
            ratio = g0_2.o1(composerImpl);
            composerImpl.s(false);
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.MovieRecommendations.INSTANCE)) {
            composerImpl.Y(1113557351);
            ratio = g0_2.k1(composerImpl);
            composerImpl.s(false);
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.ShowRecommendations.INSTANCE)) {
            composerImpl.Y(1113559971);
            ratio = g0_2.o1(composerImpl);
            composerImpl.s(false);
        } else {
            composerImpl.Y(1113479615);
            composerImpl.s(false);
            throw new x_2(7);
        }
        composerImpl.s(false);
        return ratio;
    }

    /**
     * Carousel and Grid take their ratio from the item type. Hero uses h1 whatever its item type,
     * and any other template throws x_2.
     */
    public final float aspectRatio(Composer composer, int i) {
        v0.o_2 composerImpl = (v0.o_2) composer;
        composerImpl.Y(-476233745);
        Container.Template template = this.template;
        float ratio;
        if (template instanceof Container.Template.Carousel) {
            composerImpl.Y(-282227277);
            ratio = aspectRatioFor(template.getItemType(), composerImpl);
            composerImpl.s(false);
        } else if (template instanceof Container.Template.Grid) {
            composerImpl.Y(-282224557);
            ratio = aspectRatioFor(template.getItemType(), composerImpl);
            composerImpl.s(false);
        } else {
            if (!(template instanceof Container.Template.Hero)) {
                composerImpl.Y(-282257911);
                composerImpl.s(false);
                throw new x_2(7);
            }
            composerImpl.Y(-282221139);
            ratio = g0_2.h1(composerImpl);
            composerImpl.s(false);
        }
        composerImpl.s(false);
        return ratio;
    }
}
