/*
 * Decides, for each failure of a request, whether to resubscribe to it, allowing at most four
 * retries. A missing server id is repaired first: device info is posted to the deviceid endpoint
 * and the returned id is stored before the retry. A ReserveException switches the shared domain
 * config to the reserve domain and retries at once. Any other error, or a fifth failure, ends the
 * stream with that error.
 */
package com.base.request;

import com.base.bean.ServerIdBean;
import com.base.device.ApiClient;
import com.base.device.DeviceIdManager;
import com.base.device.ParamCipher;
import com.base.enumerate.AESEnum;
import com.base.exception.NoServerIdException;
import com.base.exception.ReserveException;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ParamUtil;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 备用域名结合ServerID的retry结构
 */
public class ReserveRetryFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final String tag = getClass().getSimpleName();
    private APIService service;

    public ReserveRetryFunc(APIService service) {
        this.service = service;
    }

    /**
     * 备用域名结合ServerID的retry结构
     * @return Observable
     */
    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        // A one-element array lets the anonymous zip function write the attempt number that the
        // flatMap below reads; each call to this method gets its own counter.
        final int[] count = new int[1];
        return attempts
                .zipWith(Observable.range(1, 5), new Func2<Throwable, Integer, Throwable>() {
                    @Override
                    public Throwable call(Throwable error, Integer integer) {
                        count[0] = integer;
                        LogUtil.info(tag, "reserve commond count：" + integer);
                        return error;
                    }
                })
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // Example: failures one to four return retry signals; the fifth has count
                        // 5, which is greater than 4, so its error is passed on instead of a
                        // retry.
                        if (count[0] > 4) {
                            return Observable.error(throwable);
                        }
                        //serverID为空，重新获取
                        if (throwable instanceof NoServerIdException) {
                            LogUtil.info(tag, "reserve throwable no server id");
                            return requestDeviceId(service);
                            //备用域名重试成功，然后切换域名
                        } else if (throwable instanceof ReserveException) {
                            LogUtil.info(tag, "reserve throwable reserve");
                            ApiClient.getInstance().getDomainConfig().setReserveEnabled(true);
                            // Emitting any item, here null, is what triggers the resubscription.
                            return Observable.just((Object) null);
                        }
                        LogUtil.info(tag, "reserve throwable other:" + throwable.getMessage());
                        return Observable.error(throwable);
                    }
                });
    }

    /**
     * 获取deviceID并设置serverId
     * @param service service
     * @return Observable
     */
    private Observable<?> requestDeviceId(APIService service) {
        final String url = ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/deviceid";
        final HashMap<String, String> params = ParamUtil.putDeviceInfo(new HashMap<String, String>());
        return service.postForm(url, ParamCipher.getInstance().encryptParams(params, AESEnum.API))
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleDeviceId(s);
                    }
                    public void handleDeviceId(String result) {
                        LogUtil.info(tag, "getDeviceId ============ " + result);
                        ServerIdBean serverIdBean = JsonUtil.fromJson(ServerIdBean.class, result);
                        if (serverIdBean != null) {
                            DeviceIdManager.getInstance().setServerId(serverIdBean.getData().getDeviceId());
                        } else {
                            LogUtil.info(tag, "reserve get service id failure");
                        }
                    }
                });
    }

}
