/*
 * Lays out grids of asset cards in Compose in two ways. AssetRow emits every row and cell eagerly:
 * it computes a row count, then emits one row node per row holding one box per column, each filled
 * with an AssetImageCard or, in placeholder mode, a LogoPlaceholder. AssetGrid picks a column
 * count from the item type and screen width, merges caller and theme padding, and passes the items
 * to aj.g0_2.A through PackageGridContent. It also gives a remembered InvokeAction wrapping
 * loadNextPage to MaterialFunctions.LoadMoreEffect. Both functions register a wrapper with their
 * restart scope so Compose can call them again with the same arguments.
 */
package app.ui.assets;

import app.ui.compose.a0_2;
import app.ui.compose.b0_2;
import app.ui.compose.c1_2;
import app.ui.compose.e1_2;
import app.ui.compose.f1_2;
import app.ui.compose.g1_2;
import app.ui.compose.k_2;
import app.ui.compose.o_2;
import app.ui.compose.s_2;
import app.ui.compose.x0_2;
import app.ui.compose.y0_2;

import androidx.compose.ui.unit.LayoutDirection;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.a;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app1001.common.domain.model.Asset;
import app1001.common.domain.model.Image;
import app1001.common.domain.model.cms.Container;
import app1001.common.domain.model.subscription.PackageType;

import c0.b_2;
import c0.o0;
import c0.p0;

import d2.k0_2;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

import l0.i_2;

import paging.MaterialFunctions;

import app.ui.l1_2;

