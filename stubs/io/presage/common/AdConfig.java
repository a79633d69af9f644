// Stand-in for the Ogury (Presage) SDK class io.presage.common.AdConfig: only the members this library calls.
package io.presage.common;

public class AdConfig {
}
