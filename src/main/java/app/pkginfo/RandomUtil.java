package app.pkginfo;

import java.util.Date;
import java.util.Random;

/**
 * 随机数工具类
 */
public abstract class RandomUtil {

    /**
     * One instance is shared process-wide, seeded from the clock in milliseconds when the class
     * loads.
     */
    public static final Random random = new Random(new Date().getTime());
}
