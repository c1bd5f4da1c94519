// Stand-in for the protector runtime that binds native method bodies: there are none to bind
// here, so it does nothing.
package np.dcc.protect;

public final class EntryPoint {
    private EntryPoint() {
    }

    public static void stub(int n) {
    }
}
