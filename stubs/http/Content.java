// Stand-in for google-http-client's Content type as MultiTypeCallback names it: a type only.
package http;

public interface Content {
}
