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

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose2.p1_2;
import app.compose2.v1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public abstract class AssetCardLayouts {

    /**
     * Lays out items as a fixed grid below headerContent, with columns cells per row. In $default,
     * bit 1 leaves showEmptyState false and bit 64 leaves isSubscribed true.
     */
    public static final void AssetRow(boolean showEmptyState, List items, Function2 headerContent, int columns, float aspectRatio, Function1 onClick, boolean isSubscribed, PackageType userSubscriptionType, int layoutIndex, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(headerContent, "headerContent");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(userSubscriptionType, "userSubscriptionType");
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.a0(-474968108);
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
        // In the empty state with no items, there are 40 / columns placeholder rows. This is
        // integer division, so 3 columns give 13 rows and 39 cells. Otherwise the row count rounds
        // up: 7 items in 3 columns give 3 rows. With no items and no empty state there are 0 rows.
        // A columns value of 0 throws ArithmeticException.
        int rowCount = showEmptyState && items.isEmpty() ? 40 / columns : items.size() % columns == 0 ? items.size() / columns : (items.size() / columns) + 1;
        h1.k_2 modifier = h1.k_2.b;
        Modifier box = d_2.f(modifier);
        b0_2 boxPolicy = a0_2.a(o_2.c, eh.i_2.T, $composer, 0);
        int hash = $composer.P;
        p1_2 contextRef = $composer.n();
        Modifier contextRef2 = jm.b_2.T($composer, box);
        f2.g_2.v.getClass();
        l1_2 layoutRef = f2.f_2.b;
        boolean hasApplier = $composer.a_2 instanceof v0.e_2;
        if (hasApplier) {
            $composer.c0();
            if ($composer.O) {
                $composer.m(layoutRef);
            } else {
                $composer.l0();
            }
            sb.a.K1($composer, boxPolicy, f2.f_2.f);
            sb.a.K1($composer, contextRef, f2.f_2.e);
            q0.a hashAssigner = f2.f_2.i;
            if ($composer.O || !Intrinsics.areEqual($composer.N(), Integer.valueOf(hash))) {
                i_2.y(hash, $composer, hash, hashAssigner);
            }
            sb.a.K1($composer, contextRef2, f2.f_2.c);
            int $dirty = $changed >> 6;
            headerContent.invoke($composer, $dirty & 14);
            $composer.Y(1816197034);
            for (int row = 0; row < rowCount; row++) {
                $composer.Y(1816195888);
                // The extra top spacer goes only above the first row.
                if (row == 0) {
                    a.f(d_2.f(d_2.g(modifier, largeSpacing)), $composer);
                }
                $composer.s(false);
                Modifier rowModifier = a.r(d_2.f(modifier), gridSpacing, 0.0f, 2);
                e1_2 rowPolicy = c1_2.a(o_2.a, eh.i_2.Q, $composer, 0);
                int rowHash = $composer.P;
                p1_2 rowContext = $composer.n();
                Modifier rowContextRef = jm.b_2.T($composer, rowModifier);
                f2.g_2.v.getClass();
                l1_2 rowLayoutRef = f2.f_2.b;
                if (hasApplier) {
                    $composer.c0();
                    if ($composer.O) {
                        $composer.m(rowLayoutRef);
                    } else {
                        $composer.l0();
                    }
                    sb.a.K1($composer, rowPolicy, f2.f_2.f);
                    sb.a.K1($composer, rowContext, f2.f_2.e);
                    q0.a rowAssigner = f2.f_2.i;
                    if ($composer.O || !Intrinsics.areEqual($composer.N(), Integer.valueOf(rowHash))) {
                        i_2.y(rowHash, $composer, rowHash, rowAssigner);
                    }
                    sb.a.K1($composer, rowContextRef, f2.f_2.c);
                    g1_2 rowBox = g1_2.a;
                    Modifier itemBase = androidx.compose.ui.draw.a.b(d_2.f(a.h(modifier, aspectRatio)), h0.g_2.a(8));
                    $composer.Y(649230415);
                    // Every column gets an equal-weight box, even when it has nothing to show.
                    // This keeps a short last row aligned with the rows above it.
                    for (int col = 0; col < columns; col++) {
                        Modifier weighted = f1_2.a(rowBox, modifier, 1.0f);
                        k0_2 columnPolicy = s_2.e(eh.i_2.x, false);
                        int colHash = $composer.P;
                        p1_2 colContext = $composer.n();
                        Modifier colContextRef = jm.b_2.T($composer, weighted);
                        f2.g_2.v.getClass();
                        l1_2 colLayoutRef = f2.f_2.b;
                        if (hasApplier) {
                            $composer.c0();
                            if ($composer.O) {
                                $composer.m(colLayoutRef);
                            } else {
                                $composer.l0();
                            }
                            sb.a.K1($composer, columnPolicy, f2.f_2.f);
                            sb.a.K1($composer, colContext, f2.f_2.e);
                            q0.a colAssigner = f2.f_2.i;
                            if ($composer.O || !Intrinsics.areEqual($composer.N(), Integer.valueOf(colHash))) {
                                i_2.y(colHash, $composer, colHash, colAssigner);
                            }
                            sb.a.K1($composer, colContextRef, f2.f_2.c);
                            // Cells are numbered row by row: with 3 columns, row 2 col 1 is index
                            // 7.
                            int index = (row * columns) + col;
                            if (showEmptyState && items.isEmpty()) {
                                $composer.Y(-1835107527);
                                // Placeholders are never drawn past cell 40, whatever rowCount
                                // rounds to.
                                if (index < 40) {
                                    AssetComposablesKt.LogoPlaceholder(itemBase, $composer, 0, 0);
                                }
                                $composer.s(false);
                            } else {
                                $composer.Y(-1834831565);
                                // Cells past the end of items in the last row stay empty.
                                if (index < items.size()) {
                                    // Only an aspectRatio above 1.0 uses Backdrop, so a square
                                    // ratio gets Poster. The id passed is built from layoutIndex
                                    // and index, so it differs for each cell within one layout.
                                    AssetComposablesKt.AssetImageCard(itemBase, (Asset) items.get(index), aspectRatio > 1.0f ? Image.Type.Backdrop : Image.Type.Poster, onClick, isSubscribed, userSubscriptionType, d0.m0_2.j("asset_card_", layoutIndex, "_", index), $composer, $dirty & 7168 | 64 | 57344 & $dirty | PackageType.$stable << 15 | 458752 & $dirty, 0);
                                }
                                $composer.s(false);
                            }
                            $composer.s(true);
                            $composer.Y(649275285);
                            // The gutter goes only between columns, never after the last one.
                            if (col < columns - 1) {
                                a.f(d_2.r(modifier, gridGutterSize), $composer);
                            }
                            $composer.s(false);
                        } else {
                            sb.a.d1();
                            throw null;
                        }
                    }
                    $composer.s(false);
                    $composer.s(true);
                    // Rows are separated by padding; the last row is followed by largeSpacing
                    // instead.
                    if (row < rowCount - 1) {
                        $composer.Y(469684639);
                        a.f(d_2.f(d_2.g(modifier, padding)), $composer);
                        $composer.s(false);
                    } else {
                        $composer.Y(469868128);
                        a.f(d_2.f(d_2.g(modifier, largeSpacing)), $composer);
                        $composer.s(false);
                    }
                } else {
                    sb.a.d1();
                    throw null;
                }
            }
            $composer.s(false);
            $composer.s(true);
            v1_2 scope = $composer.w();
            if (scope != null) {
                // The wrapper holds every argument together with both mask ints, so the same call
                // can be repeated unchanged.
                scope.d = new AssetListWrapper(showEmptyState, items, headerContent, columns, aspectRatio, onClick, isSubscribed, userSubscriptionType, layoutIndex, $changed, $default);
                return;
            }
            return;
        }
        sb.a.d1();
        throw null;
    }

    /**
     * Shows items in a lazy grid and wires paging to its scroll state. In $default, bit 1 makes
     * topSubtitle "", bit 2 makes showEmptyState false, bit 16 gives zero padding, bit 64 makes
     * columns 1, and bit 256 makes isSubscribed true.
     */
    public static final void AssetGrid(String topSubtitle, boolean showEmptyState, List items, Container.Template.Grid gridTemplate, x0_2 padding, Function1 onClick, int columns, Function0 loadNextPage, boolean isSubscribed, PackageType userSubscriptionType, int layoutIndex, Composer composer, int $changed, int $changed1, int $default) {
        String topSubtitleStr = topSubtitle;
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(gridTemplate, "gridTemplate");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(loadNextPage, "loadNextPage");
        Intrinsics.checkNotNullParameter(userSubscriptionType, "userSubscriptionType");
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.a0(-2120515278);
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
        // columnsLocal only reaches LoadMoreEffect and the wrapper. The grid's own column count
        // comes from resolvedColumns.
        boolean columnsFlag = ($default & 64) != 0;
        int columnsLocal = columns;
        if (columnsFlag) {
            columnsLocal = 1;
        }
        boolean subscribedLocal = isSubscribed;
        if (($default & 256) != 0) {
            subscribedLocal = true;
        }
        o0 lazyGridState = p0.a($composer);
        int resolvedColumns;
        if (gridTemplate.getItemType() instanceof Container.ItemType.Wide) {
            $composer.Y(-847571951);
            float outerPadding = Dimens.largeSpacing;
            $composer.Y(-795439023);
            Configuration configuration = (Configuration) $composer.l(AndroidCompositionLocals_androidKt.a_2);
            int screenWidthDp = configuration.screenWidthDp;
            // For Wide items, the column count depends on the width in dp: under 600 gives 2,
            // 600–904 gives 3, 905–1239 gives 4, and 1240–1439 gives 5. Widths of 1440 and up, and
            // negative widths, fall back to 2. For example, 1000 dp gives 4.
            resolvedColumns = 0 <= screenWidthDp && screenWidthDp < 600 ? 2 : 600 <= screenWidthDp && screenWidthDp < 905 ? 3 : 905 <= screenWidthDp && screenWidthDp < 1240 ? 4 : 1240 <= screenWidthDp && screenWidthDp < 1440 ? 5 : 2;
            $composer.s(false);
        } else {
            $composer.Y(-847570640);
            resolvedColumns = Dimens.columnCount($composer);
        }
        $composer.s(false);
        float revealPadding = Dimens.rowGutter($composer);
        float largeSpacing2 = Dimens.spacing;
        float padding2 = Dimens.padding($composer);
        float gridGutterSize = Dimens.gridGutter($composer);
        float paddingWithSafeRegion;
        if (gridTemplate.getItemType() instanceof Container.ItemType.Wide) {
            $composer.Y(-847558467);
            paddingWithSafeRegion = aj.g0_2.o1($composer);
        } else {
            $composer.Y(-847557407);
            paddingWithSafeRegion = aj.g0_2.k1($composer);
        }
        $composer.s(false);
        b_2 gridCells = new b_2(resolvedColumns);
        k_2 horizontalArrangement = o_2.g(gridGutterSize);
        k_2 verticalArrangement = o_2.g(padding2);
        FillElement modifier = d_2.c;
        // This is added on top of the caller's padding: rowGutter at the sides and spacing at the
        // top and bottom.
        y0_2 padding3 = new y0_2(revealPadding, largeSpacing2, revealPadding, largeSpacing2);
        Intrinsics.checkNotNullParameter(padding, "<this>");
        LayoutDirection direction = LayoutDirection.Ltr;
        // Start and end are both resolved as left-to-right. For example, a caller start of 16 plus
        // a gutter of 8 gives 24.
        float startPadding = a.j(padding, direction) + a.j(padding3, direction);
        float topPadding = padding.calculateTopPadding_D9Ej5fM() + largeSpacing2;
        float endPadding = a.i(padding, direction) + a.i(padding3, direction);
        float bottomPadding = padding.calculateBottomPadding_D9Ej5fM() + largeSpacing2;
        y0_2 gridPaddingCombined = new y0_2(startPadding, topPadding, endPadding, bottomPadding);
        String gridHeaderTop = topSubtitleStr;
        float padding4 = paddingWithSafeRegion;
        aj.g0_2.A(gridCells, modifier, lazyGridState, gridPaddingCombined, false, verticalArrangement, horizontalArrangement, null, false, new PackageGridContent(gridHeaderTop, showEmptyStateLocal, items, padding4, onClick, subscribedLocal, userSubscriptionType, layoutIndex), $composer, 48, 400);
        $composer.Y(-847472361);
        // The listener is rebuilt only when these $changed bits report loadNextPage as changed, or
        // when the stored value is still qh.i0_2.x. Otherwise the earlier InvokeAction is reused,
        // so LoadMoreEffect keeps getting the same instance.
        boolean loadChanged = ($changed & 29360128 ^ 12582912) > 8388608 && $composer.g(loadNextPage) || ($changed & 12582912) == 8388608;
        Object invokeListener = $composer.N();
        if (loadChanged || invokeListener == Composer.Companion.getEmpty()) {
            invokeListener = new InvokeAction(loadNextPage);
            $composer.i0(invokeListener);
        }
        Function0 lazyGridAction = (Function0) invokeListener;
        $composer.s(false);
        // Paging is driven by the same lazyGridState that was handed to the grid above, so it
        // follows that grid's scrolling.
        MaterialFunctions.LoadMoreEffect(lazyGridState, columnsLocal, lazyGridAction, $composer, ($changed >> 15) & 112, 0);
        v1_2 scope = $composer.w();
        if (scope != null) {
            scope.d = new PackageGridWrapper(topSubtitleStr, showEmptyStateLocal, items, gridTemplate, padding, onClick, columnsLocal, loadNextPage, subscribedLocal, userSubscriptionType, layoutIndex, $changed, $changed1, $default);
        }
    }
}
