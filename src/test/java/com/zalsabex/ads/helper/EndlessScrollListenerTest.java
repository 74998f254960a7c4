/*
 * Tests EndlessScrollListener through fakes. The layout manager reports the item count and first
 * visible position from two fields, the list always reports 10 children, and onLoadMore records
 * each requested page. scrollTo sets both fields and then fires one downward scroll of 10 pixels,
 * so each step hands the listener a new snapshot.
 */
package com.zalsabex.ads.helper;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {

    private int total;
    private int first;
    private final List<Integer> loaded = new ArrayList<>();

    private final LinearLayoutManager layoutManager = new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
        @Override
        public int getItemCount() {
            return total;
        }

        @Override
        public int findFirstVisibleItemPosition() {
            return first;
        }
    };

    private final RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication()) {
        @Override
        public int getChildCount() {
            // A fixed count of 10 visible children means only total and first change between
            // steps.
            return 10;
        }
    };

    private final EndlessScrollListener listener = new EndlessScrollListener(layoutManager) {
        @Override
        public void onLoadMore(int page) {
            loaded.add(page);
        }
    };

    private void scrollTo(int itemCount, int firstVisible) {
        total = itemCount;
        first = firstVisible;
        listener.onScrolled(list, 0, 10);
    }

    @Test
    public void loadsTheNextPageNearTheEndOnceEachUntilTheLastPage() {
        scrollTo(20, 5);
        assertEquals("no last page known yet", "[]", loaded.toString());

        listener.setLastPage(3);
        // Rows 5 to 14 of 20 are visible, which is near enough to the end to request page 2.
        scrollTo(20, 5);
        assertEquals("[2]", loaded.toString());
        scrollTo(20, 8);
        assertEquals("not again while page 2 loads", "[2]", loaded.toString());

        // At 40 items, rows 10 to 19 are far from the end. Rows 25 to 34 are near it again, so
        // page 3 is requested.
        scrollTo(40, 10);
        assertEquals("far from the end", "[2]", loaded.toString());
        scrollTo(40, 25);
        assertEquals("[2, 3]", loaded.toString());

        scrollTo(60, 45);
        assertEquals("page 3 is the last", "[2, 3]", loaded.toString());
    }
}
