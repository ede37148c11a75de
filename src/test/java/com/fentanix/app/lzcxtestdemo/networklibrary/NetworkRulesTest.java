/*
 * Pins the network layer's rules: which requests carry the saved token header, and how RxObserver
 * turns each kind of failure into a code and message and when it toasts. It also checks how
 * ApiHelper.checkApiResult separates successful replies from failed ones. The header test runs its
 * own JDK HttpServer on a free loopback port and records each request's headers. The token is
 * shared through SPUtils under the key TOKEN.
 */
package com.fentanix.app.lzcxtestdemo.networklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.fentanix.app.lzcxtestdemo.AppTestBase;
import com.fentanix.app.lzcxtestdemo.MainActivity;
import com.fentanix.app.lzcxtestdemo.data.MBaseModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

/** The network layer's rules. */
public class NetworkRulesTest extends AppTestBase {

    @Test
    public void appCallsCarryTheSavedTokenAndNotappCallsGoWithoutIt() throws Exception {
        List<Headers> seen = new ArrayList<>();
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same success reply with an empty data list, and each request's
        // headers are kept in arrival order.
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders());
            byte[] body = "{\"success\":true,\"data\":[]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            MyApiServer direct = WrapperRetrofit.getInstacne().create(MyApiServer.class, host);
            // The token is saved after the service is built and still arrives with the first
            // request, so it is read when each request is made.
            SPUtils.getInstance().put("TOKEN", "t-1");
            direct.getCityList().blockingFirst();
            // getUrlinfo takes a full URL; this request must reach the server with neither a token
            // nor a notapp header.
            direct.getUrlinfo(host + "page").blockingFirst();
        } finally {
            server.stop(0);
        }
        // The calls block one after another, so seen[0] is the city list request and seen[1] the
        // page request.
        assertEquals("t-1", seen.get(0).getFirst("token"));
        assertNull(seen.get(1).getFirst("token"));
        assertNull(seen.get(1).getFirst("notapp"));
    }

    @Test
    public void aRefusedTokenFailsTheCityList() throws Exception {
        SPUtils.getInstance().put("TOKEN", "stale");
        launch(MainActivity.class, new Intent());
        // A stale token makes the city list request fail: the failure toast appears and fromCityId
        // stays 0.
        waitUntil(() -> "获取城市列表失败".equals(lastToast()));
        assertEquals(0, MainActivity.fromCityId);
    }

    @Test
    public void errorsBecomeCodesAndMessages() {
        List<String> got = new ArrayList<>();
        // Only the two-string onError is overridden, so each onError(Throwable) below goes through
        // the observer's own mapping.
        RxObserver<Object> observer = new RxObserver<Object>() {
            @Override
            public void onError(String code, String msg) {
                got.add(code + " " + msg);
            }
        };
        observer.onError(new SocketTimeoutException());
        observer.onError(new ConnectException());
        observer.onError(new SocketException());
        observer.onError(new UnknownHostException());
        observer.onError(new SSLHandshakeException("x"));
        observer.onError(new MHttpException("0200003", "订单不存在"));
        observer.onError(new HttpException(Response.error(403, ResponseBody.create(null, ""))));
        observer.onError(new HttpException(Response.error(503, ResponseBody.create(null, ""))));
        observer.onError(new IllegalStateException("boom"));
        // ConnectException is a subclass of SocketException yet maps to 222, not 333, so the more
        // specific type is matched first. A server error keeps its own code and text, an HTTP
        // error uses its status with fixed text, and anything else gives -1 and the exception
        // message.
        assertEquals(List.of("111 请求超时", "222 网络连接超时", "333 网络异常,请稍后再试;", "444 请检查网络", "555 安全证书不正常",
                "0200003 订单不存在", "403 禁止访问", "503 网络繁忙，请稍后重试！", "-1 boom"), got);
    }

    @Test
    public void serverErrorsAreToastedExceptTheSilentCode() {
        // The default observer toasts a server error's message, except for code 0109000, which
        // stays silent.
        new RxObserver<>().onError(new MHttpException("0109000", "静默"));
        assertNull(lastToast());
        new RxObserver<>().onError(new MHttpException("0200003", "订单不存在"));
        assertEquals("订单不存在", lastToast());
    }

    @Test
    public void checkApiResultPassesSuccessAndTurnsFailureIntoMHttpException() {
        Gson gson = new Gson();
        MBaseModel ok = gson.fromJson("{\"success\":true,\"code\":\"0\"}", MBaseModel.class);
        // A success passes through as the same instance, inside a wrapper read with get(); a
        // failure becomes an MHttpException carrying the body's code and message.
        assertSame(ok, Observable.just(ok).compose(ApiHelper.checkApiResult()).blockingFirst().get());
        MBaseModel refused = gson.fromJson("{\"success\":false,\"code\":\"0108002\",\"message\":\"token无效\"}", MBaseModel.class);
        Observable.just(refused).compose(ApiHelper.checkApiResult()).test()
                .assertError(e -> e instanceof MHttpException && ((MHttpException) e).getCode().equals("0108002")
                        && ((MHttpException) e).getErrorMsg().equals("token无效"));
    }
}
