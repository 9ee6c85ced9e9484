// Stand-in for an R8-renamed result holder of a library internal: CompatUtils only creates it.
package common;

public class ResultHolder {
}
