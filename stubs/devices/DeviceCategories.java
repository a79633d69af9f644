// Stand-in for the OMID SDK's DeviceCategory (renamed, unboxed to ordinal+1): CTV = 1, MOBILE = 2.
package devices;

public final class DeviceCategories {
    public static final int television = 1;
    public static final int mobile = 2;

    private DeviceCategories() {
    }
}
