/*
 * Lombok generates accessors, equals, hashCode, toString and a one-argument constructor for the
 * single list field.
 */
package com.dormerio.common.event;

import com.dormerio.common.bean.PicInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PicPreSelectedEvent {

    /**
     * 已经选中的图片
     */
    private List<PicInfo> picInfoList;
}
