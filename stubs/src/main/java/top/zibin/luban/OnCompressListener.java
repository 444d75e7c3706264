// Stand-in for the Luban library (not served here): only the members this app calls.
package top.zibin.luban;

import java.io.File;

/**
 * Results of {@link Luban.Builder#launch()}, all delivered on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
