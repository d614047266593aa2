package app.cast2;

import app.channel.pager.ScreenLambdas;

public abstract class CastDefaults {
  public static final d1.b_2 defaultState;

  static {
    ScreenLambdas lambdas = ScreenLambdas.CloseIconButton;
    Object value = d1.c_2.a_2;
    // Built once at class load, and every use shares this same instance.
    defaultState = new d1.b_2(-1655248089, lambdas, false);
  }
}
