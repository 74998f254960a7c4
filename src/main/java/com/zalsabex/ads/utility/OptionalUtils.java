/*
 * Static shortcuts that wrap a possibly-null value with Optional.ofNullable and forward it to one
 * Optional operation, so callers treat null as empty without building the Optional themselves.
 */
package com.zalsabex.ads.utility;

import java8.util.Optional;
import java8.util.function.Consumer;
import java8.util.function.Function;
import java8.util.function.Predicate;
import java8.util.function.Supplier;

public class OptionalUtils {
    /**
     * Compares the Optional wrapper with obj, not the raw value: equals("a", "a") is false,
     * equals("a", Optional.of("a")) is true, and a null value equals only an empty Optional.
     */
    public static <T> boolean equals(T value, Object obj) {
        return Optional.ofNullable(value).equals(obj);
    }

    public static <T> Optional<T> filter(T value, Predicate<? super T> predicate) {
        return Optional.ofNullable(value).filter(predicate);
    }

    /**
     * A null value and a mapper that returns an empty Optional both give an empty result.
     */
    public static <T, U> Optional<U> flatMap(T value, Function<? super T, Optional<U>> mapper) {
        return Optional.ofNullable(value).flatMap(mapper);
    }

    public static <T> void ifPresent(T value, Consumer<? super T> consumer) {
        Optional.ofNullable(value).ifPresent(consumer);
    }

    /**
     * emptyAction runs only when value is null; otherwise the consumer receives the value.
     */
    public static <T> void ifPresentOrElse(T value, Consumer<? super T> consumer, Runnable emptyAction) {
        Optional.ofNullable(value).ifPresentOrElse(consumer, emptyAction);
    }

    /**
     * If the mapper returns null, the result is empty rather than an Optional holding null.
     */
    public static <T, U> Optional<U> map(T value, Function<? super T, ? extends U> mapper) {
        return Optional.ofNullable(value).map(mapper);
    }

    public static <T> T orElse(T value, T other) {
        return Optional.ofNullable(value).orElse(other);
    }

    /**
     * The supplier is called only when value is null, whereas the orElse fallback is always
     * computed by the caller beforehand.
     */
    public static <T> T orElseGet(T value, Supplier<? extends T> other) {
        return Optional.ofNullable(value).orElseGet(other);
    }
}
