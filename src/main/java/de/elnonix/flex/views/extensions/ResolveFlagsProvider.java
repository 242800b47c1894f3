/*
 * Supplies a PackageManager.ResolveInfoFlags value built from 0L, so no resolve flags are set.
 */
package de.elnonix.flex.views.extensions;

import android.content.pm.PackageManager;

public abstract class ResolveFlagsProvider {
  public static PackageManager.ResolveInfoFlags getDefaultResolveFlags() {
    return PackageManager.ResolveInfoFlags.of(0L);
  }
}
