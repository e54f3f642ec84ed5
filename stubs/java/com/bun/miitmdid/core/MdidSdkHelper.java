// Stand-in for the MSA OAID (miit mdid) SDK (not served by any registry): lets the app's calls run; no real service.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/** The device counts as unsupported: the listener hears so with empty ids. */
public class MdidSdkHelper {
    /** The SDK's "device not supported" result code. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static final IdSupplier NO_IDS = new IdSupplier() {
        @Override
        public String getOAID() {
            return "";
        }

        @Override
        public String getVAID() {
            return "";
        }

        @Override
        public String getAAID() {
            return "";
        }
    };

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, NO_IDS);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
