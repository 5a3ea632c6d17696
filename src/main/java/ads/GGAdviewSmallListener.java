package ads;

/**
 * Load callback of a small GG native view, the same as the large one's.
 */
public class GGAdviewSmallListener extends GGAdviewListener {
}
