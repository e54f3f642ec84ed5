/*
 * Carries one SimpleBean reference, given at construction and replaceable through its setter. The
 * event holds that same object, not a copy.
 */
package com.dormerio.common.event;

import com.base.bean.SimpleBean;

public class BeanEvent {
    private SimpleBean bean;

    public void setBean(SimpleBean bean) {
        this.bean = bean;
    }

    public SimpleBean getBean() {
        return bean;
    }

    public BeanEvent(SimpleBean bean) {
        this.bean = bean;
    }
}
