package app.grace

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app1001.common.domain.model.subscription.PackageType

/** The subscribed package's card at the top of the ISP subscription (IspSubscriptionContent): its name and [priceText]. */
@Composable
fun PlanCard(packageType: PackageType, priceText: String) {
    Column(Modifier.fillMaxWidth().testTag("plan_card")) {
        Text(PackageType.packageName(packageType.code))
        if (priceText.isNotEmpty()) Text(priceText)
    }
}
