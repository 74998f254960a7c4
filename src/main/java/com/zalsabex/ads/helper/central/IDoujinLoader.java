/*
 * Loader contract that passes its results as DoujinResponse to the consumer given to load.
 */
package com.zalsabex.ads.helper.central;

import java8.util.function.Consumer;

public interface IDoujinLoader<T> {

    void load(Consumer<DoujinResponse> onDataReady);
    void cancel();
    void retry();
}
