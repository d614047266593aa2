/*
 * Packs many composable bodies into one Function3; the kind field picks the body, and primary,
 * composable and secondary hold the values that body casts back on each call. invoke receives a
 * scope or back-stack entry, the Composer and the changed flags. Kinds 1, 3, 4, 5, 7 and 8 pass
 * the entry to renderContent, which reads navigation arguments and shows a destination. Kinds 0,
 * 2, 6 and the default directly draw a top-bar row, a boxed item, an EPG date picker and a
 * subscription panel. Each group or node start is paired with its end, and built callbacks are
 * kept in remembered slots.
 */
package app.ui.screens

import actions.StateActionLambda
import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxSupport
import androidx.compose.foundation.layout.LayoutSupport
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowColumnSupport
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeSupport
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import appscreens.AppScreens
import callbacks.ControllerLambda
import app.episodes.viewmodel.CategoryViewModel
import category.CategoryViewModelAssistedFactory
import app.episodes.viewmodel.CategoryViewModelFactory
import categorynav.CategoryDestination
import common.CommonComposables
import components.ActivityComponentImpl
import components.DateSelectedLambda
import entrypoints.ViewModelFactoryEntryPoint
import epg.EpgUiState
import helpers.ComposeHelpers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.ScreenShortcuts
import kotlin.reflect.KFunction
import lambdas.ComposableLambdas
import locals.LocalProviders
import logging.DefaultEventLogger
import navigation.NavigationScreens
import payments.PaymentMethodLambda
import phone.PhoneFlowCallback
import phone.PhoneLoginDestination
import phone.PhoneOtpDestination
import phone.PhoneSubmitCallback
import shared.SharedFunctions
import subscription.IspSubscriptionSection
import subscription.StoreSubscriptionSection
import subscription.SubscriptionController
import subscription.SubscriptionUiState
import support.ComposeSupport
import theme.ComposeAccessors

