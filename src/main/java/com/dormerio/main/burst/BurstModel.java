/*
 * Burst screen model that passes its presenter to ExtraBaseModel and adds no members.
 */
package com.dormerio.main.burst;

import com.dormerio.common.model.ExtraBaseModel;

public class BurstModel extends ExtraBaseModel<IBurstContract.Presenter> implements IBurstContract.Model {
    public BurstModel(IBurstContract.Presenter presenter) {
        super(presenter);
    }
}
