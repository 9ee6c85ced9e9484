// Stand-in for google-http-client's Transport type as MultiTypeCallback names it: a type only.
package http;

public abstract class Transport {
}
