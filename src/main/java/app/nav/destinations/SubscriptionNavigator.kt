package app.nav.destinations

import androidx.navigation.NavHostController

/** The controller the subscription screens are navigated on (the app's one NavHostController). */
class SubscriptionNavigator(val navController: NavHostController)
