package server;

/**
 * Stand-in for the app's backend (no address known, not to be had): the paths of one area (one
 * file per area). BackendServer registers each with one line.
 */
public interface Routes {

    /** The paths answered, without a leading "/"; a last segment "*" takes one path parameter. */
    String[] paths();

    /**
     * The reply's data for path (as listed in paths()), put into the envelope with errcode 0; or a
     * Call.Raw for images, pages and files. Throw Json.Fail for an error code.
     */
    Object answer(String path, Call call) throws Exception;
}
