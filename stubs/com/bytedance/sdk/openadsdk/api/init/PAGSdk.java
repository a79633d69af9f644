// Stand-in for the Pangle SDK class com.bytedance.sdk.openadsdk.api.init.PAGSdk: only the members this library calls.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGSdk {
}
