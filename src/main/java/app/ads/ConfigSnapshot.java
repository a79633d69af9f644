/*
 * Declares an empty final subclass of BroadcastBase that adds no members.
 */
package app.ads;

import broadcast.BroadcastBase;

public final class ConfigSnapshot extends BroadcastBase {}
