// Stand-in for the JiGuang JVerification one-click login SDK (not served by any registry): lets the app's calls run; no real service.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
