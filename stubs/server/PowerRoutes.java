package server;

/**
 * Stand-in for the app's backend (no address known, not to be had): the paths of supply vehicles: margin, appointments and their orders.
 */
public class PowerRoutes implements Routes {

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
