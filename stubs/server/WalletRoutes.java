package server;

/**
 * Stand-in for the app's backend (no address known, not to be had): the wallet paths.
 */
public class WalletRoutes implements Routes {

    @Override
    public String[] paths() {
        return new String[]{"balance"};
    }

    @Override
    public Object answer(String path, Call call) {
        State s = call.state;
        State.User u = call.user();
        switch (path) {
            case "balance":
                // WalletBalanceModel: balance, usable coupons, points
                return Json.obj("balance", String.format("%.2f", u.balance),
                        "couponCount", String.valueOf(s.usableCoupons(u).size()), "score", String.valueOf(u.points));
            default:
                throw new IllegalArgumentException(path);
        }
    }
}
