/*
 * Lombok data holder for a comic's title, picture paths and interstitial unit id, with Gson
 * mapping comic_id to comicId.
 */
package com.zalsabex.ads.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class Picture {
    @SerializedName("comic_id")
    private int comicId;

    private String title;

    private List<String> path;

    private String interstitialUnitId;
}
