/*
 * A function object that takes no arguments and acts on its index. Indices 26 and 27 throw, and
 * every other index returns without doing anything. The companion object builds shared instances
 * for indices 0 to 2 and 9 to 28 only.
 */
package app.subscription.ui2

class LocalErrorLambda(val index: Int) : () -> Unit {
    companion object {
        val noOpKind0 = LocalErrorLambda(0)
        val noOpKind1 = LocalErrorLambda(1)
        val noOpKind2 = LocalErrorLambda(2)
        val noOpKind9 = LocalErrorLambda(9)
        val noOpKind10 = LocalErrorLambda(10)
        val noOpKind11 = LocalErrorLambda(11)
        val noOpKind12 = LocalErrorLambda(12)
        val noOpKind13 = LocalErrorLambda(13)
        val noOpKind14 = LocalErrorLambda(14)
        val noOpKind15 = LocalErrorLambda(15)
        val noOpKind16 = LocalErrorLambda(16)
        val noOpKind17 = LocalErrorLambda(17)
        val noOpKind18 = LocalErrorLambda(18)
        val noOpKind19 = LocalErrorLambda(19)
        val noOpKind20 = LocalErrorLambda(20)
        val noOpKind21 = LocalErrorLambda(21)
        val noOpKind22 = LocalErrorLambda(22)
        val noOpKind23 = LocalErrorLambda(23)
        val noOpKind24 = LocalErrorLambda(24)
        val noOpKind25 = LocalErrorLambda(25)
        /**
         * Invoking this instance always throws, because index 26 hits error.
         */
        val colorPaletteErrorLambda = LocalErrorLambda(26)
        val localeCodeErrorLambda = LocalErrorLambda(27)
        val noOpKind28 = LocalErrorLambda(28)
    }

    override fun invoke() {
        // error throws IllegalStateException with its message. Any index other than 26 or 27
        // matches no branch and returns Unit, including indices that have no companion instance.
        when (index) {
            26 -> error("No ElevateColorPalette provided")
            27 -> error("ElevateLocal LocaleCode not present")
        }
    }
}
