// Stand-in for an obfuscated play-services-base internal (not served): only the members the internal pieces use.
package e6;

public class b_2 {
}