/**
 * Composable content shared by several screens; [kind] selects which content is emitted.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda private constructor(
   @JvmField val kind: Int,
   @JvmField val primary: Any?,
   @JvmField val composable: Any?,
   @JvmField val secondary: Any?
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

   /**
    * Builds kind 2. function1 becomes primary and is drawn with the composer only. modifier
    * becomes composable and is applied to the box. function becomes secondary and is drawn with
    * BoxScopeInstance as receiver.
    */
   constructor(modifier: Modifier, function: Function3<*, *, *, *>, function1: Function2<*, *, *>) :
      this(2, function1, modifier, function)

   /**
    * Takes the kind as its second argument and stores the values in the order given. The caller
    * must match the kind with values of the types its branch casts to; otherwise a
    * ClassCastException is thrown when the content is drawn.
    */
   constructor(primary: Any?, kind: Int, composable: Any?, secondary: Any?) :
      this(kind, primary, composable, secondary)

   /**
    * Stores function as primary. secondary and composable keep their own slots even though they
    * are passed in the reverse order here.
    */
   constructor(function: Function2<*, *, *>, secondary: Function<*>, composable: Function<*>, kind: Int) :
      this(kind, function, composable, secondary)

   /**
    * Draws the destination for a back-stack entry and is reached from invoke for kinds 1, 3, 4, 5,
    * 7 and 8. Kind 8 matches no branch below, so it falls to else and shows the menu screen built
    * from three no-argument callbacks.
    */
   fun renderContent(entry: NavBackStackEntry, composer: Composer) {
      when (kind) {
         // Each of the three string arguments becomes "" when the entry has no arguments bundle or
         // lacks the key, so the factory never receives null.
         1 -> {
            val destinationArguments = CategoryDestination.arguments
            val args = entry.arguments
            var string = if (args != null) args.getString("categoryTitle") else null
            if (string == null) {
               string = ""
            }
            val page = primary as Page
            val string2 = (if (args != null) args.getString("categoryId") else null) ?: ""
            val categoryType = (if (args != null) args.getString("categoryType") else null) ?: ""
            val pageCompanion = Page.Companion
            composer.startReplaceGroup(1044870122)
            // The context is cast to Activity to reach the entry point, so this branch needs a
            // composition hosted under an Activity context.
            val context = composer.consume(LocalContext)
            val viewModelInjectionComponent =
               (ComposeAccessors.entryPoint(ViewModelFactoryEntryPoint::class.java, context as Activity) as ActivityComponentImpl)
                  .categoryViewModelFactory.get() as CategoryViewModelAssistedFactory
            val factory = CategoryViewModelFactory(viewModelInjectionComponent, page, string, string2, categoryType)
            composer.startReplaceableGroup(1729797275)
            val extras = entry.defaultViewModelCreationExtras
            // The view model is created against this back-stack entry with its default creation
            // extras, which ties it to the entry. The factory carries the page and the three
            // arguments into it.
            val viewModel = NavigationScreens.createViewModel(CategoryViewModel::class, entry, null, factory, extras, composer)
            composer.endReplaceableGroup()
            val categoryViewModel = viewModel as CategoryViewModel
            composer.endReplaceGroup()
            ScreenShortcuts.categoryScreen(categoryViewModel, composable as Function0<Any?>, secondary as Function1<Any?, Any?>, composer, 8)
            // Tracking uses the category title, which is "" when the argument was missing.
            ScreenShortcuts.trackScreen(string, "category", composer, 48)
            return
         }
         3 -> {
            val destinationArguments = PhoneLoginDestination.arguments
            val args = entry.arguments
            var phoneNumber = ""
            val storedPhone = if (args != null) args.getString("phone_number") else null
            if (storedPhone != null) {
               phoneNumber = storedPhone
            }
            // A missing bundle gives false, and getBoolean also gives false for an absent key, so
            // both flags default to off.
            val proceedToSubscription = if (args != null) args.getBoolean("proceed_to_subscription") else false
            val backToContentDetails = if (args != null) args.getBoolean("back_to_content_details") else false
            composer.startReplaceGroup(1177003317)
            val onPhoneStep = primary as Function2<Any?, Any?, Any?>
            // The checks are joined with or, not ||, so each one runs on every pass. Each changed
            // call uses a composer slot, and short-circuiting would shift the slots read later.
            // Example: if proceed_to_subscription turns true, a new PhoneFlowCallback holding true
            // replaces the stored one that still held false.
            val stepChanged = composer.changed(onPhoneStep) or composer.changed(proceedToSubscription) or
               composer.changed(backToContentDetails)
            var stepAction = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, so the first composition always builds
            // the callback.
            if (stepChanged || stepAction === Composer.Empty) {
               stepAction = PhoneFlowCallback(onPhoneStep, proceedToSubscription, backToContentDetails, 2)
               composer.updateRememberedValue(stepAction)
            }
            val onStep = stepAction as Function0<Any?>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1177006796)
            val onPhoneSubmit = secondary as Function3<Any?, Any?, Any?, Any?>
            // The submit callback also captures phoneNumber, so it is rebuilt when the number
            // changes as well as when either flag does.
            val submitChanged = composer.changed(onPhoneSubmit) or composer.changed(phoneNumber) or
               composer.changed(proceedToSubscription) or composer.changed(backToContentDetails)
            var submitAction = composer.rememberedValue()
            if (submitChanged || submitAction === Composer.Empty) {
               submitAction = PhoneSubmitCallback(onPhoneSubmit, phoneNumber, proceedToSubscription, backToContentDetails)
               composer.updateRememberedValue(submitAction)
            }
            val onSubmit = submitAction as Function0<Any?>
            composer.endReplaceGroup()
            AppScreens.phoneLoginScreen(phoneNumber, onStep, onSubmit, composable as Function0<Any?>, null, composer, 0, 16)
            return
         }
         // On the OTP destination, the verify and second-step callbacks are remembered the same
         // way as on login. secondary is passed through unwrapped as the back action.
         4 -> {
            val destinationArguments = PhoneOtpDestination.arguments
            val args = entry.arguments
            val storedPhone = if (args != null) args.getString("phone_number") else null
            val phoneNumber = storedPhone ?: ""
            val proceedToSubscription = if (args != null) args.getBoolean("proceed_to_subscription") else false
            val backToContentDetails = if (args != null) args.getBoolean("back_to_content_details") else false
            composer.startReplaceGroup(1177027424)
            val onVerified = primary as Function2<Any?, Any?, Any?>
            val verifiedChanged = composer.changed(onVerified) or composer.changed(proceedToSubscription) or
               composer.changed(backToContentDetails)
            var verifiedAction = composer.rememberedValue()
            if (verifiedChanged || verifiedAction === Composer.Empty) {
               verifiedAction = PhoneFlowCallback(onVerified, proceedToSubscription, backToContentDetails, 3)
               composer.updateRememberedValue(verifiedAction)
            }
            val onVerify = verifiedAction as Function0<Any?>
            composer.endReplaceGroup()
            val onBack = secondary as Function0<Any?>
            composer.startReplaceGroup(1177031411)
            val onSecondStep = composable as Function2<Any?, Any?, Any?>
            val secondChanged = composer.changed(onSecondStep) or composer.changed(proceedToSubscription) or
               composer.changed(backToContentDetails)
            var secondAction = composer.rememberedValue()
            if (secondChanged || secondAction === Composer.Empty) {
               secondAction = PhoneFlowCallback(onSecondStep, proceedToSubscription, backToContentDetails, 4)
               composer.updateRememberedValue(secondAction)
            }
            val onSecond = secondAction as Function0<Any?>
            composer.endReplaceGroup()
            CommonComposables.phoneOtpScreen(phoneNumber, onVerify, onBack, onSecond, null, composer, 0, 16)
            return
         }
         5 -> {
            // The profile screen takes the page and two no-argument callbacks, and is tracked
            // under a fixed name pair.
            NavigationScreens.profileScreen(primary as Page, null, composable as Function0<Any?>, secondary as Function0<Any?>, composer, Page.`$stable`, 2)
            ScreenShortcuts.trackScreen("Profile", "profile", composer, 54)
            return
         }
         7 -> {
            // The EPG screen takes the page and two one-argument callbacks, and is tracked under a
            // fixed name pair.
            NavigationScreens.epgScreen(primary as Page, null, composable as Function1<Any?, Any?>, secondary as Function1<Any?, Any?>, composer, Page.`$stable`, 2)
            ScreenShortcuts.trackScreen("EPG", "epg", composer, 54)
            return
         }
         else -> {
            AppScreens.menuScreen(primary as Function0<Any?>, composable as Function0<Any?>, secondary as Function0<Any?>, null, composer, 0, 8)
            return
         }
      }
   }

   /**
    * p1 is the receiver scope or back-stack entry, p2 the Composer, and p3 the changed flags boxed
    * as a Number.
    */
   override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
      when (kind) {
         0 -> {
            val rowScope = p1 as RowScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // If no bit under mask 6 is set, the rowScope state is filled in from
            // composer.changed: 2 when unchanged, 4 when changed. The body may skip only when the
            // result masked with 0x13 equals 18. Example: changed 16 with rowScope unchanged gives
            // 18, so it can skip; changed 0 gives 2, so it redraws.
            if (((if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed) and 0x13) == 18) {
               if (composer.skipping) {
                  composer.skipToGroupEnd()
                  return
               }
            }
            val navigationIcon = primary as Function2<Any?, Any?, Any?>?
            val centerVertically = Alignment.CenterVertically
            // With no icon, a fixed-width spacer keeps the title inset. The two cases use separate
            // replace groups, so switching between them replaces their slots instead of reusing
            // them.
            if (navigationIcon == null) {
               composer.startReplaceGroup(1108907693)
               LayoutSupport.spacer(TopBarLayout.titleInset, composer)
               composer.endReplaceGroup()
            } else {
               composer.startReplaceGroup(1108973289)
               // Row holding the navigation icon
               val iconModifier = TopBarLayout.navigationIconModifier
               // A row node is emitted by hand. The measure policy, key hash, locals and
               // materialized modifier are gathered first, then written to the node.
               val iconPolicy = RowColumnSupport.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
               val iconHash = composer.compoundKeyHash
               val iconLocals = composer.currentCompositionLocalMap
               val iconNodeModifier = SharedFunctions.materializeModifier(composer, iconModifier)
               val iconFactory = ComposeUiNode.Constructor
               if (composer.applier !is Applier<*>) {
                  ComposeSupport.invalidApplier()
                  throw NullPointerException()
               }
               // On first insertion a new node is created from the factory. On recomposition the
               // existing node is reused, and the updates below only write values that differ.
               composer.startReusableNode()
               if (composer.inserting) {
                  composer.createNode(iconFactory)
               } else {
                  composer.useNode()
               }
               ComposeSupport.updateNode(composer, iconPolicy, ComposeUiNode.SetMeasurePolicy)
               ComposeSupport.updateNode(composer, iconLocals, ComposeUiNode.SetResolvedCompositionLocals)
               val iconSetHash = ComposeUiNode.SetCompositeKeyHash
               // The key hash is written only on insertion or when the stored hash differs, so an
               // unchanged node skips that write.
               if (composer.inserting || composer.rememberedValue() != iconHash) {
                  ComposeHelpers.setCompositeKeyHash(iconHash, composer, iconHash, iconSetHash)
               }
               ComposeSupport.updateNode(composer, iconNodeModifier, ComposeUiNode.SetModifier)
               // The icon is drawn inside its row with high emphasis provided, so content that
               // reads that local sees the high level.
               LocalProviders.provide(ContentLocals.emphasis.provides(CommonComposables.highEmphasis(composer, 6)), navigationIcon, composer, 8)
               composer.endNode()
               composer.endReplaceGroup()
            }
            // Row holding the title, filling the remaining width
            val titleModifier = with(rowScope) { SizeSupport.fillMaxHeight(Modifier).weight(1.0f) }
            // weight(1f) comes from rowScope, so this row takes the width left in the outer row
            // after the icon and actions are measured.
            val title = composable as Function2<Any?, Any?, Any?>
            val titlePolicy = RowColumnSupport.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val titleHash = composer.compoundKeyHash
            val titleLocals = composer.currentCompositionLocalMap
            val titleNodeModifier = SharedFunctions.materializeModifier(composer, titleModifier)
            val titleFactory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
               ComposeSupport.invalidApplier()
               throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
               composer.createNode(titleFactory)
            } else {
               composer.useNode()
            }
            ComposeSupport.updateNode(composer, titlePolicy, ComposeUiNode.SetMeasurePolicy)
            ComposeSupport.updateNode(composer, titleLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val titleSetHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != titleHash) {
               ComposeHelpers.setCompositeKeyHash(titleHash, composer, titleHash, titleSetHash)
            }
            ComposeSupport.updateNode(composer, titleNodeModifier, ComposeUiNode.SetModifier)
            // The title is wrapped so it draws with the typography's title style. rememberLambda
            // keeps the wrapper across recompositions.
            TextStyleProvider.provide(
               ComposeAccessors.typography(composer).title,
               ComposableLambdas.rememberLambda(-1654084516, WrappedContentLambda(title, 4), composer),
               composer,
               48
            )
            // The title row is closed before the actions are provided. This makes the actions
            // siblings in the outer row after the title, not children of it.
            composer.endNode()
            // The actions in secondary are drawn with medium emphasis provided.
            LocalProviders.provide(
               ContentLocals.emphasis.provides(CommonComposables.mediumEmphasis(composer, 6)),
               ComposableLambdas.rememberLambda(2129753671, RowContentLambda(secondary as Function3<Any?, Any?, Any?, Any?>, 0), composer),
               composer,
               56
            )
            return
         }
         1 -> {
            // Navigation kinds convert the flags but never test them. These bodies never skip and
            // always go through renderContent.
            val entry = p1 as NavBackStackEntry
            val composer = p2 as Composer
            (p3 as Number).toInt()
            renderContent(entry, composer)
            return
         }
         2 -> {
            val itemScope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // The body skips only when changed masked with 0x51 is exactly 16 and the composer is
            // skipping. Example: 16 gives 16 and can skip; 80 gives 80 and redraws.
            if ((changed and 0x51) == 16) {
               if (composer.skipping) {
                  composer.skipToGroupEnd()
                  return
               }
            }
            val modifier = composable as Modifier
            val function = secondary as Function3<Any?, Any?, Any?, Any?>
            val function1 = primary as Function2<Any?, Any?, Any?>
            // Box wrapping both contents
            val boxPolicy = BoxSupport.boxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxNodeModifier = SharedFunctions.materializeModifier(composer, modifier)
            val boxFactory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
               ComposeSupport.invalidApplier()
               throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
               composer.createNode(boxFactory)
            } else {
               composer.useNode()
            }
            ComposeSupport.updateNode(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            ComposeSupport.updateNode(composer, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val boxSetHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxHash) {
               ComposeHelpers.setCompositeKeyHash(boxHash, composer, boxHash, boxSetHash)
            }
            ComposeSupport.updateNode(composer, boxNodeModifier, ComposeUiNode.SetModifier)
            // The box content is drawn first with BoxScopeInstance as receiver. function1 is drawn
            // next in the same box, so it is laid over it at TopStart.
            function.invoke(BoxScopeInstance, composer, 6)
            function1.invoke(composer, 0)
            composer.endNode()
            return
         }
         3 -> {
            val entry = p1 as NavBackStackEntry
            val composer = p2 as Composer
            (p3 as Number).toInt()
            renderContent(entry, composer)
            return
         }
         4 -> {
            val entry = p1 as NavBackStackEntry
            val composer = p2 as Composer
            (p3 as Number).toInt()
            renderContent(entry, composer)
            return
         }
         5 -> {
            val entry = p1 as NavBackStackEntry
            val composer = p2 as Composer
            (p3 as Number).toInt()
            renderContent(entry, composer)
            return
         }
         6 -> {
            val visibilityScope = p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // The dialog is given the selected date plus the start and end of the EPG state's time
            // window, each cut to a local date.
            val epgState = composable as State<*>
            val selectedDate = NavigationScreens.epgState(epgState).selectedDate
            val startDate = (epgState.value as EpgUiState).startDateTime.toLocalDate()
            val endDate = (epgState.value as EpgUiState).endDateTime.toLocalDate()
            composer.startReplaceGroup(-1769205255)
            // The selection callback is rebuilt only when onDateSelected changes.
            val onDateSelected = primary as KFunction<*>
            val selectionChanged = composer.changed(onDateSelected)
            var selectAction = composer.rememberedValue()
            if (selectionChanged || selectAction === Composer.Empty) {
               selectAction = DateSelectedLambda(onDateSelected, 17)
               composer.updateRememberedValue(selectAction)
            }
            val onSelect = selectAction as Function1<Any?, Any?>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1769199957)
            val visibleState = secondary as MutableState<*>
            // The dismiss slot is read first. rememberStateLambda is called only while the slot is
            // still Composer.Empty; after that the stored value is used as it is.
            val rememberedDismiss = composer.rememberedValue()
            val onDismiss = (if (rememberedDismiss === Composer.Empty) {
               ComposeHelpers.rememberStateLambda(visibleState, 21, composer)
            } else {
               rememberedDismiss
            }) as Function0<Any?>
            composer.endReplaceGroup()
            AppScreens.datePickerDialog(selectedDate, startDate, endDate, onSelect, onDismiss, composer, 25160)
            return
         }
         7 -> {
            val entry = p1 as NavBackStackEntry
            val composer = p2 as Composer
            (p3 as Number).toInt()
            renderContent(entry, composer)
            return
         }
         8 -> {
            val entry = p1 as NavBackStackEntry
            val composer = p2 as Composer
            (p3 as Number).toInt()
            renderContent(entry, composer)
            return
         }
         else -> {
            val contentPadding = p1 as PaddingValues
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // This uses the same skip rule as kind 2: only a masked value of exactly 16 lets a
            // skipping composer jump to the group end.
            if ((changed and 0x51) == 16) {
               if (composer.skipping) {
                  composer.skipToGroupEnd()
                  return
               }
            }
            val modifier = LayoutSupport.paddingHorizontal(SizeSupport.fillElement, 10, 0.0f, 2)
            val onSupport = primary as Function0<Any?>
            val uiState = composable as State<*>
            val controller = secondary as SubscriptionController
            // Box hosting the subscription details
            val boxPolicy = BoxSupport.boxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxNodeModifier = SharedFunctions.materializeModifier(composer, modifier)
            val boxFactory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
               ComposeSupport.invalidApplier()
               throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
               composer.createNode(boxFactory)
            } else {
               composer.useNode()
            }
            ComposeSupport.updateNode(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            ComposeSupport.updateNode(composer, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val boxSetHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxHash) {
               ComposeHelpers.setCompositeKeyHash(boxHash, composer, boxHash, boxSetHash)
            }
            ComposeSupport.updateNode(composer, boxNodeModifier, ComposeUiNode.SetModifier)
            // paymentMethod is null when the state holds no subscription. Null matches none of the
            // branches below, so the empty view is shown.
            val currentSubscription = (uiState.value as SubscriptionUiState).subscription
            val paymentMethod = currentSubscription?.paymentMethod
            val logger = SharedFunctions.eventLogger()
            composer.startReplaceGroup(-665460611)
            // Only the log block is remembered, keyed on paymentMethod. The log call after it runs
            // on every pass through this branch.
            val methodChanged = composer.changed(paymentMethod)
            var logAction = composer.rememberedValue()
            if (methodChanged || logAction === Composer.Empty) {
               logAction = PaymentMethodLambda(paymentMethod, 23)
               composer.updateRememberedValue(logAction)
            }
            val logBlock = logAction as Function1<Any?, Any?>
            composer.endReplaceGroup()
            (logger as DefaultEventLogger).log(logBlock)
            // Both store billing methods share one section, which also shows the provider name.
            if (paymentMethod in listOf(SubscriptionPaymentMethod.GoogleWallet, SubscriptionPaymentMethod.AppStoreBilling)) {
               composer.startReplaceGroup(845855358)
               // The !! relies on paymentMethod having matched, which happens only when
               // subscription was non-null in the state.
               val subscription = (uiState.value as SubscriptionUiState).subscription!!
               StoreSubscriptionSection.render(subscription, (uiState.value as SubscriptionUiState).providerName, composer, Subscription.`$stable`)
               composer.endReplaceGroup()
            } else if (paymentMethod == SubscriptionPaymentMethod.Coupon) {
               composer.startReplaceGroup(846093562)
               val subscription = (uiState.value as SubscriptionUiState).subscription!!
               AppScreens.couponSubscriptionDetails(subscription, composer, Subscription.`$stable`)
               composer.endReplaceGroup()
            } else if (paymentMethod == SubscriptionPaymentMethod.CreditCard) {
               composer.startReplaceGroup(846247415)
               val subscription = (uiState.value as SubscriptionUiState).subscription!!
               CommonComposables.creditCardSubscriptionDetails(subscription, composer, Subscription.`$stable`)
               composer.endReplaceGroup()
            } else if (paymentMethod == SubscriptionPaymentMethod.ISP) {
               composer.startReplaceGroup(846423464)
               val subscription = (uiState.value as SubscriptionUiState).subscription!!
               val providerName = (uiState.value as SubscriptionUiState).providerName
               val gracePeriodStatus = (uiState.value as SubscriptionUiState).gracePeriodStatus
               // The ISP section also gets the ISP details, the grace period status and two
               // controller-backed callbacks. onSupport is passed straight through.
               IspSubscriptionSection.render(
                  subscription,
                  providerName,
                  (uiState.value as SubscriptionUiState).ispDetails,
                  gracePeriodStatus,
                  StateActionLambda(12, controller, uiState),
                  ControllerLambda(controller, 5),
                  onSupport,
                  composer,
                  Subscription.`$stable` or (GracePeriodStatus.`$stable` shl 9)
               )
               composer.endReplaceGroup()
            } else {
               composer.startReplaceGroup(847360997)
               CommonComposables.emptySubscription(false, composer, 0, 1)
               composer.endReplaceGroup()
            }
            // Closes the box opened above once whichever section was chosen has been drawn.
            composer.endNode()
            return
         }
      }
   }
}
