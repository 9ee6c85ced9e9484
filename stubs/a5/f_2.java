// Stand-in for an obfuscated play-services-base internal (not served): only the members the internal pieces use.
package a5;

public class f_2 {
}
