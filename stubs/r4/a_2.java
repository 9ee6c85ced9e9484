// Stand-in for an obfuscated Firebase cloud-messaging IPC internal (not served): only the members app/dispatch2 uses.
package r4;

public final class a_2 implements Runnable {
    public a_2(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
