// Stand-in for the Ogury (Presage) SDK class io.presage.common.network.models.RewardItem: only the members this library calls.
package io.presage.common.network.models;

public final class RewardItem {
}
