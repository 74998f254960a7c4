/*
 * Maps a row of the comic table to a Lombok data class, with the path column held in img, and
 * finds comics by exact title ordered by _id.
 */
package com.zalsabex.ads.model;

import android.database.DatabaseUtils;

import java.util.List;

import dallador.android.library.database.Annotation;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Annotation.Table("comic")
public class Comic extends BaseDBTable {

    @Annotation.Id("_id")
    private int id;

    @Annotation.Field("path")
    private String img;

    @Annotation.Field
    private String title;

    @Annotation.Field
    private String language;

    /**
     * Unlike the other fields, favorite carries no column annotation.
     */
    private boolean favorite;

    public static List<Comic> findByTitle(String param) {
        // String.valueOf turns a null param into the text "null" before escaping, so a null search
        // matches that literal title.
        return newQuery().withCondition("`title` = %s", DatabaseUtils.sqlEscapeString(String.valueOf(param))).orderBy("`_id`").query(Comic.class);
    }

}
