package service.connection.data;

// The Google Play services broker interface (R8-merged internal).
public interface ServiceBroker {
}
