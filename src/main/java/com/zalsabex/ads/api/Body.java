/*
 * Typed payload of an API reply; any responseCode other than 200, including an unset 0, counts as
 * an error.
 */
package com.zalsabex.ads.api;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter(AccessLevel.PROTECTED)
@EqualsAndHashCode
@ToString
public class Body<T> {

    private int responseCode;
    private String message;
    private T data;

    public boolean isError() {
        return responseCode != 200;
    }
}
