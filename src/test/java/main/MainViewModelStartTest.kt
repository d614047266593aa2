package main

import app1001.common.domain.model.cms.ApplicationStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The start gate of MainViewModel.loadConfiguration over fake interactors: offline, maintenance
// and the bottom menu from the configuration, and retry once the cause is gone.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MainViewModelStartTest {
    private val start = FakeStart()

    @After
    fun close() = start.close()

    @Test
    fun activeConfigurationGivesTheBottomMenuAndStartPage() {
        val state = start.viewModel().uiState.value
        assertEquals(ApplicationStatus.ACTIVE, state.status)
        assertEquals(listOf("Home", "Movies"), state.navigationItems.map { it.title })
        assertEquals("page/movies", state.startDestination?.route)
    }

    @Test
    fun offlineShowsOfflineAndRetryRecovers() {
        start.online = false
        val vm = start.viewModel()
        assertEquals(ApplicationStatus.OFFLINE, vm.uiState.value.status)
        start.online = true
        vm.reloadConfiguration()
        start.idle()
        assertEquals(ApplicationStatus.ACTIVE, vm.uiState.value.status)
    }

    @Test
    fun maintenanceShowsMaintenanceAndRetryRecovers() {
        start.status = ApplicationStatus.MAINTENANCE
        val vm = start.viewModel()
        assertEquals(ApplicationStatus.MAINTENANCE, vm.uiState.value.status)
        start.status = ApplicationStatus.ACTIVE
        vm.onEvent(MainEvent.RetryLoading)
        start.idle()
        assertEquals(ApplicationStatus.ACTIVE, vm.uiState.value.status)
    }
}
