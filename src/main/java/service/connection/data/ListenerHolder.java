/*
 * Base for a listener registered with a BaseClient, with subclasses supplying the notifications.
 * unregister first clears the listener under this holder's lock, then removes the holder from the
 * client's listenerHolders while holding that list's lock.
 */
package service.connection.data;

public abstract class ListenerHolder<TListener> {
    public final BaseClient client;
    public boolean cancelled;
    public TListener listener;

    public ListenerHolder(BaseClient client, Boolean listener) {
        this.client = client;
        this.listener = (TListener) listener;
        this.cancelled = false;
    }

    public final void clearListener() {
        synchronized (this) {
            this.listener = null;
        }
    }

    public final void unregister() {
        clearListener();
        synchronized (this.client.listenerHolders) {
            this.client.listenerHolders.remove(this);
        }
    }

    public abstract void notifyFailure();

    public abstract void notifyListener();
}
