/*
 * Renders a tabbed content screen. SubscribeSheet collects the view model's state and package
 * type, themes the screen with the state's colour map, and hands the modules to ContainerPager.
 * ContainerPager puts a tab row over a horizontal pager with one page per module. Each page draws
 * a MyContentModule grid, or a centred message when that module has no items. Tab clicks scroll
 * the pager, and the pager's current page sets the selected tab.
 */
package app.home.pager

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.cms.ContainerGrid
import app.systemui.Dimens
import app.systemui.Colors
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import tv.app1001.android.R

/**
 * Shows the empty text when there are no items. Otherwise it fills a ContainerGrid that starts at
 * index 0, has no header and no titles, and takes its aspect ratio from the item type.
 */
@Composable
fun MyContentModule(
    myContentModuleState: MyContentModuleState,
    onClick: (Asset) -> Unit,
    onRemove: (Asset) -> Unit,
    isEditMode : Boolean,
    emptyTextRes : Int,
    userSubscriptionType: PackageType
) {
    if (myContentModuleState.items.isEmpty()) {
        EmptyText(emptyTextRes)
    } else {
        val template = myContentModuleState.template
        // MovieRecommendations and Portrait get 3 columns on screens from 0 to 904 dp wide and 5
        // columns above that, so 600 dp gives 3 and 1000 dp gives 5. Every other item type gets 2
        // columns.
        val columns = when (template.itemType) {
            Container.ItemType.MovieRecommendations,
            Container.ItemType.Portrait,
            ->
                when (LocalConfiguration.current.screenWidthDp) {
                    in 0..599,
                    in 600..904,
                    -> 3
                    else -> 5
                }
            else -> 2
        }
        ContainerGrid(
            items = myContentModuleState.items,
            header = {},
            columns = columns,
            aspectRatio = template.itemType.itemAspectRatio,
            onClick = onClick,
            onRemove = onRemove,
            packageType = userSubscriptionType,
            startIndex = 0,
            isEditMode = isEditMode,
            showTitle = false
        )
    }
}

/**
 * Fills the available space and centres the string in the accent colour. The padding is uneven: 32
 * dp at the start and bottom, 16 dp at the top and end.
 */
@Composable
fun EmptyText(@StringRes textRes: Int = R.string.myContentEmptyText) {
    Box(Modifier.fillMaxSize()) {
        Text(
            text = stringResource(id = textRes),
            fontSize = 18.sp,
            color = Colors.accent,
            modifier = Modifier.align(Alignment.Center).padding(
                top = 16.dp,
                start = 32.dp,
                end = 16.dp,
                bottom = 32.dp
            )
        )
    }
}


/**
 * Both view model flows are read as Compose state, so the sheet recomposes when either one
 * changes. Removals go straight to viewModel::onRemove.
 */
@Composable
fun SubscribeSheet(
    viewModel: MyContentViewModel,
    onItemClick : (Asset) -> Unit,
    onDismiss :() -> Unit,
    onSubscribeClick :() -> Unit,
) {
    val sheetState = viewModel.state.collectAsState()
    val packageType = viewModel.packageType.collectAsState()
    AppTheme(colors = Colors.withColorsMap(sheetState.value.screen.colorsMap)) {
        Column{
            ContainerPager(
                sheetState.value,
                sheetState.value.modules,
                onItemClick,
                viewModel::onRemove,
                onSubscribeClick,
                packageType.value
            )
        }
    }
    TrackScreenView(sheetState.value.screen.title, "myContent")
    // Keyed on Unit, so onScreenShown runs once when the sheet enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        MyContentTracker.onScreenShown()
    }
}

@Composable
@OptIn(ExperimentalPagerApi::class)
fun ContainerPager(
    uiState: MyContentUiState,
    modules: List<MyContentModuleState>,
    onClick: (Asset) -> Unit,
    onRemove: (Asset) -> Unit,
    onDismiss: () -> Unit,
    packageType: PackageType
) {
    val pagerState = rememberPagerState()
    // This flag becomes true at the first scroll and nothing here resets it. From then on, module
    // changes no longer move the pager back to the first page.
    val isUserScrolling = remember { mutableStateOf(false) }
    LaunchedEffect(pagerState.isScrollInProgress) {
        if (pagerState.isScrollInProgress) {
            isUserScrolling.value = true
        }
    }
    // Until the user has scrolled, each new non-empty module list moves the pager to page 0. An
    // empty list leaves the pager as it is.
    LaunchedEffect(modules, isUserScrolling.value) {
        if (!isUserScrolling.value && modules.isNotEmpty()) {
            pagerState.scrollToPage(0)
        }
    }
    val scope = rememberCoroutineScope()
    Column(Modifier) {
        // A tab click animates the pager to the tapped page inside the remembered scope, because
        // the click callback is not a coroutine. The selected tab follows pagerState.currentPage.
        ContainerTabRow(
            modules,
            { module -> Text(text = module.title) },
            Modifier.fillMaxWidth().padding(
                start = Dimens.horizontalPadding + 16.dp,
                top = 0.dp,
                end = Dimens.horizontalPadding + 16.dp
            ),
            selectedIndex = pagerState.currentPage,
            onTabClick = { page -> scope.launch { pagerState.animateScrollToPage(page) } }
        )
        // Each page draws modules[page] with edit mode off and the default empty-text resource.
        HorizontalPager(
            count = modules.size,
            modifier = Modifier.fillMaxSize(),
            state = pagerState,
            verticalAlignment = Alignment.Top
        ) { page ->
            MyContentModule(
                myContentModuleState = modules[page],
                onClick = onClick,
                onRemove = onRemove,
                isEditMode = false,
                userSubscriptionType = packageType,
                emptyTextRes = R.string.myContentEmptyText,
            )
        }
    }
}
