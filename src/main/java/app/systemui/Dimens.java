/*
 * Supplies layout sizes: fixed spacing constants plus composable helpers that read the screen
 * width in dp from LocalConfiguration and pick a value by width band, with bands below 600, 600 to
 * 904, 905 to 1239, 1240 to 1439, and anything else (1440 or more, or negative). Each helper opens
 * a replace group with its own key and closes it on every path before returning, so it must be
 * called during composition with the current Composer. itemAspectRatio maps a container item type
 * to a fixed ratio without needing composition.
 */
package app.systemui;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app1001.common.domain.model.cms.Container;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;

public abstract class Dimens {
    public static final float noSpacing = 0;
    public static final float microSpacing = 4;
    /**
     * tinySpacing (16) is twice spacing (8) and smallSpacing (32) is above mediumSpacing (10); go
     * by the values, not the names. padding returns tinySpacing below 600 dp.
     */
    public static final float tinySpacing = 16;
    public static final float spacing = 8;
    public static final float mediumSpacing = 10;
    public static final float smallSpacing = 32;
    public static final float largeSpacing = 40;
    public static final float tileHeight = 117;
    /**
     * listSpacing and gap alias smallSpacing (32) and spacing (8), so changing those changes these
     * too.
     */
    public static final float listSpacing = smallSpacing;

    public static final float gap = spacing;
    public static final RoundedCornerShape cornerSize = h0.g_2.a(13);
    public static final float iconSize = 60;
    public static final float bannerWidth = 80;

     public static float sectionSpacing(Composer composer) {
         float sectionSpacing;
         Composer composerImpl = composer;
         composerImpl.startReplaceGroup(2087854180);

         int screenWidthDp = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
         // 0 below 600 dp; 16 for 905 to 1439; 0 for 600 to 904, 1440 and up, and negative widths.
         // Example: 1000 dp gives 16, 700 gives 0.
         boolean inRange = 0 <= screenWidthDp && screenWidthDp < 600;
         if (inRange) {
             sectionSpacing = 0;
         } else {
             if ((905 <= screenWidthDp && screenWidthDp < 1240) || (1240 <= screenWidthDp && screenWidthDp < 1440)) {
                 sectionSpacing = 16;
             } else {
                 sectionSpacing = 0;
             }
         }

         composerImpl.endReplaceGroup();
         return sectionSpacing;
     }

     public static int columnCount(Composer composer) {
         int columnCount;
         Composer composerImpl = composer;
         composerImpl.startReplaceGroup(-795072011);
         int screenWidthDp = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
         // Three columns below 600 dp, five up to 904, seven up to 1239, eight up to 1439, then
         // back to three at 1440 or more. Example: 1300 dp gives 8, 1500 gives 3.
         boolean inRange = 0 <= screenWidthDp && screenWidthDp < 600;
         if (inRange) {
             columnCount = 3;
         } else if (600 <= screenWidthDp && screenWidthDp < 905) {
             columnCount = 5;
         } else if (905 <= screenWidthDp && screenWidthDp < 1240) {
             columnCount = 7;
         } else {
             columnCount = 1240 <= screenWidthDp && screenWidthDp < 1440 ? 8 : 3;
         }

         composerImpl.endReplaceGroup();
         return columnCount;
     }

     public static float rowGutter(Composer composer) {
         float rowGutter;
         Composer composerImpl = composer;
         composerImpl.startReplaceGroup(1163280228);
         int screenWidthDp = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
         boolean inRange = 0 <= screenWidthDp && screenWidthDp < 600;
         // Traced: widths from 0 to 904 skip to the shared return and get 16; 905 to 1239 gets 8;
         // anything else gets 16. Example: 1000 dp gives 8, 700 gives 16.
         if (!inRange) {
             inRange = 600 <= screenWidthDp && screenWidthDp < 905;
             if (!inRange) {
                 inRange = 905 <= screenWidthDp && screenWidthDp < 1240;
                 rowGutter = inRange ? 8 : 16;
                 // This early return closes the group itself; any new return path needs its own
                 // endReplaceGroup or the composer's groups go unbalanced.
                 composerImpl.endReplaceGroup();
                 return rowGutter;
             }
         }

         rowGutter = 16;
         composerImpl.endReplaceGroup();
         return rowGutter;
     }

     public static float gridGutter(Composer composer) {
         float gridGutter;
         Composer composerImpl = composer;
         composerImpl.startReplaceGroup(1182996548);
         int screenWidthDp = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
         // 9 below 600 dp and at 1440 or more, 10 from 600 to 1439.
         boolean inRange = 0 <= screenWidthDp && screenWidthDp < 600;
         if (!inRange) {
             if ((600 <= screenWidthDp && screenWidthDp < 905) || (905 <= screenWidthDp && screenWidthDp < 1240) || (1240 <= screenWidthDp && screenWidthDp < 1440)) {
                 gridGutter = 10;
             } else {
                 gridGutter = 9;
             }
         } else {
             gridGutter = 9;
         }

         composerImpl.endReplaceGroup();
         return gridGutter;
     }

