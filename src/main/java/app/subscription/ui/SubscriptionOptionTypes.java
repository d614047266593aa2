package app.subscription.ui;

import app1001.common.domain.model.cms.OptionType;
import app1001.common.domain.model.cms.PeriodType;

public abstract class SubscriptionOptionTypes {

    /**
     * Built once at class load from values(), so entries follow declaration order.
     */
    public static final dg.b_2 periodTypeEntries = rd.l_2.p(PeriodType.values());

    public static final dg.b_2 optionTypeEntries = rd.l_2.p(OptionType.values());
}
