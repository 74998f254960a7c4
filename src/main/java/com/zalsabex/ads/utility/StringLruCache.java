package com.zalsabex.ads.utility;

import com.c.a.f.f;

import java.io.UnsupportedEncodingException;

public class StringLruCache extends f<String, String> {
    public StringLruCache(long maxSize) {
        super(maxSize);
    }

    @Override
    protected long sizeOf(String key, String value) {
        try {
            return value.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException ex) {
            return super.sizeOf(key, value);
        }
    }
}
