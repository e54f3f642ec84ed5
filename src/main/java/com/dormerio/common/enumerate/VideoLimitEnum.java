/*
 * Maps an integer video-availability code to normal, maintenance or limited, each with a label.
 */
package com.dormerio.common.enumerate;

/**
 * 视频限制状态
 *
 */
public enum VideoLimitEnum {
    NORMAL(0, "正常"),HANDUP(1,"维护"),LIMIT(2,"限制");


    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    VideoLimitEnum(int code,String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Codes other than 1 and 2 return NORMAL, so an unknown state such as 5 is handled like code
     * 0.
     */
    public static VideoLimitEnum getEnum(int code){
        for (VideoLimitEnum videoLimitEnum : VideoLimitEnum.values()){
            if(code==videoLimitEnum.getCode())
                return videoLimitEnum;
        }
        return NORMAL;
    }
}
