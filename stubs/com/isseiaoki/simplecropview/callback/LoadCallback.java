// Stand-in for simplecropview's load callback (the library is not served here): the image loaded or the error.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
