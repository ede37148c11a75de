/*
 * Builds Retrofit service proxies that share one OkHttp configuration: 30-second timeouts, a
 * connection pool, retry on connection failure, TLS checked by the platform's default trust
 * manager, a header interceptor and full body logging, plus RxJava2 call adapters and Gson
 * conversion. The single instance comes from getInstacne, and the constructor only configures the
 * two builders. Each create call builds a fresh OkHttpClient and Retrofit from those builders.
 * create(service) uses the static baseHost, which setHost replaces for all later calls, while
 * create(service, newhost) uses the host it is given.
 */
package com.fentanix.app.lzcxtestdemo.networklibrary;

import com.fentanix.app.lzcxtestdemo.networklibrary.interceptors.HeaderInterceptor;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WrapperRetrofit {
    private static final int DEFAULT_TIMEOUT = 30;//超时时间(多少s)
    /**
     * Static, so a setHost call changes the default host for every later create(service) call.
     */
    public static String baseHost = MyConverter.mainhost;
    OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
    Retrofit.Builder builder = new Retrofit.Builder();
    /**
     * Field initializers, including trustManager declared further down, run before this body, so
     * the trust manager already exists when sslSocketFactory uses it.
     */
    private WrapperRetrofit() {
        okBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)                                // 设置连接超时
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)                                 // 设置写入超时
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)                                  // 设置读取数据超时时间
                .connectionPool(new ConnectionPool(50,                   // 设置连接池管理
                        DEFAULT_TIMEOUT,
                        TimeUnit.SECONDS))
                .retryOnConnectionFailure(true)                               //连接失败时重试
                .sslSocketFactory(new SSL(trustManager), trustManager)        //配置HTTPS
                .addInterceptor(new HeaderInterceptor())                      //设置请求头拦截器
                .addInterceptor(new HttpLoggingInterceptor(message -> {
                    AppLog.sout(message);
                }).setLevel(HttpLoggingInterceptor.Level.BODY));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * 处理https证书，交给系统默认的证书校验
     */
    final X509TrustManager trustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Each check looks up the platform trust manager anew and delegates to it, so
            // validation follows the device's installed certificate authorities.
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                // If no platform trust manager can be obtained, it reports no accepted issuers
                // instead of throwing.
                return new X509Certificate[0];
            }
        }
    };

    //获取系统默认的证书校验器
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store. The first
            // X509TrustManager found is returned, and any lookup failure surfaces as a
            // CertificateException.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    private static WrapperRetrofit mInstance = null;
    private static WrapperRetrofit mInstance2 = null;

    public static WrapperRetrofit getInstacne() {
        if (mInstance == null) {
            synchronized (WrapperRetrofit.class) {
                // Checked again inside the lock so two threads racing past the first check create
                // only one instance.
                if (mInstance == null) {
                    mInstance = new WrapperRetrofit();
                }
            }
        }
        return mInstance;
    }

    //设置当前请求的域名
    public WrapperRetrofit setHost(String host){
        baseHost = host;
        return mInstance;
    }

    public <T> T create(final Class<T> service) {
        Objects.requireNonNull(service, "需要实例化的Service 不能为空");
        if (baseHost.equals("")) {
            throw new RuntimeException("请求主机地址为空");
        }
        // Each call builds a new client from the shared okBuilder, so all services share its
        // timeouts, pool and interceptors.
        OkHttpClient okClient = okBuilder.build();
        // baseUrl is set on the shared Retrofit builder on every call, so the host used is the one
        // current at this moment; an empty host is rejected above with a RuntimeException.
        Retrofit retrofit = builder.baseUrl(baseHost)
                .client(okClient).build();
        T t = retrofit.create(service);
        return t;
    }

    //使用指定域名创建retrofit
    public <T> T create(final Class<T> service, String newhost) {
        Objects.requireNonNull(service, "需要实例化的Service 不能为空");
        if (newhost.equals("")) {
            throw new RuntimeException("请求主机地址为空");
        }
        OkHttpClient okClient = okBuilder.build();
        Retrofit retrofit = builder.baseUrl(newhost)
                .client(okClient).build();
        T t = retrofit.create(service);
        return t;
    }
}
