/*
 * Two-argument adapter: kind 0 converts both numbers to Long and sends UpdateBookmark. Any other
 * kind sends OnFetchFromContainer with a Container and an Int.
 */
package app.bootstrap

import app.home.viewmodel.UpdateBookmark
import app.home.cms.OnFetchFromContainer
import app1001.common.domain.model.cms.Container

internal class PairCallbackAdapter(
    private val callback: (Any) -> Unit,
    private val kind: Int
) : (Any, Any) -> Unit {
    override fun invoke(left: Any, right: Any) {
        when (kind) {
            // Number casts accept Int or Long, so 42 and 7 become 42L and 7L.
            0 -> callback(UpdateBookmark((left as Number).toLong(), (right as Number).toLong()))
            else -> callback(OnFetchFromContainer(left as Container, (right as Number).toInt()))
        }
    }
}
