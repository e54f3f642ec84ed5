/*
 * Stores the check result and its tip as given; status defaults to 0 and tip to null until their
 * setters run.
 */
package com.dormerio.common.bean;

/**视频检测数据**/
public class VideoCheckData {
    /*
    状态，1可以，0不可以
     */
    private int status;
    /* 状态1时的提示 */
    private String tip;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }
}
