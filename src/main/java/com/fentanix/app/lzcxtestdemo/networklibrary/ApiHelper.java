/*
 * Turns a stream of MBaseModel responses into Optional values. checkApiResult flatMaps each model.
 * A successful model goes through createHttpData, which wraps it in a one-item stream that then
 * completes. A failed model becomes an MHttpException error carrying the model's code and message,
 * which ends the stream.
 */
package com.fentanix.app.lzcxtestdemo.networklibrary;

import com.fentanix.app.lzcxtestdemo.data.MBaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class ApiHelper {

    public static ObservableTransformer<MBaseModel, Optional> checkApiResult() {
        return observable -> observable.flatMap(mBaseModel -> {
            if (mBaseModel.isSuccess()) {
                Optional optional = new Optional(mBaseModel);
                return createHttpData(optional);
            }
            return Observable.error(new MHttpException(mBaseModel.getCode(), mBaseModel.getMessage()));
        });
    }


    /**
     * 创建成功的数据
     */
    public static Observable<Optional> createHttpData(Optional data) {
        return Observable.create(emitter -> {
            emitter.onNext(data);
            emitter.onComplete();
        });
    }


}
