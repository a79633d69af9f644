// Stand-in for the OMID SDK's DeviceCategory (renamed).
package devices;

public enum DeviceCategory {
    CTV, MOBILE
}
