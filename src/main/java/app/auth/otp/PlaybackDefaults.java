package app.auth.otp;

import app.ui.account.ComposableLambdas;

public abstract class PlaybackDefaults {
  public static final d1.b_2 defaultState;

  static {
    ComposableLambdas lambdas = ComposableLambdas.instance8;
    Object value = d1.c_2.a_2;
    // Built once at class load and shared by every use.
    defaultState = new d1.b_2(1128508630, lambdas, false);
  }
}
