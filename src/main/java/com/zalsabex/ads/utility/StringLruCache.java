/*
 * An LRU cache of strings that sizes each entry by the UTF-8 byte length of its value, so maxSize
 * works as a byte budget rather than an entry count.
 */
package com.zalsabex.ads.utility;

import com.koushikdutta.async.util.LruCache;

import java.io.UnsupportedEncodingException;

public class StringLruCache extends LruCache<String, String> {
    public StringLruCache(long maxSize) {
        super(maxSize);
    }

    @Override
    protected long sizeOf(String key, String value) {
        try {
            // Keys are not counted. For example, "héllo" weighs 6 because é takes two bytes.
            return value.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException ex) {
            // Falls back to the base class sizing if the encoding lookup fails.
            return super.sizeOf(key, value);
        }
    }
}
