// Stand-in for an obfuscated event-callback interface (library not served): a type only.
package events;

public interface EventCallback {
}
