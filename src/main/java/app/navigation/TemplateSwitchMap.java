/*
 * Ordinal-indexed table giving five page templates the case numbers 1 to 5 for an int switch;
 * every other template, and any listed constant absent from the enum at run time, keeps 0.
 */
package app.navigation;

import app1001.common.domain.model.cms.Page;

// Maps Page.Template ordinals to switch case indices.
public abstract class TemplateSwitchMap {
    public static final int[] $SwitchMap$app1001$common$domain$model$cms$Page$Template;

    static {
        // One slot per template constant, sized from the enum when the class initializes.
        int[] is = new int[Page.Template.values().length];
        try {
            is[Page.Template.MY_CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.LANGUAGE_SELECTOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.TERMS_AND_COND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.HELP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$cms$Page$Template = is;
    }
}
