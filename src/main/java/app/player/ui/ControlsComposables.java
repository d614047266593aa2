package app.player.ui;

public abstract class ControlsComposables {

    public static final d1.b_2 lambdaFirst;

    public static final d1.b_2 lambdaSecond;

    public static final d1.b_2 lambdaThird;

    public static final d1.b_2 lambdaFourth;

    static {
        bl.a settingsIcon = bl.a.j;
        Object composerKey = d1.c_2.a_2;
        lambdaFirst = new d1.b_2(-901065765, settingsIcon, false);
        bl.a shareIcon = bl.a.o;
        lambdaSecond = new d1.b_2(408502034, shareIcon, false);
        bl.a backward10 = bl.a.p;
        lambdaThird = new d1.b_2(332646488, backward10, false);
        bl.a forward10 = bl.a.x;
        lambdaFourth = new d1.b_2(1664962625, forward10, false);
    }
}
