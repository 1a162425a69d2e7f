/*
 * Build constants for a release build with debug off, plus the version code and version name.
 */
package unnamed;

public final class AppConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String DEBUG_PACKAGE_NAME = "com.xiang.yun.support.debug";
    public static final int VERSION_CODE = 30040;
    public static final String VERSION_NAME = "3.0.4.0";
}