import app.systemui.Dimens;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public abstract class AssetCardLayouts {

    /**
     * Bits of $default mark parameters the caller omitted: bit value 1 resets showEmptyState to
     * false and 64 sets isSubscribed to true, since they are parameters 0 and 6.
     */
    public static final void AssetRow(boolean showEmptyState, List items, Function2 headerContent, int columns, float aspectRatio, Function1 onClick, boolean isSubscribed, PackageType userSubscriptionType, int layoutIndex, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(headerContent, "headerContent");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(userSubscriptionType, "userSubscriptionType");
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-474968108);
        if (($default & 1) != 0) {
            showEmptyState = false;
        }
        if (($default & 64) != 0) {
            isSubscribed = true;
        }
        float gridSpacing = Dimens.rowGutter($composer);
        float largeSpacing = Dimens.spacing;
        float padding = Dimens.padding($composer);
        float gridGutterSize = Dimens.gridGutter($composer);
        // Placeholder mode uses a fixed budget of 40 cells, so 3 columns gives 40 / 3 = 13 rows.
        // Otherwise this is a ceiling division: 7 items in 3 columns gives 2 + 1 = 3 rows. An
        // empty list without placeholders gives 0 rows, and columns of 0 throws
        // ArithmeticException in both branches.
        int rowCount = showEmptyState && items.isEmpty() ? 40 / columns : items.size() % columns == 0 ? items.size() / columns : (items.size() / columns) + 1;
        h1.k_2 modifier = h1.k_2.b;
        Modifier box = d_2.f(modifier);
        b0_2 boxPolicy = a0_2.a(o_2.c, eh.i_2.T, $composer, 0);
        int hash = $composer.getCompoundKeyHash();
        CompositionLocalMap contextRef = $composer.getCurrentCompositionLocalMap();
        Modifier contextRef2 = jm.b_2.T($composer, box);
        f2.g_2.v.getClass();
        l1_2 layoutRef = f2.f_2.b;
        // Every node emitted below depends on this check. Without an Applier,
        // ComposablesKt.invalidApplier() is called and the throw ends the path.
        boolean hasApplier = $composer.getApplier() instanceof Applier;
        if (hasApplier) {
            $composer.startReusableNode();
            // The node is created only while the composer is inserting; on recomposition the
            // existing node is reused through useNode.
            if ($composer.getInserting()) {
                $composer.createNode(layoutRef);
            } else {
                $composer.useNode();
            }
            sb.a.K1($composer, boxPolicy, f2.f_2.f);
            sb.a.K1($composer, contextRef, f2.f_2.e);
            q0.a hashAssigner = f2.f_2.i;
            // The compound key hash is written again only on insertion or when the remembered
            // value no longer matches, so an unchanged hash causes no update.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(hash))) {
                i_2.y(hash, $composer, hash, hashAssigner);
            }
            sb.a.K1($composer, contextRef2, f2.f_2.c);
            // Each parameter takes three bits of $changed, starting at bit 1. headerContent is
            // parameter 2, so shifting by 6 moves its bits into the mask 14 passed to it.
            int $dirty = $changed >> 6;
            headerContent.invoke($composer, $dirty & 14);
            // The row loop sits in a replace group so the number of rows can change between
            // compositions without confusing slot positions.
            $composer.startReplaceGroup(1816197034);
            for (int row = 0; row < rowCount; row++) {
                $composer.startReplaceGroup(1816195888);
                // A leading spacer based on largeSpacing is emitted only before the first row; the
                // group is opened on every row so the group structure stays the same.
                if (row == 0) {
                    a.f(d_2.f(d_2.g(modifier, largeSpacing)), $composer);
                }
                $composer.endReplaceGroup();
                Modifier rowModifier = a.r(d_2.f(modifier), gridSpacing, 0.0f, 2);
                e1_2 rowPolicy = c1_2.a(o_2.a, eh.i_2.Q, $composer, 0);
                int rowHash = $composer.getCompoundKeyHash();
                CompositionLocalMap rowContext = $composer.getCurrentCompositionLocalMap();
                Modifier rowContextRef = jm.b_2.T($composer, rowModifier);
                f2.g_2.v.getClass();
                l1_2 rowLayoutRef = f2.f_2.b;
                if (hasApplier) {
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(rowLayoutRef);
                    } else {
                        $composer.useNode();
                    }
                    sb.a.K1($composer, rowPolicy, f2.f_2.f);
                    sb.a.K1($composer, rowContext, f2.f_2.e);
                    q0.a rowAssigner = f2.f_2.i;
                    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(rowHash))) {
                        i_2.y(rowHash, $composer, rowHash, rowAssigner);
                    }
                    sb.a.K1($composer, rowContextRef, f2.f_2.c);
                    g1_2 rowBox = g1_2.a;
                    // The card modifier depends only on aspectRatio and the corner size 8, so it
                    // is built once per row and shared by every cell in it.
                    Modifier itemBase = androidx.compose.ui.draw.a.b(d_2.f(a.h(modifier, aspectRatio)), h0.g_2.a(8));
                    $composer.startReplaceGroup(649230415);
                    for (int col = 0; col < columns; col++) {
                        Modifier weighted = f1_2.a(rowBox, modifier, 1.0f);
                        k0_2 columnPolicy = s_2.e(eh.i_2.x, false);
                        int colHash = $composer.getCompoundKeyHash();
                        CompositionLocalMap colContext = $composer.getCurrentCompositionLocalMap();
                        Modifier colContextRef = jm.b_2.T($composer, weighted);
                        f2.g_2.v.getClass();
                        l1_2 colLayoutRef = f2.f_2.b;
                        if (hasApplier) {
                            $composer.startReusableNode();
                            if ($composer.getInserting()) {
                                $composer.createNode(colLayoutRef);
                            } else {
                                $composer.useNode();
                            }
                            sb.a.K1($composer, columnPolicy, f2.f_2.f);
                            sb.a.K1($composer, colContext, f2.f_2.e);
                            q0.a colAssigner = f2.f_2.i;
                            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(colHash))) {
                                i_2.y(colHash, $composer, colHash, colAssigner);
                            }
                            sb.a.K1($composer, colContextRef, f2.f_2.c);
                            // Cells are numbered row-major: with 3 columns, row 2 and column 1
                            // gives index 7.
                            int index = (row * columns) + col;
                            if (showEmptyState && items.isEmpty()) {
                                $composer.startReplaceGroup(-1835107527);
                                // In placeholder mode the 40-cell budget caps the number of
                                // placeholders; with 3 columns all 39 cells fit, so the last cell
                                // in the budget stays unused.
                                if (index < 40) {
                                    AssetComposablesKt.LogoPlaceholder(itemBase, $composer, 0, 0);
                                }
                                $composer.endReplaceGroup();
                            } else {
                                $composer.startReplaceGroup(-1834831565);
                                // Cells past the end of the list stay empty boxes. With 7 items in
                                // 3 columns, the last row has indexes 6, 7 and 8, and only index 6
                                // gets a card.
                                if (index < items.size()) {
                                    // An aspectRatio above 1, wider than tall, requests Backdrop
                                    // images and anything else requests Poster. The string
                                    // arguments combine layoutIndex and the cell index, giving
                                    // each card a distinct value within the layout.
                                    AssetComposablesKt.AssetImageCard(itemBase, (Asset) items.get(index), aspectRatio > 1.0f ? Image.Type.Backdrop : Image.Type.Poster, onClick, isSubscribed, userSubscriptionType, d0.m0_2.j("asset_card_", layoutIndex, "_", index), $composer, $dirty & 7168 | 64 | 57344 & $dirty | PackageType.$stable << 15 | 458752 & $dirty, 0);
                                }
                                $composer.endReplaceGroup();
                            }
                            $composer.endNode();
                            $composer.startReplaceGroup(649275285);
                            // Gutters go only between columns, so n columns get n - 1 gutter
                            // spacers.
                            if (col < columns - 1) {
                                a.f(d_2.r(modifier, gridGutterSize), $composer);
                            }
                            $composer.endReplaceGroup();
                        } else {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                    }
                    $composer.endReplaceGroup();
                    $composer.endNode();
                    // Rows are separated by a padding-based spacer, and the last row gets a
                    // largeSpacing-based spacer instead, so the block ends with the same spacing
                    // it starts with.
                    if (row < rowCount - 1) {
                        $composer.startReplaceGroup(469684639);
                        a.f(d_2.f(d_2.g(modifier, padding)), $composer);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(469868128);
                        a.f(d_2.f(d_2.g(modifier, largeSpacing)), $composer);
                        $composer.endReplaceGroup();
                    }
                } else {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            // endRestartGroup returns null when no restart is needed. Otherwise AssetListWrapper
            // calls this function again with the resolved arguments and the original bit masks.
            ScopeUpdateScope scope = $composer.endRestartGroup();
            if (scope != null) {
                scope.updateScope(new AssetListWrapper(showEmptyState, items, headerContent, columns, aspectRatio, onClick, isSubscribed, userSubscriptionType, layoutIndex, $changed, $default));
                return;
            }
            return;
        }
        ComposablesKt.invalidApplier();
        throw null;
    }

    /**
     * Bits of $default follow parameter positions: 1 gives an empty topSubtitle, 2 turns
     * showEmptyState off, 16 uses zero padding, 64 sets columns to 1 and 256 sets isSubscribed to
     * true.
     */
    public static final void AssetGrid(String topSubtitle, boolean showEmptyState, List items, Container.Template.Grid gridTemplate, x0_2 padding, Function1 onClick, int columns, Function0 loadNextPage, boolean isSubscribed, PackageType userSubscriptionType, int layoutIndex, Composer composer, int $changed, int $changed1, int $default) {
        String topSubtitleStr = topSubtitle;
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(gridTemplate, "gridTemplate");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(loadNextPage, "loadNextPage");
        Intrinsics.checkNotNullParameter(userSubscriptionType, "userSubscriptionType");
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-2120515278);
        if (($default & 1) != 0) {
            topSubtitleStr = "";
        }
        boolean showEmptyStateLocal = showEmptyState;
        if (($default & 2) != 0) {
            showEmptyStateLocal = false;
        }
        if (($default & 16) != 0) {
            float f = 0;
            padding = new y0_2(f, f, f, f);
        }
        // columnsLocal only reaches LoadMoreEffect and the restart wrapper; the grid layout itself
        // uses resolvedColumns computed below.
        boolean columnsFlag = ($default & 64) != 0;
        int columnsLocal = columns;
        if (columnsFlag) {
            columnsLocal = 1;
        }
        boolean subscribedLocal = isSubscribed;
        if (($default & 256) != 0) {
            subscribedLocal = true;
        }
        // The same o0 instance goes both to the grid call and to LoadMoreEffect, so both work on
        // one shared object.
        o0 lazyGridState = p0.a($composer);
        int resolvedColumns;
        if (gridTemplate.getItemType() instanceof Container.ItemType.Wide) {
            $composer.startReplaceGroup(-847571951);
            float outerPadding = Dimens.largeSpacing;
            $composer.startReplaceGroup(-795439023);
            Configuration configuration = (Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            int screenWidthDp = configuration.screenWidthDp;
            // Width breakpoints in dp: below 600 gives 2 columns, 600 to 904 gives 3, 905 to 1239
            // gives 4, and 1240 to 1439 gives 5. Widths of 1440 or more, or negative values, fall
            // back to 2. For example, 800 dp yields 3.
            resolvedColumns = 0 <= screenWidthDp && screenWidthDp < 600 ? 2 : 600 <= screenWidthDp && screenWidthDp < 905 ? 3 : 905 <= screenWidthDp && screenWidthDp < 1240 ? 4 : 1240 <= screenWidthDp && screenWidthDp < 1440 ? 5 : 2;
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(-847570640);
            // Non-wide item types take the theme column count and ignore screen width.
            resolvedColumns = Dimens.columnCount($composer);
        }
        // Both branches open exactly one replace group, so this single end closes whichever branch
        // ran; the wide branch also opens and closes its own inner group.
        $composer.endReplaceGroup();
        float revealPadding = Dimens.rowGutter($composer);
        float largeSpacing2 = Dimens.spacing;
        float padding2 = Dimens.padding($composer);
        float gridGutterSize = Dimens.gridGutter($composer);
        float paddingWithSafeRegion;
        if (gridTemplate.getItemType() instanceof Container.ItemType.Wide) {
            $composer.startReplaceGroup(-847558467);
            // The inset passed to PackageGridContent comes from a different aj.g0_2 call depending
            // on whether items are wide, mirroring the column choice above.
            paddingWithSafeRegion = aj.g0_2.o1($composer);
        } else {
            $composer.startReplaceGroup(-847557407);
            paddingWithSafeRegion = aj.g0_2.k1($composer);
        }
        $composer.endReplaceGroup();
        b_2 gridCells = new b_2(resolvedColumns);
        k_2 horizontalArrangement = o_2.g(gridGutterSize);
        k_2 verticalArrangement = o_2.g(padding2);
        FillElement modifier = d_2.c;
        // The theme padding uses the row gutter on the sides and largeSpacing on the top and
        // bottom; it is added to the caller's padding below.
        y0_2 padding3 = new y0_2(revealPadding, largeSpacing2, revealPadding, largeSpacing2);
        Intrinsics.checkNotNullParameter(padding, "<this>");
        // Start and end are always resolved as left-to-right, whatever the actual layout direction
        // is.
        LayoutDirection direction = LayoutDirection.Ltr;
        // Start is caller start plus row gutter: a caller start of 16 with a gutter of 8 gives 24.
        // Top and bottom add largeSpacing2 directly, which equals padding3's vertical values.
        float startPadding = a.j(padding, direction) + a.j(padding3, direction);
        float topPadding = padding.calculateTopPadding_D9Ej5fM() + largeSpacing2;
        float endPadding = a.i(padding, direction) + a.i(padding3, direction);
        float bottomPadding = padding.calculateBottomPadding_D9Ej5fM() + largeSpacing2;
        y0_2 gridPaddingCombined = new y0_2(startPadding, topPadding, endPadding, bottomPadding);
        String gridHeaderTop = topSubtitleStr;
        float padding4 = paddingWithSafeRegion;
        aj.g0_2.A(gridCells, modifier, lazyGridState, gridPaddingCombined, false, verticalArrangement, horizontalArrangement, null, false, new PackageGridContent(gridHeaderTop, showEmptyStateLocal, items, padding4, onClick, subscribedLocal, userSubscriptionType, layoutIndex), $composer, 48, 400);
        $composer.startReplaceGroup(-847472361);
        // Take f as the three bits of $changed from bit 22, which belong to loadNextPage as
        // parameter 7. An f of 2 always rebuilds and an f of 1 or 3 never does. Any other f defers
        // to composer.changed(loadNextPage). An empty slot on first composition also builds one.
        boolean loadChanged = ($changed & 29360128 ^ 12582912) > 8388608 && $composer.changed(loadNextPage) || ($changed & 12582912) == 8388608;
        Object invokeListener = $composer.rememberedValue();
        if (loadChanged || invokeListener == Composer.Companion.getEmpty()) {
            invokeListener = new InvokeAction(loadNextPage);
            $composer.updateRememberedValue(invokeListener);
        }
        Function0 lazyGridAction = (Function0) invokeListener;
        $composer.endReplaceGroup();
        // columns is parameter 6, whose bits start at 19. Shifting by 15 places them in the mask
        // 112, which is LoadMoreEffect's second argument slot.
        MaterialFunctions.LoadMoreEffect(lazyGridState, columnsLocal, lazyGridAction, $composer, ($changed >> 15) & 112, 0);
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The wrapper captures the locals after defaults were applied, along with the original
            // masks, so a restart reproduces this call exactly.
            scope.updateScope(new PackageGridWrapper(topSubtitleStr, showEmptyStateLocal, items, gridTemplate, padding, onClick, columnsLocal, loadNextPage, subscribedLocal, userSubscriptionType, layoutIndex, $changed, $changed1, $default));
        }
    }
}
