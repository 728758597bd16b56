// Part of the platform server stand-in: the pages of one part of the app (filled as its jobs are done).
package platform;

class DeviceRoutes implements Routes {
    @Override
    public void register(PlatformServer server) {
    }
}
