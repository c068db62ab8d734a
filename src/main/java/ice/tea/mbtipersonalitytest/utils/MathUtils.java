package ice.tea.mbtipersonalitytest.utils;

import java.util.Random;

public class MathUtils {
    private static final Random random = new Random();

    /**
     * A random value from min to max, both included.
     */
    public static int getRandomInclusive(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
