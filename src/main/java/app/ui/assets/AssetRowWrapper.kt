/*
 * Holds the arguments of AssetRow and replays them, in field order, whenever it is invoked as a
 * composable lambda.
 */
package app.ui.assets

import app1001.common.domain.model.Asset

class AssetRowWrapper(
    val contentPadding: PaddingValues,
    val spacing: Dp,
    val verticalPadding: Dp,
    val state: LazyListState,
    val horizontalArrangement: Alignment.Vertical,
    val content: Function2<Composer?, Int, Unit>,
    val onAssetClick: ((Asset) -> Unit)?
) : Function2<Composer?, Int, Unit> {
    /**
     * composer and changed are dropped, so only the stored fields reach AssetRow.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        AssetRow(
            contentPadding,
            spacing,
            verticalPadding,
            state,
            horizontalArrangement,
            content,
            onAssetClick
        )
    }
}