     public static float padding(Composer composer) {
         float padding;
         Composer composerImpl = composer;
         composerImpl.startReplaceGroup(-783985852);
         int screenWidthDp = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
         boolean inRange = 0 <= screenWidthDp && screenWidthDp < 600;
         if (inRange) {
             padding = tinySpacing;
         } else {
             // && binds tighter than ||, so the unparenthesized last band groups the same as the
             // others. Result: tinySpacing (16) below 600 dp, 10 for 600 to 1439, 9 otherwise.
             if ((600 <= screenWidthDp && screenWidthDp < 905) || (905 <= screenWidthDp && screenWidthDp < 1240) || 1240 <= screenWidthDp && screenWidthDp < 1440)  {
                 padding = 10;
             } else {
                 padding = 9;
             }
         }

         composerImpl.endReplaceGroup();
         return padding;
     }

     public static float itemSpacing(Composer composer) {
         float itemSpacing;
         Composer composerImpl = composer;
         composerImpl.startReplaceGroup(-486347356);
         int screenWidthDp = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
         boolean inRange = 0 <= screenWidthDp && screenWidthDp < 600;
         if (inRange) {
             // Every branch opens its own inner group with a distinct key, closed before the outer
             // endReplaceGroup below, so composition can tell the branches apart when the width
             // band changes.
             composerImpl.startReplaceGroup(1109070400);
             composerImpl.endReplaceGroup();
             itemSpacing = 0;
         } else if (600 <= screenWidthDp && screenWidthDp < 905) {
             composerImpl.startReplaceGroup(1109071424);
             composerImpl.endReplaceGroup();
             itemSpacing = 0;
         } else if (905 <= screenWidthDp && screenWidthDp < 1240) {
             composerImpl.startReplaceGroup(1109074336);
             // Integer arithmetic runs before the float conversion: 1000 dp gives 16000 / 100 =
             // 160, and 1239 gives 19824 / 100 = 198, truncated. The configuration is read again
             // inside the inner group.
             itemSpacing = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp * 16 / 100;
             composerImpl.endReplaceGroup();
         } else if (1240 <= screenWidthDp && screenWidthDp < 1440) {
             composerImpl.startReplaceGroup(1109077280);
             // 1240 to 1439 uses the same formula: 1300 dp gives 20800 / 100 = 208.
             itemSpacing = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp * 16 / 100;
             composerImpl.endReplaceGroup();
         } else {
             composerImpl.startReplaceGroup(1109078080);
             composerImpl.endReplaceGroup();
             itemSpacing = 0;
         }

         composerImpl.endReplaceGroup();
         return itemSpacing;
     }

     public static float cardWidth(Composer composer) {
         float cardWidth;
         Composer composerImpl = composer;
         composerImpl.startReplaceGroup(-2075254038);
         int screenWidthDp = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
         boolean inRange = 0 <= screenWidthDp && screenWidthDp < 600;
         if (!inRange) {
             // 204 only from 1240 to 1439 dp, 102 in every other band, including negative widths.
             if (1240 <= screenWidthDp && screenWidthDp < 1440) {
                 cardWidth = 204;
             } else {
                 cardWidth = 102;
             }
         } else {
             cardWidth = 102;
         }

         composerImpl.endReplaceGroup();
         return cardWidth;
     }

     public static float cardHeight(Composer composer) {
         float cardHeight;
         Composer composerImpl = composer;
         composerImpl.startReplaceGroup(-1984869670);
         int screenWidthDp = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
         boolean inRange = 0 <= screenWidthDp && screenWidthDp < 600;
         if (!inRange) {
             // 200 from 1240 to 1439 dp and 168 elsewhere, matching cardWidth's band.
             if (1240 <= screenWidthDp && screenWidthDp < 1440) {
                 cardHeight = 200;
             } else {
                 cardHeight = 168;
             }
         } else {
             cardHeight = 168;
         }

         composerImpl.endReplaceGroup();
         return cardHeight;
     }

    public static float itemAspectRatio(Container.ItemType itemType) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        // Portrait and MovieRecommendations are compared against their singleton INSTANCE and get
        // 0.6666667 (2/3); every other item type gets 0.9. A null itemType throws first.
        if (!Intrinsics.areEqual(itemType, Container.ItemType.Portrait.INSTANCE)) {
            if (!Intrinsics.areEqual(itemType, Container.ItemType.MovieRecommendations.INSTANCE)) {
                return 0.9F;
            }
        }

        return 0.6666667F;
    }

    public static void checkItemType(Container.ItemType itemType) {
        // Throws if itemType is null.
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        if (!Intrinsics.areEqual(itemType, Container.ItemType.Portrait.INSTANCE)) {
            Intrinsics.areEqual(itemType, Container.ItemType.MovieRecommendations.INSTANCE);
        }

    }
}
