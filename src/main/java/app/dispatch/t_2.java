package app.dispatch;

// Loads the given markup into the ads engine (R8-merged ads internal); the engine is a stand-in, so nothing is loaded.
public final class t_2 implements Runnable {
    public t_2(Object engine, int kind, String markup) {
    }

    @Override
    public final void run() {
    }
}
