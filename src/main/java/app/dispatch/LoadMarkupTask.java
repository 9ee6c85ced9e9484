package app.dispatch;

// Loads the given markup into the ads engine (R8-merged ads internal); the engine is a stand-in, so nothing is loaded.
public final class LoadMarkupTask implements Runnable {
    /**
     * The constructor keeps none of its arguments; no field holds them.
     */
    public LoadMarkupTask(Object engine, int kind, String markup) {
    }

    @Override
    public final void run() {
    }
}
