/*
 * Supplies a collector for the java8 stream backport that gathers elements into a concrete
 * ArrayList rather than a general List.
 */
package com.zalsabex.ads.utility;

import java.util.ArrayList;

import java8.util.function.Supplier;
import java8.util.stream.Collector;
import java8.util.stream.Collectors;

public class CollectorUtils {

    public static <T> Collector<T, ?, ArrayList<T>> toArrayList() {
        // Each call to get returns a fresh empty list, so separate collections never share one.
        return Collectors.toCollection(new Supplier<ArrayList<T>>() {
            @Override
            public ArrayList<T> get() {
                return new ArrayList<T>();
            }
        });
    }
}
