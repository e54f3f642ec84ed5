/*
 * Carries the data from an H5 share request. Title, detail, picture and link are filled from
 * parsed JSON. The share channel and an optional bitmap are attached afterwards through setters,
 * and they stay null until that happens.
 */
package com.dormerio.common.bean;

import android.graphics.Bitmap;
import com.dormerio.common.enumerate.ShareEnum;

/**
 * H5 dormerio://share 协议数据
 */
public class H5ProtocolShareInfo {
    private String title;
    private String detail;
    private String pic;
    private String url;
    /**
     * Set in code after parsing; transient so Gson neither reads nor writes them.
     */
    private transient ShareEnum shareType;
    private transient Bitmap bitmap;

    public void setShareType(ShareEnum shareType) {
        this.shareType = shareType;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public ShareEnum getShareType() {
        return shareType;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
