/*
 * Composes the container list screen from a ContainerListViewModel. It collects the view state and
 * the subscription type, and derives top padding from the window insets when the view state asks
 * for it. It then shows one of four things: an error with a retry action, an empty or no-results
 * message, a single grid for a lone Grid container, or a box hosting the scrolling list of all
 * containers. Clicks, plays, "see all" and subscribe callbacks are passed down unchanged. The
 * restart scope re-invokes the function with the same arguments when its state changes.
 */
package app.home.cms;

import app.login.ComposableWrapper;

import app1001.common.domain.model.cms.Container;
import app1001.common.domain.model.subscription.PackageType;

import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

import app.home.viewmodel.ContainersViewState;

import app.bootstrap.PairCallbackAdapter;

import tv.app1001.android.R;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
public abstract class ContainerSectionKt {

    /**
     * i carries the caller's change flags and i1 the default mask. onRetry and searchQuery may be
     * defaulted, and the other callbacks are checked for null.
     */
    public static final void ContainerSection(ContainerListViewModel viewModel, Function1 onItemClick, Function1 onItemPlay, Function0 onRetry, Function1 onSeeAll, String searchQuery, Function0 onSubscribeClick, Composer composer, int i, int i1) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onItemPlay, "onItemPlay");
        Intrinsics.checkNotNullParameter(onSeeAll, "onSeeAll");
        Intrinsics.checkNotNullParameter(onSubscribeClick, "onSubscribeClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(212548413);
        // Set bits in i1 mark parameters that fall back to their defaults.
        Function0 retry = (i1 & 8) != 0 ? NoOpAction.INSTANCE : onRetry;
        if ((i1 & 32) != 0) {
            searchQuery = "";
        }
        // Both states are collected here, so a new view state or subscription type recomposes this
        // function.
        State viewState = SnapshotStateKt.collectAsState(viewModel.viewState(), null, composerImpl, 0, 1);
        ContainerEventHandler containerEventHandler = new ContainerEventHandler(viewModel);
        State paginationState = SnapshotStateKt.collectAsState(viewModel.paginationState, null, composerImpl, 0, 1);
        composerImpl.startReplaceGroup(-1955462033);
        a0.x0_2 contentPadding;
        // Padding is computed before the branches so that both the grid and the list use the same
        // content padding.
        if (((ContainersViewState) viewState.getValue()).shouldAddTopPadding) {
            // Read only so that the insets holder class is initialized.
            WeakHashMap insetsCache = a0.q1_2.w;
            a0.q1_2 insetsHolder = androidx.compose.foundation.layout.c_2.c(composerImpl);
            a3.b_2 density = (a3.b_2) composerImpl.consume(g2.z1_2.f);
            a0.f_2 insets = insetsHolder.f;
            contentPadding = new a0.p0(insets, density);
        } else {
            contentPadding = androidx.compose.foundation.layout.a.c(0.0F, 3);
        }
        composerImpl.endReplaceGroup();
        // Error takes priority over the empty and content branches.
        if (((ContainersViewState) viewState.getValue()).isError) {
            composerImpl.startReplaceGroup(-489624916);
            ag.e_2.B(StringResources_androidKt.stringResource(R.string.error_no_backend, composerImpl, 0), null, retry, composerImpl, (i >> 3) & 896, 2);
            composerImpl.endReplaceGroup();
        } else {
            List list = viewModel.containers;
            // Checks both the view state's flag and an empty containers list. For example, a view
            // model built with no containers shows the empty message even before any load runs.
            if (((ContainersViewState) viewState.getValue()).hasNoContent || list.isEmpty()) {
                composerImpl.startReplaceGroup(-489449456);
                // An empty query means plain browsing, so it shows noContent. Any query text shows
                // noResultsFound instead.
                if (searchQuery.length() == 0) {
                    composerImpl.startReplaceGroup(-489423478);
                    aj.g0_2.K(StringResources_androidKt.stringResource(R.string.noContent, composerImpl, 0), composerImpl, 0, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-489312219);
                    aj.g0_2.K(StringResources_androidKt.stringResource(R.string.noResultsFound, composerImpl, 0), composerImpl, 0, 0);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-489156010);
                // A lone Grid container is drawn full screen. Every other case, including a single
                // Carousel, goes to the list below.
                if (list.size() == 1 && (((Container) CollectionsKt.first(list)).getTemplate() instanceof Container.Template.Grid)) {
                    composerImpl.startReplaceGroup(-489066513);
                    // The first state flow belongs to the first container, because the maps are
                    // built in the containers list order.
                    StateFlow stateFlow = (StateFlow) CollectionsKt.first((Iterable) viewModel.containerStateFlows.values());
                    composerImpl.startReplaceGroup(-1955432944);
                    boolean changed = composerImpl.changed(containerEventHandler);
                    Object cached = composerImpl.rememberedValue();
                    // The adapter is rebuilt only when the handler compares as changed or nothing
                    // is cached yet. Otherwise the remembered callback is reused across
                    // recompositions.
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        cached = new PairCallbackAdapter(containerEventHandler, 1);
                        composerImpl.updateRememberedValue(cached);
                    }
                    Function2 function2 = (Function2) cached;
                    composerImpl.endReplaceGroup();
                    ContainerComposables.ContainerGrid(contentPadding, stateFlow, function2, onItemClick, (PackageType) paginationState.getValue(), composerImpl, ((i << 6) & 7168) | 64 | (PackageType.$stable << 12));
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-488605543);
                    Modifier modifier = androidx.compose.ui.draw.a.c(androidx.compose.foundation.layout.a.o(h1.k_2.b, contentPadding));
                    d2.k0_2 measurePolicy = a0.s_2.e(eh.i_2.x, false);
                    int compositeKeyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = jm.b_2.T(composerImpl, modifier);
                    f2.g_2.v.getClass();
                    s0.l1_2 nodeFactory = f2.f_2.b;
                    // Node building needs the expected applier. Any other applier aborts
                    // composition.
                    if (!(composerImpl.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    // The node is created on the first composition and reused on later ones. Its
                    // measure policy, locals and modifier are then written into it.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    sb.a.K1(composerImpl, measurePolicy, f2.f_2.f);
                    sb.a.K1(composerImpl, localMap, f2.f_2.e);
                    q0.a setCompositeKeyHash = f2.f_2.i;
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, which avoids redundant updates.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        l0.i_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                    }
                    sb.a.K1(composerImpl, materializedModifier, f2.f_2.c);
                    // The list content receives the view model, callbacks and subscription state,
                    // and renders each container itself.
                    qg.i0_2.M(null, null, null, false, null, null, null, false, new a0.u_2(viewModel, onItemClick, onItemPlay, onSeeAll, onSubscribeClick, paginationState, 4), composerImpl, 0, 255);
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            }
        }
        // A null scope means nothing read here can trigger a restart, so no re-invocation is
        // registered.
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ComposableWrapper(viewModel, onItemClick, onItemPlay, retry, onSeeAll, searchQuery, onSubscribeClick, i, i1));
        }
    }
}
