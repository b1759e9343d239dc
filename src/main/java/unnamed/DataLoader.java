package unnamed;

/**
 * Created by MN_CallerActivity; the number data itself is read from the assets there.
 */
public class DataLoader {
}
