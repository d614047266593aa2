/*
 * Holds fixed style values for icon buttons and icon size steps: a size, font size and tracking in
 * sp, a container color and a corner shape each. Colors and shapes are chained aliases, each
 * copying a member declared above it, so every container color resolves to s_2.b. Shapes resolve
 * to MaterialShapesTokens.Corner, except the XXSmall, XXXLarge, XXXXLarge, Outline and
 * OutlineVariant steps, which resolve to CornerSmall.
 */
package app.ui.tokens

import androidx.compose.ui.unit.sp
import s2.s_2

object ComponentTokens {

    val IconButtonLargeContainerColor = s_2.b
    /**
     * Button steps shrink in size, 24 to 20 to 16 sp, with font sizes of 16, 14 and 12 sp.
     */
    val IconButtonLargeSize = 24.0.sp
    val IconButtonLargeFontSize = 16.sp
    val IconButtonLargeTracking = 0.5.sp

    val IconButtonLargeCornerShape = MaterialShapesTokens.Corner

    val IconButtonMediumContainerColor = IconButtonLargeContainerColor
    val IconButtonMediumSize = 20.0.sp
    val IconButtonMediumFontSize = 14.sp
    val IconButtonMediumTracking = 0.2.sp

    val IconButtonMediumCornerShape = IconButtonLargeCornerShape

    val IconButtonSmallContainerColor = IconButtonMediumContainerColor
    val IconButtonSmallSize = 16.0.sp
    val IconButtonSmallFontSize = 12.sp
    val IconButtonSmallTracking = 0.4.sp

    val IconButtonSmallCornerShape = IconButtonMediumCornerShape

    val IconContainerColor = IconButtonSmallContainerColor

    val IconLargeSize = 64.0.sp
    val IconLargeFontSize = 57.sp

    /**
     * IconLarge has the only negative tracking in this object.
     */
    val IconLargeTracking = -0.2.sp
    val IconLargeCornerShape = IconButtonSmallCornerShape

    val IconLargeContainerColor = IconContainerColor

    val IconMediumSize = 52.0.sp
    val IconMediumFontSize = 45.sp
    val IconMediumTracking = 0.0.sp
    val IconMediumCornerShape = IconLargeCornerShape

    val IconMediumContainerColor = IconLargeContainerColor

    val IconSmallSize = 44.0.sp
    val IconSmallFontSize = 36.sp
    val IconSmallTracking = 0.0.sp
    val IconSmallCornerShape = IconMediumCornerShape

    val IconSmallContainerColor = IconMediumContainerColor

    val IconXLargeSize = 40.0.sp
    val IconXLargeFontSize = 32.sp
    val IconXLargeTracking = 0.0.sp
    val IconXLargeCornerShape = IconSmallCornerShape

    val IconXLargeContainerColor = IconSmallContainerColor

    val IconXSmallSize = 36.0.sp
    val IconXSmallFontSize = 28.sp
    val IconXSmallTracking = 0.0.sp
    val IconXSmallCornerShape = IconXLargeCornerShape

    val IconXSmallContainerColor = IconXLargeContainerColor

    val IconXXLargeSize = 32.0.sp
    val IconXXLargeFontSize = 24.sp
    val IconXXLargeTracking = 0.0.sp
    val IconXXLargeCornerShape = IconXSmallCornerShape

    val IconXXLargeContainerColor = IconXSmallContainerColor

    val IconXXSmallSize = 20.0.sp
    val IconXXSmallFontSize = 14.sp
    val IconXXSmallTracking = 0.1.sp
    /**
     * This starts the CornerSmall chain that later steps copy.
     */
    val IconXXSmallCornerShape = MaterialShapesTokens.CornerSmall

    val IconXXSmallContainerColor = IconXXLargeContainerColor
    val IconXXXLargeSize = 16.0.sp
    val IconXXXLargeFontSize = 12.sp
    val IconXXXLargeTracking = 0.5.sp
    val IconXXXLargeCornerShape = IconXXSmallCornerShape

    val IconXXXLargeContainerColor = IconXXSmallContainerColor
    /**
     * Same 16 sp size as IconXXXLarge, told apart only by its 11 sp font size.
     */
    val IconXXXXLargeSize = 16.0.sp
    val IconXXXXLargeFontSize = 11.sp
    val IconXXXXLargeTracking = 0.5.sp
    val IconXXXXLargeCornerShape = IconXXXLargeCornerShape

    val IconXXXXLargeContainerColor = IconXXXLargeContainerColor
    val IconCenterSize = 28.0.sp
    val IconCenterFontSize = 22.sp
    val IconCenterTracking = 0.0.sp
    /**
     * Copies IconXXLarge, so the Center step goes back to Corner, not CornerSmall.
     */
    val IconCenterCornerShape = IconXXLargeCornerShape

    val IconCenterContainerColor = IconXXXXLargeContainerColor
    val IconOutlineColor = 24.0.sp
    val IconOutlineFontSize = 16.sp
    val IconOutlineTracking = 0.2.sp
    val IconOutlineCornerShape = IconXXXXLargeCornerShape

    val IconOutlineContainerColor = IconCenterContainerColor
    val IconOutlineVariantColor = 20.0.sp
    val IconOutlineVariantFontSize = 14.sp
    val IconOutlineVariantTracking = 0.1.sp
    val IconOutlineVariantCornerShape = IconOutlineCornerShape

}
