package service.connection.data;

// Base of the client's queued callbacks (R8-merged internal).
public abstract class CallbackBase {
}
