// Stand-in for an obfuscated play-services-base internal (not served): only the members the internal pieces use.
package c5;

public interface h1_2 {
}
