// Stand-in for google-http-client's Url type as MultiTypeCallback names it: a type only.
package http;

public abstract class Url {
}
