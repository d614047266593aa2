/*
 * Lookup table from a Page.Template ordinal to a case number from 1 to 11, letting code branch on
 * a page template with an int switch. It is filled once in the static initializer and read by
 * indexing with a template's ordinal().
 */
package app.navigation;

import app1001.common.domain.model.cms.Page;

// Maps Page.Template ordinals to switch case indices.
public abstract class PageTemplateSwitchMap {
    public static final int[] $SwitchMap$app1001$common$domain$model$cms$Page$Template;

    static {
        // Sized from the enum at run time so every template has a slot; templates not assigned
        // below hold 0, which matches no numbered case.
        int[] is = new int[Page.Template.values().length];
        try {
            is[Page.Template.MODULAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.MY_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.EPG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.SEARCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.PROFILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.LANGUAGE_SELECTOR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.TERMS_AND_COND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.HELP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.SIGN_IN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.MORE_SETTINGS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[Page.Template.DOWNLOADS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$cms$Page$Template = is;
    }
}
