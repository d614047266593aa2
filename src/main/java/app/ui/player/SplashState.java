/*
 * Immutable value holding the splash screen state: whether a custom intro is enabled and includes
 * audio, the audio and animation URLs, and two completion flags. Updates go through copy$default,
 * which builds a new instance from a bitmask of fields to keep. equals, hashCode and toString
 * cover all six fields, so StateFlow and distinctUntilChanged treat equal states as unchanged.
 */
package app.ui.player;

import util.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import util.ToStringHelper;

public final class SplashState {
    public final boolean animationCompleted;
    public final boolean isCustomIntroEnabled;
    public final boolean isIncludeAudio;
    public final String introAudioUrl;
    public final String introLottieUrl;
    public final boolean requestCompleted;

    /**
     * Arguments go in the order custom intro, audio flag, audio URL, animation URL, request done,
     * animation done, which differs from the field order; both URLs must be non-null.
     */
    public SplashState(boolean z, boolean z2, String str, String str2, boolean z3, boolean z4) {
        Intrinsics.checkNotNullParameter(str, "introAudioUrl");
        Intrinsics.checkNotNullParameter(str2, "introLottieUrl");
        this.isCustomIntroEnabled = z;
        this.isIncludeAudio = z2;
        this.introAudioUrl = str;
        this.introLottieUrl = str2;
        this.requestCompleted = z3;
        this.animationCompleted = z4;
    }

    // Each set bit of the mask keeps the corresponding value of the given state.
    public static SplashState copy$default(SplashState splashState, boolean z, boolean z1, String str, String str1, boolean z2, boolean z3, int i) {
        // Example: mask 48 (0x10 | 0x20) takes the first four values from the arguments and keeps
        // requestCompleted and animationCompleted from splashState; mask 0 takes every argument.
        boolean customIntroEnabled = (i & 1) != 0 ? splashState.isCustomIntroEnabled : z;
        boolean includeAudio = (i & 2) != 0 ? splashState.isIncludeAudio : z1;
        String audioUrl = (i & 4) != 0 ? splashState.introAudioUrl : str;
        String lottieUrl = (i & 8) != 0 ? splashState.introLottieUrl : str1;
        boolean requestDone = (i & 0x10) != 0 ? splashState.requestCompleted : z2;
        boolean animationDone = (i & 0x20) != 0 ? splashState.animationCompleted : z3;
        // Re-checks the URLs because an argument taken when its bit is clear may be null.
        Intrinsics.checkNotNullParameter(audioUrl, "introAudioUrl");
        Intrinsics.checkNotNullParameter(lottieUrl, "introLottieUrl");
        return new SplashState(customIntroEnabled, includeAudio, audioUrl, lottieUrl, requestDone, animationDone);
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof SplashState)) {
            return false;
        }
        if(this.isCustomIntroEnabled != ((SplashState)object0).isCustomIntroEnabled) {
            return false;
        }
        if(this.isIncludeAudio != ((SplashState)object0).isIncludeAudio) {
            return false;
        }
        if(!Intrinsics.areEqual(this.introAudioUrl, ((SplashState)object0).introAudioUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.introLottieUrl, ((SplashState)object0).introLottieUrl)) {
            return false;
        }
        // The last two flags are compared only when all earlier fields match; any mismatch returns
        // false.
        return this.requestCompleted == ((SplashState)object0).requestCompleted ? this.animationCompleted == ((SplashState)object0).animationCompleted : false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, starting from
        // isCustomIntroEnabled and adding animationCompleted last, so the field order affects the
        // hash.
        return Boolean.hashCode(this.animationCompleted) + HashCombiner.hashBoolean(this.requestCompleted, HashCombiner.hashString(this.introLottieUrl, HashCombiner.hashString(this.introAudioUrl, HashCombiner.hashBoolean(this.isIncludeAudio, Boolean.hashCode(this.isCustomIntroEnabled) * 0x1F, 0x1F), 0x1F), 0x1F), 0x1F);
    }

    @Override
    public String toString() {
        // Prints all six fields in constructor order, for example
        // SplashState(isCustomIntroEnabled=false, ..., animationCompleted=false).
        return ToStringHelper.appendBooleanAndClose(new StringBuilder("SplashState(isCustomIntroEnabled=").append(this.isCustomIntroEnabled).append(", isIncludeAudio=")
                .append(this.isIncludeAudio).append(", introAudioUrl=").append(this.introAudioUrl).append(", introLottieUrl=").append(this.introLottieUrl)
                .append(", requestCompleted=").append(this.requestCompleted).append(", animationCompleted="), this.animationCompleted, ")");
    }
}
