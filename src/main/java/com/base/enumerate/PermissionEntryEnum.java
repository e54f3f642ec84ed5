/*
 * Pairs six constants with a fixed int code, 1 through 6, and a Chinese label, both set once in
 * the constructor.
 */
package com.base.enumerate;

public enum PermissionEntryEnum {
    PIC_SHARE(1,"分享赚"),
    TASK(2,"任务"),
    VIDEO(3,"视频"),
    DOWNLOAD(4,"下载文件"),
    LOG(5,"日志文件"),
    CONTACTS(6,"通讯录"),;

    private final int code;
    private final String msg;

    PermissionEntryEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
