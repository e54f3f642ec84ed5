/*
 * Picture holder whose accessors Lombok's @Data generates from its four fields.
 */
package com.dormerio.common.bean;

import lombok.Data;

@Data
public class PicInfo {

    private String url;//网络地址
    private String local_url;//本地地址
    private boolean is_selected;
    private int index;

}
