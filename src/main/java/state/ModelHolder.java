package state;

import i7.DataSourceHolder;
import datasource.impl.DataSourceHolderImpl;

import holder.Holder;

public final class ModelHolder implements Holder {
    public final DataSourceHolder holder;

    /**
     * Takes the concrete impl but exposes it only through the DataSourceHolder interface.
     */
    public ModelHolder(DataSourceHolderImpl holder) {
        this.holder = holder;
    }
}
