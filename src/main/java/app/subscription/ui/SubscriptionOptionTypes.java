/*
 * Holds EnumEntries lists of every PeriodType and OptionType constant, built once at class load
 * from each enum's values() array.
 */
package app.subscription.ui;

import app1001.common.domain.model.cms.OptionType;
import app1001.common.domain.model.cms.PeriodType;

public abstract class SubscriptionOptionTypes {

    public static final kotlin.enums.EnumEntries periodTypeEntries = kotlin.enums.EnumEntriesKt.enumEntries(PeriodType.values());

    public static final kotlin.enums.EnumEntries optionTypeEntries = kotlin.enums.EnumEntriesKt.enumEntries(OptionType.values());
}
