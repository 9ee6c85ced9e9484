// Stand-in for play-services-base's Api descriptor (not served): only its options interface ApiKey implements.
package api;

public final class ApiDescriptor {
    public interface Options {
    }
}
