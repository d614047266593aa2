/*
 * Builds one static composable lambda at class load, wrapping ScreenLambdas.CloseIconButton with a
 * fixed key and tracking turned off.
 */
package app.cast2;

import app.channel.pager.ScreenLambdas;

public abstract class CastDefaults {
  public static final androidx.compose.runtime.internal.ComposableLambda defaultState;

  static {
    ScreenLambdas lambdas = ScreenLambdas.CloseIconButton;
    Object value = d1.c_2.a_2;
    defaultState = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1655248089, false, lambdas);
  }
}
