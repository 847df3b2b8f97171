/*
 * Dagger factory with no dependencies, so one enum constant serves; each get() still builds a new
 * DutyLocalSource with empty state.
 */
package com.ellaria.gechuan.driver.data.duty.local;

import dagger.internal.Factory;

public enum DutyLocalSource_Factory implements Factory<DutyLocalSource> {
    INSTANCE;

    @Override
    public DutyLocalSource get() {
        return new DutyLocalSource();
    }

    public static Factory<DutyLocalSource> create() {
        return INSTANCE;
    }
}
