/*
 * Starts the device identifier SDK from com.bun.miitmdid and saves the OAID it reports into shared
 * preferences under the key "oaid". getOaid only reads that stored value, so it returns something
 * useful only after initOaid has run and the SDK listener has fired.
 */
package com.dormerio.common.helper;

import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.SpUtil;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.dormerio.App;

/**
 * oaid
 */

public class OaidHelper {
    private final String logTag = getClass().getSimpleName();

    private static OaidHelper instance;

    private OaidHelper() {
    }

    public static OaidHelper getInstance() {
        if (null == instance) {
            synchronized (OaidHelper.class) {
                if (null == instance) {
                    instance = new OaidHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化sdk并保存oaid
     */
    public void initOaid() {
        // Below SDK level 29 the SDK is never started, so nothing is stored on those devices.
        if (ScreenUtils.getSdkVersion() < 29) {
            return;
        }
        long startTime = System.currentTimeMillis();
        IIdentifierListener idListener = new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier supplier) {
                // With no supplier the listener stores nothing, and any OAID saved earlier stays.
                if(supplier == null){
                    return;
                }
                String oaid = supplier.getOAID();
                String vaid = supplier.getVAID();
                String aaid = supplier.getAAID();
                LogUtil.info(logTag, ",isSupport：" + isSupport +
                        ",oaid:" + oaid + ",vaid:" + vaid + ",aaid:" + aaid);
                // Only the OAID is saved, overwriting the previous value; VAID and AAID are only
                // logged.
                SpUtil.putString("oaid", oaid);
            }
        };
        // The listener is handed to InitSdk, whose integer return is only logged and not otherwise
        // checked.
        int ret = MdidSdkHelper.InitSdk(App.context, true, idListener);
        LogUtil.info(logTag, "return value: " + String.valueOf(ret));
    }

    public String getOaid() {
        return SpUtil.getString("oaid");
    }
}
