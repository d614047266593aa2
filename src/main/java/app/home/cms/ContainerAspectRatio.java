/*
 * Picks the aspect ratio for a CMS container's cards while composing. aspectRatio branches on the
 * container's template. Carousel and Grid templates delegate to aspectRatioFor with the template's
 * item type, and Hero takes the value from g0_2.h1. aspectRatioFor maps each item type to a ratio.
 * For some item types that ratio also depends on the current screen width read from the
 * configuration composition local. Every branch wraps its work in its own replace group with a
 * distinct key, so the composer can tell which branch ran on the previous pass.
 */
package app.home.cms;

import aj.g0_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.NoWhenBranchMatchedException;

import app1001.common.domain.model.cms.Container;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.internal.Intrinsics;
public final class ContainerAspectRatio {
    public final Container.Template template;

    /**
     * The template is fixed at construction, so an instance always answers for one container
     * shape. A null argument fails immediately.
     */
    public ContainerAspectRatio(Container.Template containerType) {
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        this.template = containerType;
    }

    /**
     * Must be called during composition, because it opens groups and reads a composition local.
     * Any item type not listed below throws NoWhenBranchMatchedException.
     */
    public static float aspectRatioFor(Container.ItemType itemType, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-809155461);
        // Default ratio. Category and ContinueWatching keep it only inside the 1240 to 1440 dp
        // band. The other item types always overwrite it.
        float ratio = 1.4509804F;
        if (Intrinsics.areEqual(itemType, Container.ItemType.Category.INSTANCE)) {
            composerImpl.startReplaceGroup(1113547623);
            composerImpl.startReplaceGroup(2075633999);
            // Width comes from the configuration composition local, so a rotation or resize
            // recomposes with a new ratio.
            int screenWidthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
            // Only widths from 1240 up to 1440 keep the default ratio.
            if ((screenWidthDp >= 0 && screenWidthDp < 600)
                    || (600 <= screenWidthDp && screenWidthDp < 905)
                    || (905 <= screenWidthDp && screenWidthDp < 1240)
                    || !(1240 <= screenWidthDp && screenWidthDp < 1440)) {
                ratio = 1.7843137F;
            }
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.ContinueWatching.INSTANCE)) {
            composerImpl.startReplaceGroup(1113550159);
            composerImpl.startReplaceGroup(-745410865);
            int screenWidthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
            // For example, 800 dp falls in the second range and gives 1.7886178, while 1300 dp
            // matches none of the three ranges and skips to the next test.
            if ((screenWidthDp >= 0 && screenWidthDp < 600)
                    || (600 <= screenWidthDp && screenWidthDp < 905)
                    || (905 <= screenWidthDp && screenWidthDp < 1240)) {
                ratio = 1.7886178F;
            } else if (!(1240 <= screenWidthDp && screenWidthDp < 1440)) {
                ratio = 0.6666667F;
            }
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.Portrait.INSTANCE)) {
            composerImpl.startReplaceGroup(1113552679);
            // Portrait and MovieRecommendations share g0_2.k1, while Wide and ShowRecommendations
            // share g0_2.o1, so each pair always gets the same ratio.
            ratio = g0_2.k1(composerImpl);
            composerImpl.endReplaceGroup();
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.Wide.INSTANCE)) {
            composerImpl.startReplaceGroup(1113554819);
            ratio = g0_2.o1(composerImpl);
            composerImpl.endReplaceGroup();
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.MovieRecommendations.INSTANCE)) {
            composerImpl.startReplaceGroup(1113557351);
            ratio = g0_2.k1(composerImpl);
            composerImpl.endReplaceGroup();
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.ShowRecommendations.INSTANCE)) {
            composerImpl.startReplaceGroup(1113559971);
            ratio = g0_2.o1(composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            // The group is opened and closed before throwing, so the unmatched branch still leaves
            // its own group balanced.
            composerImpl.startReplaceGroup(1113479615);
            composerImpl.endReplaceGroup();
            throw new NoWhenBranchMatchedException();
        }
        // Closes the group opened at the start of the method. Every returning branch has already
        // closed its inner groups.
        composerImpl.endReplaceGroup();
        return ratio;
    }

    /**
     * The int argument is not read. Only the template chooses the branch.
     */
    public final float aspectRatio(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-476233745);
        Container.Template template = this.template;
        float ratio;
        if (template instanceof Container.Template.Carousel) {
            composerImpl.startReplaceGroup(-282227277);
            ratio = aspectRatioFor(template.getItemType(), composerImpl);
            composerImpl.endReplaceGroup();
        } else if (template instanceof Container.Template.Grid) {
            composerImpl.startReplaceGroup(-282224557);
            ratio = aspectRatioFor(template.getItemType(), composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            // Hero is the last accepted template. Any other template closes its placeholder group
            // and throws.
            if (!(template instanceof Container.Template.Hero)) {
                composerImpl.startReplaceGroup(-282257911);
                composerImpl.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            composerImpl.startReplaceGroup(-282221139);
            ratio = g0_2.h1(composerImpl);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        return ratio;
    }
}
