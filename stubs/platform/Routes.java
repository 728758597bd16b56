// Part of the platform server stand-in: one group of pages, registered on the server at its start.
package platform;

public interface Routes {
    void register(PlatformServer server);
}
