/*
 * Holds control settings: two int flags, one for appending a custom parameter and one for opening
 * an app. It adds a label for that parameter and two tip strings for dialogs. Every value is
 * stored and returned as given, and strings stay null until set.
 */
package com.dormerio.common.bean;

public class PddControlInfo {
    /**
     * An int flag, not a boolean. This class never reads it to build a url, so what each value
     * means rests with the code that calls getUrl_add_custom_param.
     */
    private int url_add_custom_param;//是否拼接自定义参数
    private String custom_param_label;//自定义参数label
    private String dialog_commodity_tip;//活动入口的提示
    private int open_app;//是否打开拼多多APP
    private String first_dialog_tip;//第一次进入提示

    public void setCustom_param_label(String custom_param_label) {
        this.custom_param_label = custom_param_label;
    }

    public void setDialog_commodity_tip(String dialog_commodity_tip) {
        this.dialog_commodity_tip = dialog_commodity_tip;
    }

    public void setFirst_dialog_tip(String first_dialog_tip) {
        this.first_dialog_tip = first_dialog_tip;
    }

    public void setOpen_app(int open_app) {
        this.open_app = open_app;
    }

    public void setUrl_add_custom_param(int url_add_custom_param) {
        this.url_add_custom_param = url_add_custom_param;
    }

    public String getCustom_param_label() {
        return custom_param_label;
    }

    public int getUrl_add_custom_param() {
        return url_add_custom_param;
    }

    public String getDialog_commodity_tip() {
        return dialog_commodity_tip;
    }

    public int getOpen_app() {
        return open_app;
    }

    public String getFirst_dialog_tip() {
        return first_dialog_tip;
    }
}
