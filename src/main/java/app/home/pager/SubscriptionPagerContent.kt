/*
 * Renders one pager page for each module state. It takes the module at the page index, resolves
 * its tab title and routes by the title resource. The movies, series and TV shows tabs show
 * MyContentModule with the edit-mode flag and a tab-specific empty message. Any other title shows
 * a ContainerPager with loading state and a retry action. Every branch remembers an
 * AssetSaveCallback keyed on the title text and the select handler, so the wrapped callback
 * survives recomposition until either one changes.
 */
package app.home.pager

import androidx.compose.runtime.Composer
import app.cms.state.MyContentModuleState
import app.cms.state.MyContentState
import app.home.cms.ContainerAspectRatio
import app.home.cms.ContainerComposables
import app.stringres.StringResourceUtils
import app.ui.defaults.ContainerDefaults
import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.pager.PagerScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import tv.app1001.android.R

class SubscriptionPagerContent(
    private val items: List<MyContentModuleState>,
    private val state: MyContentState,
    private val onSelect: Function1<Any, Unit>,
    private val onRemove: Function1<Any, Unit>,
    private val packageType: PackageType,
    private val onRetry: Function0<Unit>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: PagerScope, index: Int, composer: Composer, flags: Int) {
        var changed = flags
        // When the caller supplied no bits for the index, this records 32 if the index changed or
        // 16 if not. For example, flags 0 with an unchanged index become 16.
        if ((changed and 0x70) == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // Skips only when the masked value is exactly 144, which needs bits 0x80 and 0x10 with
        // 0x200, 0x40 and 1 clear. For example, changed = 16 masks to 16, so the page still draws.
        if ((changed and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The page index must lie within items, or this lookup throws.
        val module = items[index]
        val title = StringResourceUtils.getStringResource(module.tabTitle, composer, 0)
        // Routing compares the title resource id, not the resolved text.
        when (module.tabTitle) {
            R.string.movies -> {
                composer.startReplaceableGroup(70587563)
                val editMode = state.isEditMode
                // The callback is remembered until the tab label or the select handler changes
                composer.startReplaceableGroup(972120858)
                // The non-short-circuit or runs both changed checks on every pass. A new callback
                // is built when either value changed or nothing has been remembered yet.
                val invalid = composer.changed(title) or composer.changed(onSelect)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    // The case argument makes no difference, since AssetSaveCallback handles every
                    // case the same way.
                    cached = AssetSaveCallback(0, title, onSelect)
                    composer.updateRememberedValue(cached)
                }
                val callback = cached as Function1<Asset, Unit>
                composer.endReplaceableGroup()
                // The last argument combines flag 8 with PackageType stability bits shifted left
                // 15.
                MyContentModule(module, callback, onRemove, editMode, R.string.noSavedMovies, packageType, composer, 8 or (PackageType.`$stable` shl 15))
                composer.endReplaceableGroup()
            }
            R.string.series -> {
                composer.startReplaceableGroup(71214507)
                val editMode = state.isEditMode
                // Same remembered-callback pattern as the movies branch, under its own group key
                // so each branch keeps separate slots.
                composer.startReplaceableGroup(972141082)
                val invalid = composer.changed(title) or composer.changed(onSelect)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = AssetSaveCallback(1, title, onSelect)
                    composer.updateRememberedValue(cached)
                }
                val callback = cached as Function1<Asset, Unit>
                composer.endReplaceableGroup()
                MyContentModule(module, callback, onRemove, editMode, R.string.noSavedSeries, packageType, composer, 8 or (PackageType.`$stable` shl 15))
                composer.endReplaceableGroup()
            }
            R.string.tvShows -> {
                composer.startReplaceableGroup(71842474)
                val editMode = state.isEditMode
                // Same remembered-callback pattern, keyed on the title text and onSelect.
                composer.startReplaceableGroup(972161370)
                val invalid = composer.changed(title) or composer.changed(onSelect)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = AssetSaveCallback(2, title, onSelect)
                    composer.updateRememberedValue(cached)
                }
                val callback = cached as Function1<Asset, Unit>
                composer.endReplaceableGroup()
                MyContentModule(module, callback, onRemove, editMode, R.string.noSavedTvShows, packageType, composer, 8 or (PackageType.`$stable` shl 15))
                composer.endReplaceableGroup()
            }
            else -> {
                composer.startReplaceableGroup(72456739)
                val itemContent = PagerComposables.containerContent
                // The aspect ratio comes from the module's template.
                val ar = ContainerAspectRatio(module.template)
                // Same remembered-callback pattern, here feeding ContainerPager instead of
                // MyContentModule.
                composer.startReplaceableGroup(972185370)
                val invalid = composer.changed(title) or composer.changed(onSelect)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = AssetSaveCallback(3, title, onSelect)
                    composer.updateRememberedValue(cached)
                }
                val callback = cached as Function1<Asset, Unit>
                composer.endReplaceableGroup()
                // The flags carry over the caller's index bits (0x70), add fixed bits, and put
                // PackageType stability shifted left 24.
                ContainerComposables.ContainerPager(
                    module.items,
                    index,
                    module.isLoading,
                    itemContent,
                    ar,
                    callback,
                    ContainerDefaults.defaultAction,
                    onRetry,
                    packageType,
                    composer,
                    (changed and 0x70) or 0x180c08 or (PackageType.`$stable` shl 24),
                    0
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
