/*
 * Sends the app's HTTP requests through one Retrofit service and returns each response body as an
 * RxJava Observable of String. Callers pass a DomainConfig to setDomainConfig and then call
 * buildService, because buildService reads baseUrl and every request path reads the config and the
 * built service. Each request builds its parameters with ParamUtil, encrypts them through
 * ParamCipher, and defers the network call until subscription. At that point it checks for a
 * server id, may swap in a reserve domain and turns responses with an expired token into errors.
 * The nested DomainConfig holds the primary and reserve domains, the reserve switch, app key,
 * token and package name that these paths share.
 */
package com.base.device;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.base.BaseApp;
import com.base.bean.APIBean;
import com.base.bean.SimpleBean;
import com.base.config.AppConfig;
import com.base.enumerate.AESEnum;
import com.base.enumerate.APIReqTipEnum;
import com.base.exception.NoServerIdException;
import com.base.exception.TokenExpiresException;
import com.base.interfaces.IBasePresenter;
import com.base.ssl.SslConfig;
import com.base.request.APIService;
import com.base.request.ReserveLogFunc;
import com.base.request.ReserveRetryFunc;
import com.base.request.json.GsonConverterFactory;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ParamUtil;
import com.base.util.SchedulerUtil;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ApiClient {
    /**
     * Created lazily by getInstance. ImageLoader and ParamCipher also reach the shared
     * DomainConfig through it.
     */
    private static ApiClient instance;
    private final String tag = getClass().getSimpleName();
    /**
     * Set by buildService. Every request method dereferences it inside its deferred call, so the
     * service must be built before any returned Observable is subscribed.
     */
    private APIService apiService;
    /**
     * Read by buildService, the request methods and encryptParams. getReserveDomainUrl also
     * overwrites its primary domains in place, so the change is seen by every later request and by
     * anyone holding this object.
     */
    private DomainConfig domainConfig;

    private ApiClient() {
    }

    /**
     * Returns this so it can be chained, as in
     * getInstance().setDomainConfig(config).buildService(). The object is kept by reference.
     */
    public ApiClient setDomainConfig(DomainConfig domainConfig) {
        this.domainConfig = domainConfig;
        return this;
    }

    public DomainConfig getDomainConfig() {
        return domainConfig;
    }

    /**
     * Must run after setDomainConfig, since it reads domainConfig.baseUrl. Calling it again
     * replaces apiService with one built from the config as it is at that moment.
     */
    public ApiClient buildService() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Prints a blank line before each request start line and after each response end
                // line, so each exchange stands apart in the log.
                if (message.startsWith("--> GET") || message.startsWith("--> POST")) {
                    LogUtil.info("okHttp ", "  ");
                }
                Log.i("okHttp ", message);
                if (message.startsWith("<-- END HTTP")) {
                    LogUtil.info("okHttp ", "  ");
                }
            }
        });
        // The app's debuggable flag selects the setup: debuggable builds log full bodies and add
        // the Chuck inspector, other builds log nothing.
        boolean debuggable = (BaseApp.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Every connection of this client takes its TLS sockets from SslConfig's default factory.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .sslSocketFactory(SslConfig.createDefaultSocketFactory());
        if (debuggable) {
            builder.addInterceptor(new ChuckInterceptor(BaseApp.context));
        }
        // When Chuck is added it runs before the logging interceptor, because OkHttp application
        // interceptors run in the order they are added. One AppConfig.timeoutSeconds value bounds
        // connect, read and write.
        OkHttpClient okClient = builder
                .addInterceptor(logging)
                .retryOnConnectionFailure(true)
                .connectTimeout(AppConfig.timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(AppConfig.timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(AppConfig.timeoutSeconds, TimeUnit.SECONDS)
                .build();
        // Responses are converted by the project's Gson converter, and calls are wrapped as RxJava
        // Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(domainConfig.baseUrl)
                .addConverterFactory(new GsonConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okClient)
                .build();
        apiService = retrofit.create(APIService.class);
        return this;
    }

    /**
     * Double-checked creation under the class lock, so one ApiClient is built. The caller still
     * has to set the config and build the service.
     */
    public static ApiClient getInstance() {
        if (null == instance) {
            synchronized (ApiClient.class) {
                if (null == instance) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Passes no presenter, so no loading indicator is shown.
     */
    public Observable<String> request(APIBean apiBean) {
        return requestWithPresenter(apiBean, null);
    }

    /**
     * Passes APIReqTipEnum.NONE, which makes requestEncrypted fall back to the presenter's own
     * loading settings.
     */
    public Observable<String> requestWithPresenter(APIBean apiBean, IBasePresenter iBasePresenter) {
        return requestUrl(apiBean.getUrl(), apiBean.getMap(), iBasePresenter, APIReqTipEnum.NONE);
    }

    public Observable<String> requestWithTip(APIBean apiBean, IBasePresenter iBasePresenter, APIReqTipEnum apiReqTipEnum) {
        return requestUrl(apiBean.getUrl(), apiBean.getMap(), iBasePresenter, apiReqTipEnum);
    }

    /**
     * Uses the AESEnum.API key and IV for all encryption.
     */
    public Observable<String> requestUrl(String url, HashMap<String, String> map, IBasePresenter iBasePresenter, APIReqTipEnum apiReqTipEnum) {
        return requestEncrypted(url, map, AESEnum.API, iBasePresenter, apiReqTipEnum);
    }

    /**
     * The loading UI is triggered synchronously at call time, and the parameters are built and
     * encrypted once here. The network work runs only when the returned Observable is subscribed,
     * on the schedulers from SchedulerUtil.
     */
    public Observable<String> requestEncrypted(final String url, final HashMap<String, String> map, final AESEnum aesEnum, IBasePresenter iBasePresenter, APIReqTipEnum apiReqTipEnum) {
        LogUtil.info(tag, "reserve url:" + url);
        if (null != iBasePresenter) {
            // An explicit tip takes precedence over the page's settings: LOADING shows the
            // indicator, and any other non-NONE value shows nothing.
            if (apiReqTipEnum != APIReqTipEnum.NONE) {
                //按设置显示加载动画
                if (apiReqTipEnum == APIReqTipEnum.LOADING) {
                    iBasePresenter.showLoading();
                }
            } else {
                //使用页面原本的加载配置
                if (APIReqTipEnum.LOADING == iBasePresenter.getReqTip() && iBasePresenter.isAutoLoading()) {
                    // Clearing autoLoading means the page's automatic indicator appears only for
                    // the first request that uses it. Later NONE requests from the same presenter
                    // stay silent until the flag is set again.
                    iBasePresenter.showLoading();
                    iBasePresenter.setAutoLoading(false);
                }
            }
        }
        // buildParams and encryptParams run before subscription, so every retry resends the same
        // encrypted map. Only server_id and token are refreshed on each attempt, by encryptParams
        // inside the deferred block.
        final HashMap<String, String> oldMap = ParamUtil.buildParams(map);
        final HashMap<String, String> encryMap = ParamCipher.getInstance().encryptParams(oldMap, aesEnum);
        // Wrapping the call in just(null).flatMap delays every check and the request until
        // subscription. It also lets the outer ReserveRetryFunc resubscribe and rerun the whole
        // block, including the server-id check and the domain choice.
        return Observable.just((Object) null)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        LogUtil.info(tag, "reserve service_id:" + url);
                        // Without a server id nothing is sent. The stream errors with
                        // NoServerIdException, which then passes through the outer retryWhen.
                        if (TextUtils.isEmpty(DeviceIdManager.getInstance().getServerId())) {
                            LogUtil.info(tag, "reserve not service id");
                            return Observable.error(new NoServerIdException());
                        }
                        LogUtil.info(tag, "reserve open:" + domainConfig.reserveEnabled);
                        // With reserve enabled, each response is checked for token expiry. With it
                        // disabled, there is no token check; errors are logged and passed to a
                        // retryWhen using ReserveLogFunc.
                        if (domainConfig.reserveEnabled) {
                            LogUtil.info(tag, "reserve open true");
                            String newUrl = url;
                            // When canUseReserveDomain returns false, the original url is used
                            // unchanged.
                            if (canUseReserveDomain(url)) {
                                newUrl = getReserveDomainUrl(url);
                            }
                            LogUtil.info(tag, "reserve new_url:" + newUrl);
                            // encryptParams is called inside the deferred block, so each attempt
                            // writes the current server id and token into the shared encryMap.
                            return apiService.postForm(newUrl, encryptParams(encryMap, aesEnum))
                                    .flatMap(new Func1<String, Observable<String>>() {
                                        @Override
                                        public Observable<String> call(String s) {
                                            // A body that isTokenValid rejects becomes a
                                            // TokenExpiresException error instead of a normal
                                            // value.
                                            if (isTokenValid(s)) {
                                                LogUtil.info(tag, "reserve token valid");
                                                return Observable.just(s);
                                            } else {
                                                LogUtil.info(tag, "reserve token invalid");
                                                return Observable.error(new TokenExpiresException());
                                            }
                                        }
                                    });
                        } else {
                            LogUtil.info(tag, "reserve open false");
                            return apiService.postForm(url, encryptParams(encryMap, aesEnum))
                                    .doOnError(new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            LogUtil.info(tag, "reserve onError:" + throwable.getMessage());
                                        }
                                    }).retryWhen(new ReserveLogFunc());
                        }
                    }
                })
                .retryWhen(new ReserveRetryFunc(apiService))
                .compose(SchedulerUtil.applySchedulers());
    }

    public Observable<String> uploadImages(APIBean apiBean) {
        return uploadImageList(apiBean.getUrl(), apiBean.getMap(), apiBean.getList());
    }

    public Observable<String> uploadImageList(String url, HashMap<String, String> map, List<String> list) {
        return uploadImageListEncrypted(url, map, list, AESEnum.API);
    }

    /**
     * Follows the same flow as requestEncrypted but sends multipart form data with the image
     * files, and never shows a loading indicator.
     */
    public Observable<String> uploadImageListEncrypted(final String url, final HashMap<String, String> map, final List<String> list, final AESEnum aesEnum) {
        final HashMap<String, String> oldMap = ParamUtil.buildParams(map);
        final HashMap<String, String> encryMap = ParamCipher.getInstance().encryptParams(oldMap, aesEnum);

        // Each encrypted string value becomes a text/plain part. The image parts are added
        // afterwards, so their contents are not encrypted.
        final HashMap<String, RequestBody> bodyList = toRequestBodies(encryMap);
        // A null or empty list sends only the text parts.
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String imgPath = list.get(i);
                File file = new File(imgPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                bodyList.put("file_" + i + "\"; filename=\"" + file.getName() + "\"", requestFile);
            }
        }
        // The file bodies are created once, before subscription, and reused on every retry.
        return Observable.just((Object) null)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        if (TextUtils.isEmpty(DeviceIdManager.getInstance().getServerId())) {
                            LogUtil.info(tag, "not service id");
                            return Observable.error(new NoServerIdException());
                        }
                        if (domainConfig.reserveEnabled) {
                            String newUrl = url;
                            if (canUseReserveDomain(url)) {
                                newUrl = getReserveDomainUrl(url);
                            }
                            LogUtil.info(tag, "new_url:" + newUrl);

                            // encryptBodyParams replaces the server_id and token parts with
                            // freshly encrypted values on each attempt.
                            return apiService.postMultipart(newUrl, encryptBodyParams(bodyList, aesEnum))
                                    .flatMap(new Func1<String, Observable<String>>() {
                                        @Override
                                        public Observable<String> call(String s) {
                                            if (isTokenValid(s)) {
                                                LogUtil.info(tag, "token valid");
                                                return Observable.just(s);
                                            } else {
                                                LogUtil.info(tag, "token invalid");
                                                return Observable.error(new TokenExpiresException());
                                            }
                                        }
                                    });
                        } else {
                            // With reserve disabled there is no token check, and errors go
                            // straight to ReserveLogFunc without a logging step.
                            return apiService.postMultipart(url, encryptBodyParams(bodyList, aesEnum)).retryWhen(new ReserveLogFunc());
                        }
                    }
                })
                .retryWhen(new ReserveRetryFunc(apiService))
                .compose(SchedulerUtil.applySchedulers());
    }

    public Observable<String> uploadLogFile(APIBean apiBean) {
        return uploadFile(apiBean.getUrl(), apiBean.getMap(), apiBean.getLog_path());
    }

    public Observable<String> uploadFile(String url, HashMap<String, String> map, String path) {
        return uploadFileEncrypted(url, map, path, AESEnum.API);
    }

    public Observable<String> uploadFileEncrypted(final String url, final HashMap<String, String> map, String path, final AESEnum aesEnum) {
        final HashMap<String, String> oldMap = ParamUtil.buildParams(map);
        final HashMap<String, String> encryMap = ParamCipher.getInstance().encryptParams(oldMap, aesEnum);

        final HashMap<String, RequestBody> bodyList = toRequestBodies(encryMap);
        LogUtil.info(tag, "path:" + path + ",url:" + url);
        // path must be non-null, because new File throws on null. An unreadable file only fails
        // when OkHttp writes the body.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        // For path /logs/app.log the key is attach"; filename="app.log".
        bodyList.put("attach" + "\"; filename=\"" + file.getName() + "\"", requestFile);
        return Observable.just((Object) null)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        if (TextUtils.isEmpty(DeviceIdManager.getInstance().getServerId())) {
                            LogUtil.info(tag, "not service id");
                            return Observable.error(new NoServerIdException());
                        }
                        if (domainConfig.reserveEnabled) {
                            String newUrl = url;
                            if (canUseReserveDomain(url)) {
                                newUrl = getReserveDomainUrl(url);
                            }
                            LogUtil.info(tag, "new_url:" + newUrl);

                            return apiService.postMultipart(newUrl, encryptBodyParams(bodyList, aesEnum))
                                    .flatMap(new Func1<String, Observable<String>>() {
                                        @Override
                                        public Observable<String> call(String s) {
                                            if (isTokenValid(s)) {
                                                LogUtil.info(tag, "token valid");
                                                return Observable.just(s);
                                            } else {
                                                LogUtil.info(tag, "token invalid");
                                                return Observable.error(new TokenExpiresException());
                                            }
                                        }
                                    });
                        } else {
                            return apiService.postMultipart(url, encryptBodyParams(bodyList, aesEnum)).retryWhen(new ReserveLogFunc());
                        }
                    }
                })
                .retryWhen(new ReserveRetryFunc(apiService))
                .compose(SchedulerUtil.applySchedulers());
    }

    /**
     * 不做加密
     */
    public Observable<String> requestPlain(final String url, final HashMap<String, String> map) {
        // The map skips ParamUtil.buildParams and ParamCipher.encryptParams, so values go out as
        // given and no v entry is added. The caller's map is still modified when it contains
        // server_id or token.
        LogUtil.info(tag, "url:" + url);
        return Observable.just((Object) null)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        if (TextUtils.isEmpty(DeviceIdManager.getInstance().getServerId())) {
                            LogUtil.info(tag, "not service id");
                            return Observable.error(new NoServerIdException());
                        }
                        // Same reserve and token rules as requestEncrypted, but the request is a
                        // GET with the map sent as query parameters.
                        if (domainConfig.reserveEnabled) {
                            String newUrl = url;
                            if (canUseReserveDomain(url)) {
                                newUrl = getReserveDomainUrl(url);
                            }
                            // AESEnum.NONE makes ParamCipher.encrypt return its input, so
                            // server_id and token are filled with the raw current values.
                            return apiService.getWithQuery(newUrl, encryptParams(map, AESEnum.NONE))
                                    .flatMap(new Func1<String, Observable<String>>() {
                                        @Override
                                        public Observable<String> call(String s) {
                                            if (isTokenValid(s)) {
                                                LogUtil.info(tag, "token valid");
                                                return Observable.just(s);
                                            } else {
                                                LogUtil.info(tag, "token invalid");
                                                return Observable.error(new TokenExpiresException());
                                            }
                                        }
                                    });

                        } else {
                            return apiService.getWithQuery(url, encryptParams(map, AESEnum.NONE))
                                    .doOnError(new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            LogUtil.info(tag, "reserve onError:" + throwable.getMessage());
                                        }
                                    }).retryWhen(new ReserveLogFunc());
                        }
                    }
                })
                .retryWhen(new ReserveRetryFunc(apiService))
                .compose(SchedulerUtil.applySchedulers());
    }

    /**
     * Logs the url together with baseUrl and returns false for every input, so callers keep their
     * url.
     */
    public boolean canUseReserveDomain(String url) {
        String domainA = domainConfig.baseUrl;
        String domainB = domainConfig.baseUrl;
        String domainC = domainConfig.baseUrl;
        LogUtil.info(tag, "ableOpenReserveDomain url:" + url + ",domain:" + domainA);
        return false;
    }

    /**
     * 替换备用域名
     */
    public String getReserveDomainUrl(String url) {
        // Matches the url against the primary, B and C domains in that order and swaps in the
        // matching reserve domain. A url that matches none of them is returned unchanged.
        String domainA = domainConfig.baseUrl;
        String reserveDomainA = domainConfig.reserveBaseUrl;
        String domainB = domainConfig.domainB;
        String reserveDomainB = domainConfig.reserveDomainB;
        String domainC = domainConfig.domainC;
        String reserveDomainC = domainConfig.reserveDomainC;
        LogUtil.info(tag, "getReserveDomainUrl url:" + url + ",domain:" + domainA + ",reserve:" + reserveDomainA);
        if (url.startsWith(domainA)) {
            // String.replace swaps every occurrence, not just the prefix. With baseUrl A/ and
            // reserve R/, A/user becomes R/user. The config is then updated so later calls treat
            // R/ as the primary domain.
            url = url.replace(domainA, reserveDomainA);
            //将备用域名替换到主域名
            domainConfig.baseUrl = reserveDomainA;
        } else if (url.startsWith(domainB)) {
            // Checked only when the url does not start with baseUrl.
            url = url.replace(domainB, reserveDomainB);
            //将备用域名替换到主域名
            domainConfig.domainB = reserveDomainB;
        } else if (url.startsWith(domainC)) {
            url = url.replace(domainC, reserveDomainC);
            //将备用域名替换到主域名
            domainConfig.domainC = reserveDomainC;
        }
        return url;
    }

    /**
     * An empty body, or one that does not parse to a SimpleBean, counts as valid. Only a parsed
     * error_code of -3 marks the response as invalid.
     */
    public boolean isTokenValid(String json) {
        if (TextUtils.isEmpty(json)) {
            return true;
        }
        SimpleBean bean = JsonUtil.fromJson(SimpleBean.class, json);
        if (null == bean) {
            return true;
        }
        return bean.getError_code() != -3;
    }

    /**
     * Changes the given map in place and returns it. Only keys already present are overwritten, so
     * a map without server_id or token gains neither.
     */
    public HashMap<String, String> encryptParams(HashMap<String, String> map, AESEnum aesEnum) {
        if (map.containsKey("server_id")) {
            //setServer_id
            String serverId = DeviceIdManager.getInstance().getServerId();
            serverId = ParamCipher.getInstance().encrypt(serverId, aesEnum);
            map.put("server_id", serverId);
        }
        if (map.containsKey("token")) {
            // The token is read from domainConfig at call time, so a setToken made after the
            // request was built still applies on the next attempt.
            String token = domainConfig.getToken();
            token = ParamCipher.getInstance().encrypt(token, aesEnum);
            map.put("token", token);
        }
        return map;
    }

    /**
     * Multipart counterpart of encryptParams: the same two keys are replaced, but with new
     * text/plain parts.
     */
    public HashMap<String, RequestBody> encryptBodyParams(HashMap<String, RequestBody> map, AESEnum aesEnum) {
        if (map.containsKey("server_id")) {
            //setServer_id
            String serverId = DeviceIdManager.getInstance().getServerId();
            serverId = ParamCipher.getInstance().encrypt(serverId, aesEnum);
            map.put("server_id", toRequestBody(serverId));
        }
        if (map.containsKey("token")) {
            String token = domainConfig.getToken();
            token = ParamCipher.getInstance().encrypt(token, aesEnum);
            map.put("token", toRequestBody(token));
        }
        return map;
    }

    /**
     * Copies into a new map and leaves the string map untouched.
     */
    public HashMap<String, RequestBody> toRequestBodies(HashMap<String, String> map) {
        HashMap<String, RequestBody> bodies = new HashMap<>();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            bodies.put((String) entry.getKey(), toRequestBody((String) entry.getValue()));
        }
        return bodies;
    }

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Mutable holder for the domain and credential settings. Its setters return this so calls can
     * be chained.
     */
    public static class DomainConfig {
        /**
         * Primary domain, also used as the Retrofit base url in buildService. It is replaced by
         * reserveBaseUrl when getReserveDomainUrl rewrites a url that starts with it.
         */
        private String baseUrl;
        private String reserveBaseUrl;
        private String domainB;
        private String reserveDomainB;
        private String domainC;
        private String reserveDomainC;

        /**
         * Selects, in every request method, between the token-checking path and the ReserveLogFunc
         * path.
         */
        private boolean reserveEnabled;
        /**
         * Sent as the v parameter by ParamCipher.encryptParams.
         */
        private String appKey;

        /**
         * Read by encryptParams and encryptBodyParams to fill the token field.
         */
        private String token;
        private String packageName;

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getDomainB() {
            return domainB;
        }

        public String getDomainC() {
            return domainC;
        }

        public String getReserveBaseUrl() {
            return reserveBaseUrl;
        }

        public String getReserveDomainB() {
            return reserveDomainB;
        }

        public String getReserveDomainC() {
            return reserveDomainC;
        }

        public boolean isReserveEnabled() {
            return reserveEnabled;
        }

        public String getAppKey() {
            return appKey;
        }

        public DomainConfig setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public DomainConfig setReserveBaseUrl(String reserveBaseUrl) {
            this.reserveBaseUrl = reserveBaseUrl;
            return this;
        }

        public DomainConfig setReserveEnabled(boolean reserveEnabled) {
            this.reserveEnabled = reserveEnabled;
            return this;
        }

        public DomainConfig setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public DomainConfig setDomainB(String domainB) {
            this.domainB = domainB;
            return this;
        }

        public DomainConfig setDomainC(String domainC) {
            this.domainC = domainC;
            return this;
        }

        public DomainConfig setReserveDomainB(String reserveDomainB) {
            this.reserveDomainB = reserveDomainB;
            return this;
        }

        public DomainConfig setReserveDomainC(String reserveDomainC) {
            this.reserveDomainC = reserveDomainC;
            return this;
        }

        public String getToken() {
            return token;
        }

        public String getPackageName() {
            return packageName;
        }

        public DomainConfig setToken(String token) {
            this.token = token;
            return this;
        }

        public DomainConfig setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Returns a new empty config, not a copy of this one.
         */
        public DomainConfig newConfig() {
            return new DomainConfig();
        }

    }

}
