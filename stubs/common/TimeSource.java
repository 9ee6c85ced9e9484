// Stand-in for an R8-renamed clock interface of a library internal: only the member CompatUtils implements.
package common;

public interface TimeSource {
    long currentTime();
}
