// Stand-in for the OMID SDK's when-mapping over DeviceCategory (renamed): ordinal to branch.
package omid;

public final class DeviceCategorySwitch {
    public static final int[] ordinalMap = {1, 2};

    private DeviceCategorySwitch() {
    }
}
