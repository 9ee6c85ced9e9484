// Stand-in for an obfuscated event-target interface (library not served): a type only.
package events;

public interface EventTarget {
}
