package o8;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the
 * interstitial listener (a load failed, b loaded, e closed, g opened, h show failed). */
public interface a {
    void a(q8.a error);

    void b();

    void e();

    void g();

    void h();
}
