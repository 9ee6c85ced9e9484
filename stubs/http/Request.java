// Stand-in for google-http-client's HttpRequest as MultiTypeCallback builds it (the served one can't be built outside its package).
package http;

public final class Request {
    public Url url;
    public Content content;

    public Request(Transport transport) {
    }

    public final void setMethod(String method) {
    }
}
