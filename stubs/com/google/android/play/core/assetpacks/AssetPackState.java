// Stand-in for Play Asset Delivery's AssetPackState (asset-delivery is not served): a type only.
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
}
