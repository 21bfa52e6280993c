package worksource;

import android.os.WorkSource;

import java.lang.reflect.Method;

/**
 * Stand-in for a Play services internal that ParcelableLocationRequest's unreached client branch
 * reads: WorkSource's hidden add methods, looked up by reflection (null where the platform has none).
 */
public final class WorkSourceUtil {
    public static final Method addUidMethod = find(int.class);
    public static final Method addUidAndNameMethod = find(int.class, String.class);

    private WorkSourceUtil() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            return WorkSource.class.getMethod("add", parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
