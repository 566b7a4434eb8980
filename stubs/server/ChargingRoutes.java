package server;

/**
 * Stand-in for the app's backend (no address known, not to be had): the paths of calling a vehicle, charging, orders and paying them.
 */
public class ChargingRoutes implements Routes {

    @Override
    public String[] paths() {
        return new String[]{};
    }

    @Override
    public Object answer(String path, Call call) {
        switch (path) {
            default:
                throw new IllegalArgumentException(path);
        }
    }
}
