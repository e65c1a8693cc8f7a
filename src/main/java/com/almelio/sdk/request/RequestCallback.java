package com.almelio.sdk.request;

/**
 * Answer of an {@link ApiRequest}, delivered on the main thread. A parsed response is a success
 * whatever its code; a network or parse error is a failure carrying a code and message.
 */
public interface RequestCallback<T extends BaseResult> {

    void onRequestSuccess(T result);

    void onRequestFailure(T result);
}
