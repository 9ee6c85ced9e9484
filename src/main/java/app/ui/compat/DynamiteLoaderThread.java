package app.ui.compat;

// The loader thread that CompatUtils.findDynamiteThread starts, under the name its search looks for.
final class DynamiteLoaderThread extends Thread {
    DynamiteLoaderThread(ThreadGroup group) {
        // Renaming it breaks CompatUtils.findDynamiteThread, whose search matches this exact name.
        super(group, "GmsDynamite");
    }
}
