/*
 * Stand-in for an obfuscated context provider (package a.a.a) whose library is not known.
 */
package a.a.a;

import android.content.Context;

public interface a_2 {
    Context provide();
}
