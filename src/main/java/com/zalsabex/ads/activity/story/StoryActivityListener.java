/*
 * Callbacks for moving between story pages and for removing a page by comic id.
 */
package com.zalsabex.ads.activity.story;

public interface StoryActivityListener {
    void onNextPage();
    void onPreviousPage();
    void removeItem(int comicId);
}
