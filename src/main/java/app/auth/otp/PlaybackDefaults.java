/*
 * Holds one static composable lambda, built once at class load from ComposableLambdas.instance8
 * and shared by every reader of defaultState.
 */
package app.auth.otp;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.account.ComposableLambdas;

public abstract class PlaybackDefaults {
  public static final ComposableLambdaImpl defaultState;

  static {
    ComposableLambdas lambdas = ComposableLambdas.instance8;
    defaultState = new ComposableLambdaImpl(1128508630, false, lambdas);
  }
}
