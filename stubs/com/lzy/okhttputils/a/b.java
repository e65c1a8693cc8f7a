// Stand-in for the obfuscated string callback of the OkHttpUtils library (an obfuscated build that
// no registry serves). Both methods are called on the main thread.
package com.lzy.okhttputils.a;

import okhttp3.Call;
import okhttp3.Response;

public abstract class b {

    /** A 2xx answer, with its body read as text. */
    public abstract void a(String body, Call call, Response response);

    /**
     * A bad URL (call and response null), a network error (response null) or a non-2xx answer.
     * Does nothing unless overridden.
     */
    public void a(Call call, Response response, Exception e) {
    }
}
