/*
 * Turns search screen events into work on a BrowseViewModel, acting as a plain function from
 * SearchViewEvent to Unit so it can be passed wherever such a callback is expected. Search
 * launches result loading in the view model's scope, and Clear and TabChanged rewrite the shared
 * state flow through update. LoadSelectedTabs reads the current state and loads only tabs marked
 * selected. TabChanged and ScreenViewed also send analytics requests. All state lives in the view
 * model, so the handler holds only the receiver reference.
 */
package app.search

import androidx.lifecycle.viewModelScope
import app.browse.BrowseViewModel
import app.browse.SearchViewEvent
import app.browse.TabState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import tv.app1001.android.R

class SearchEventHandler(
    private val receiver: BrowseViewModel,
) : (SearchViewEvent) -> Unit {
    override fun invoke(event: SearchViewEvent) {
        when (event) {
            is SearchViewEvent.Search -> {
                // Loading runs on viewModelScope, so it is cancelled when the view model is
                // cleared; with(receiver) lets loadSearchResults resolve against the view model.
                receiver.viewModelScope.launch {
                    with(receiver) {
                        loadSearchResults(event.query)
                    }
                }
            }

            SearchViewEvent.Clear -> {
                receiver.state.run {
                    // Clear only turns off shouldScrollToSelectedTab; the query and tab contents
                    // stay as they were.
                    update {
                        it.copy(
                            shouldScrollToSelectedTab = false,
                        )
                    }
                }
            }

            is SearchViewEvent.LoadSelectedTabs -> {
                val currentState = receiver.state.value
                // -1 marks an unselected tab; for example, only the second tab selected with index
                // 2 calls loadGenres(2) and nothing else.
                val firstTabIndex = if (currentState.firstTab.isSelected) currentState.firstTab.index else -1
                val secondTabIndex = if (currentState.secondTab.isSelected) currentState.secondTab.index else -1
                val thirdTabIndex = if (currentState.thirdTab.isSelected) currentState.thirdTab.index else -1

                if (firstTabIndex != -1) receiver.loadMovies(firstTabIndex)
                if (secondTabIndex != -1) receiver.loadGenres(secondTabIndex)
                if (thirdTabIndex != -1) receiver.loadSeries(thirdTabIndex)
            }

            is SearchViewEvent.TabChanged -> {
                // Text equal to the current query is ignored, so repeated events with the same
                // text neither reset the tabs nor send analytics.
                if (receiver.state.value.query.text == event.value.text) return

                val tabState = event.value
                receiver.state.run {
                    update {
                        // Each changed query replaces all three tabs with new TabState objects
                        // built only from their title resources, discarding earlier results.
                        val firstTab = TabState(R.string.movies)
                        val secondTab = TabState(R.string.tvShows)
                        val thirdTab = TabState(R.string.series)
                        val isQueryValid =
                            !receiver.isValidQuery(event.value.text) // Set to true if query is not valid
                        it.copy(
                            firstTab = firstTab,
                            secondTab = secondTab,
                            thirdTab = thirdTab,
                            query = tabState,
                            isQueryValid = isQueryValid,
                        )
                    }
                }

                // isValidQuery is checked again on the same text after the state update, and the
                // analytics request is sent only when the text passes.
                if (receiver.isValidQuery(event.value.text)) {
                    BLVMemStore.instance.hero.track(
                        handler = {
                            buildRequest(
                                owner = receiver,
                                screenEvent = ScreenEvent.SearchField,
                                event = GenericAnalyticsEvent.SignupStart,
                                extras = listOf(
                                    AnalyticsExtra.SearchInput to tabState
                                )
                            )
                        }
                    )
                }
            }

            is SearchViewEvent.ScreenViewed -> {
                // Every ScreenViewed event is tracked, with the event itself passed as the screen
                // event.
                BLVMemStore.instance.hero.track(
                    handler = {
                        buildRequest(
                            owner = receiver,
                            screenEvent = event,
                            event = GenericAnalyticsEvent.ScreenView
                        )
                    }
                )
            }
        }
    }
}
