/*
 * Private composable that lays out the subscription screen as a full-size LazyColumn inside a
 * full-size Column, handing the list's contents to subscriptionContent. It forwards all twenty
 * parameters unchanged and in the same order: view state, v0.i1_2 states, focus and keyboard
 * handles, text values and click callbacks. Any change to subscriptionContent's parameters must be
 * matched here.
 */
package app.subscription.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.cms.SubscriptionOptions

@Composable
private fun SubscriptionScreenContent(
    uiState: SubscriptionViewModel.SubscriptionViewState,
    firstState: v0.i1_2,
    focusManager: m1.g_2,
    keyboardController: g2.i3_2,
    onPlanSelected: (SubscriptionOptions.Options) -> Unit,
    secondState: v0.i1_2,
    context: Context,
    firstText: String,
    secondText: String,
    thirdText: String,
    thirdState: v0.i1_2,
    onRestore: () -> Unit,
    textInput: a3.k_2,
    onTermsClick: () -> Unit,
    interactionSource: z.l_2,
    focusRequester: m1.m_2,
    onPrivacyClick: () -> Unit,
    onClose: () -> Unit,
    onSubscribe: () -> Unit,
    fourthState: v0.i1_2
) {
    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The arguments are positional, and several share a type: four v0.i1_2 states, three
            // strings and several () -> Unit callbacks. Putting them in a different order would
            // still compile but would silently swap values.
            subscriptionContent(
                uiState,
                firstState,
                focusManager,
                keyboardController,
                onPlanSelected,
                secondState,
                context,
                firstText,
                secondText,
                thirdText,
                thirdState,
                onRestore,
                textInput,
                onTermsClick,
                interactionSource,
                focusRequester,
                onPrivacyClick,
                onClose,
                onSubscribe,
                fourthState
            )
        }
    }
}
