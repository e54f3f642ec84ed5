/*
 * Parses each raw response string with JsonUtil into the subclass's bound bean type and passes it
 * to onSuccess. Any stream error reaches onFailure as a new Throwable with a fixed message, not
 * the original error.
 */
package com.base.request.subscriber;

import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.request.interfaces.OnRequestListener;

import java.lang.reflect.ParameterizedType;

import rx.Subscriber;

/**
 * subscriber<br>
 * 结果当做String接收，经统一的Gson解析后返回
 */
public abstract class GsonSubscriber<T> extends Subscriber implements OnRequestListener<T> {

    protected final String tag = getClass().getSimpleName();

    private Class<T> type;

    @Override
    public void onNext(Object o) {
        // Upstream items must be Strings, or this cast fails.
        String result = (String) o;
        handleResponse(result);
    }

    /**
     * 获取泛型T的实际类型
     *
     * @return T所在的类型
     */
    public Class<T> getEntityClass() {
        if (type == null) {
            // This works only when the concrete class directly extends its parent with a concrete
            // type argument. For example, for an anonymous OnLoadedListener<UserBean>, the
            // superclass is OnLoadedListener<UserBean> and index 0 yields UserBean. The result is
            // cached in type.
            ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
            type = (Class<T>) parameterizedType.getActualTypeArguments()[0];
        }
        return type;
    }

    @Override
    public void onCompleted() {
        LogUtil.info(tag, "========onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.info(tag, "========onError:" + e.getMessage());
        onFailure(new Throwable("网络开小差"));
    }

    /**
     * 处理返回的结果
     *
     * @param response                  结果
     */
    public void handleResponse(String response) {
        LogUtil.info(tag, "========onNext:" + response);
        T instance = JsonUtil.fromJson(getEntityClass(), response);
        onSuccess(instance);
    }

}
