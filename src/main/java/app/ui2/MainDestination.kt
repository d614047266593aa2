package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import main.MainViewModel

/**
 * The "main_destination" of the root graph until MainNavGraphBuilder -> MainDestinationContent ->
 * MainScreen compile: the scaffold with the bottom menu from the configuration
 * (MainViewModel's navigationItems) and the page of the selected item, the start page first.
 */
@Composable
fun MainDestination(viewModel: MainViewModel) {
    val state by viewModel.uiState.collectAsState()
    var selectedRoute by remember { mutableStateOf(state.startDestination?.route ?: state.selectedRoute) }
    Scaffold(
        modifier = Modifier.testTag("main"),
        bottomBar = {
            BottomNavigation {
                state.navigationItems.forEach { item ->
                    BottomNavigationItem(
                        selected = item.route == selectedRoute,
                        onClick = { selectedRoute = item.route },
                        icon = {},
                        label = { Text(item.title) },
                    )
                }
            }
        },
    ) { padding ->
        val page = (state.navigationItems + state.subNavigationItems).firstOrNull { it.route == selectedRoute }
        Box(Modifier.fillMaxSize().padding(padding).testTag(selectedRoute), contentAlignment = Alignment.Center) {
            Text(page?.page?.title ?: "")
        }
    }
}
