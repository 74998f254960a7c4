/*
 * Stand-in for an obfuscated holder of the context provider (package a.a.a) whose library is not known.
 */
package a.a.a;

public final class b {

    private static a_2 sProvider;

    private b() {
    }

    public static void a(a_2 provider) {
        sProvider = provider;
    }

    public static a_2 b() {
        return sProvider;
    }
}
