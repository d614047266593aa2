/*
 * Supplies content for a pager page and for rows in three kinds of lazy lists. The untyped source,
 * callback and extra fields are cast differently for each use. The PagerScope overload treats
 * extra as the channel list state and source as the list scope. The LazyItemScope overload picks
 * its branch from kind and casts source to the matching row list. If kind does not match the
 * values passed in, the cast fails with ClassCastException during composition.
 */
package app.channel.pager

import app.downloads.ui.DownloadRowAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.SubscriptionType
import channellist.ChannelListState
import com.google.accompanist.pager.PagerScope
import components.OptionItem
import components.SubscriptionRow
import dialogs.IspDialogStateKt
import dimens.screenPadding
import guide.ChannelItem
import app.transition.ConversionLambda
import app.player.ui.ContentLambdas
import app.subscription.manage.ActiveSubscription
import app.subscription.manage.ManageSubscriptionViewState
import app.subscription.manage.SubscriptionItem
import tv.app1001.android.R
import app.subscription.ui.SubscriptionViewState

// Содержимое страницы пейджера и элементов ленивых списков; ветка выбирается по kind
@Suppress("UNCHECKED_CAST")
class LazyItemContent(
    private val source: Any?,
    private val kind: Int,
    private val callback: Any?,
    private val extra: Any?
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        val state = extra as State<ChannelListState>
        // Real content is drawn only for the page equal to selectedChannelIndex, and only after
        // programs are present and loading has finished. For example, with selectedChannelIndex 3,
        // page 2 shows the placeholder even when the data is ready.
        if (page == state.value.selectedChannelIndex && state.value.programs.isNotEmpty() && !state.value.isLoading) {
            val modifier = Modifier.fillMaxSize().padding(horizontal = screenPadding())
            // Indexing channels by selectedChannelIndex assumes the index lies within the channel
            // list.
            val channel = state.value.channels[state.value.selectedChannelIndex]
            val programs = state.value.programs
            val listState = source as IspDialogStateKt
            val onProgramClick = callback as (Program) -> Unit
            // remember keyed on the callback keeps the same wrapper across recompositions until
            // the callback instance changes.
            val onClick = remember(onProgramClick) { ConversionLambda(23, onProgramClick) }
            ChannelItem(
                channel = channel,
                programs = programs,
                modifier = modifier,
                scope = listState,
                onClick = onClick
            )
            val scrollIndex = state.value.scrollIndex
            // The effect object is remembered for each pair of state and list scope, so
            // recomposition does not create a new collector.
            val scrollEffect = remember(state, listState) { FlowCollectCoroutine(state, listState) }
            // The effect restarts whenever scrollIndex changes, which cancels the old collection
            // and starts a new one for the new scroll target.
            LaunchedEffect(scrollIndex, scrollEffect)
        } else {
            // Заглушка без прокрутки, пока страница не выбрана или данные не готовы
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = screenPadding()),
                userScrollEnabled = false,
                content = ContentLambdas.loadingItems
            )
        }
    }

    /**
     * The index comes from the lazy list and must be valid for the list cast from source.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // kind 0 renders program rows and kind 2 renders subscription rows. Any other value,
        // including 1, falls through to the option row branch.
        when (kind) {
            0 -> {
                val program = (source as List<Program>)[index]
                val itemContent = callback as @Composable LazyItemScope.(Program, PaddingValues) -> Unit
                // The caller's row composable receives the item scope, the program, and the
                // padding taken from extra.
                itemContent(scope, program, extra as PaddingValues)
            }
            2 -> {
                val item = (source as List<SubscriptionItem>)[index]
                val icon = item.icon
                val packageCode = (extra as State<ManageSubscriptionViewState>).value.packageCode
                // A known package code overrides the item's own title resource. For example, the
                // Sport code gives tvSportSubscription, while an unknown code keeps item.titleRes.
                val titleRes = when (packageCode) {
                    PackageType.Entertainment.code -> R.string.tvPremiumSubscription
                    PackageType.Sport.code -> R.string.tvSportSubscription
                    PackageType.Ultimate.code -> R.string.tvUltimateSubscription
                    else -> item.titleRes
                }
                // Active subscriptions get a title that includes the billing period. Yearly picks
                // the yearly string, and every other type gets the monthly one.
                val title = if (item is ActiveSubscription) {
                    val period = if (item.type == SubscriptionType.Yearly) {
                        stringResource(R.string.subscriptionYearly)
                    } else {
                        stringResource(R.string.subscriptionMonthly)
                    }
                    // The period string is passed as the format argument of titleRes.
                    stringResource(titleRes, period)
                } else {
                    stringResource(titleRes)
                }
                val onItemClick = callback as (SubscriptionItem) -> Unit
                // Keyed on both the callback and the item, so each row keeps its own click wrapper
                // until either of them changes.
                val onClick = remember(onItemClick, item) { DownloadRowAction(8, onItemClick, item) }
                SubscriptionRow(icon, title, onClick)
            }
            else -> {
                val option = (source as List<Option>)[index]
                val viewState = callback as SubscriptionViewState
                // A missing selectedValue is shown as an empty text.
                val text = viewState.selectedValue ?: ""
                val selectedOption = viewState.selectedOption
                val onSelect = extra as (Option) -> Unit
                // Keyed on onSelect only, because the selected option is passed to OptionItem
                // separately.
                val onOptionClick = remember(onSelect) { ConversionLambda(25, onSelect) }
                OptionItem(option, selectedOption, text, onOptionClick)
            }
        }
    }
}
