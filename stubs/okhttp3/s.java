// Stand-in for the obfuscated response wrapper of the OkHttpUtils library (an obfuscated build that
// no registry serves): what a com.lzy.okhttputils.a.b callback receives about the answer.
package okhttp3;

public class s {

    private final int code;

    public s(Response response) {
        this.code = response.code();
    }

    /** The HTTP status code of the answer. */
    public int code() {
        return code;
    }
}
