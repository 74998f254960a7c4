/*
 * Checks EventLocker's queueing. With no lock held, a runnable runs at once. While locks are held,
 * runnables wait until every lock name is released, then run once, in the order given. Runnables
 * given the same id replace each other, so only the latest one runs.
 */
package dallador.android.library.concurrent;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventLockerTest {

    private final List<String> ran = new ArrayList<>();

    @Test
    public void runsAtOnceWhenNothingIsLocked() {
        EventLocker locker = new EventLocker();
        locker.run(() -> ran.add("now"));
        assertEquals("[now]", ran.toString());
    }

    @Test
    public void keepsRunnablesUntilTheLastLockOpensThenRunsThemInOrder() {
        EventLocker locker = new EventLocker("created");
        locker.lock("animation");
        locker.run(() -> ran.add("first"));
        locker.run(() -> ran.add("second"));
        // Releasing one of the two locks is not enough while animation is still held.
        locker.unlock("created");
        assertEquals("[]", ran.toString());

        locker.unlock("animation");
        assertEquals("[first, second]", ran.toString());
        locker.unlock("animation");
        assertEquals("nothing runs twice", "[first, second]", ran.toString());
    }

    @Test
    public void keepsOnlyTheLatestRunnableUnderOneId() {
        EventLocker locker = new EventLocker("created");
        locker.run("load", () -> ran.add("old load"));
        locker.run("load", () -> ran.add("new load"));
        locker.run("other", () -> ran.add("other"));
        locker.unlock("created");
        assertEquals("[new load, other]", ran.toString());
    }
}
