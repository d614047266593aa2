/*
 * Holder implementation that keeps the preferences repository it is given in its data source
 * holder field.
 */
package state;

import i7.DataSourceHolder;
import app.flow.emit.PreferencesRepository;

import holder.Holder;

public final class ModelHolder implements Holder {
    public final DataSourceHolder holder;

    public ModelHolder(PreferencesRepository holder) {
        this.holder = holder;
    }
}
